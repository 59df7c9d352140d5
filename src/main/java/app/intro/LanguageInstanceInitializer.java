/*
 * Zero-argument Kotlin function used to initialize LanguagePreferences.instanceLazy; every call
 * returns the same Holder.INSTANCE, so the lazy singleton is that one static object.
 */
package app.intro;

public final class LanguageInstanceInitializer extends kotlin.jvm.internal.Lambda<LanguagePreferences> implements kotlin.jvm.functions.Function0<LanguagePreferences> {
    public static final LanguageInstanceInitializer INSTANCE = new LanguageInstanceInitializer();

    public LanguageInstanceInitializer() {
        super(0);
    }

    @Override // Function0
    public LanguagePreferences invoke() {
        LanguagePreferences.Holder holder = LanguagePreferences.Holder.placeholder;
        return LanguagePreferences.Holder.INSTANCE;
    }
}
