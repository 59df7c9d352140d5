/*
 * Singleton whose one instance is created inside the nested InstanceHolder and handed to a Kotlin
 * lazy delegate, which by default initializes once under synchronization.
 */
package app.util.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SingletonHolder {

    public static final SingletonHolder.Companion Companion = new Companion();
    public static final Lazy instance$delegate = LazyKt.lazy(LazyHolderInitializer.initializer);

    public static final class InstanceHolder {

        public static final InstanceHolder none = null;
        public static final SingletonHolder instance = new SingletonHolder();

    }

    public static final class Companion {
        private Companion() {

        }
    }
}
