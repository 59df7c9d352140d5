package app.util.lazy;

public final class SingletonHolder {

    public static final SingletonHolder.Companion Companion = new Companion();
    public static final t.b instance$delegate = r.b.m.a.V(LazyHolderInitializer.initializer);

    public static final class InstanceHolder {

        public static final InstanceHolder none = null;
        public static final SingletonHolder instance = new SingletonHolder();

    }

    public static final class Companion {
        private Companion() {

        }
    }
}
