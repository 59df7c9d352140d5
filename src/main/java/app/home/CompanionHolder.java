/*
 * Holds one shared Companion, built with a null marker the constructor ignores.
 */
package app.home;

public final class CompanionHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(Object marker) {
        }
    }
}
