package app.intro;

/**
 * Initializer for instanceLazy; returns the single Holder instance and never builds a new one.
 */
public final class LanguageInstanceInitializer extends t.o.b.h implements t.o.a.a<LanguagePreferences> {
    public static final LanguageInstanceInitializer INSTANCE = new LanguageInstanceInitializer();

    public LanguageInstanceInitializer() {
        super(0);
    }

    @Override // t.o.a.a
    public LanguagePreferences a() {
        // Reading a static of Holder loads the class, which creates INSTANCE.
        LanguagePreferences.Holder holder = LanguagePreferences.Holder.placeholder;
        return LanguagePreferences.Holder.INSTANCE;
    }
}
