/*
 * Zero-argument Kotlin function used as the factory for SingletonHolder's lazy delegate; invoking
 * it returns the instance created by the nested holder class's static initializer.
 */
package app.util.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyHolderInitializer extends Lambda<SingletonHolder>
        implements Function0<SingletonHolder> {

    public static final LazyHolderInitializer initializer = new LazyHolderInitializer();

    @Override
    public SingletonHolder invoke() {
        InstanceHolderAccess:
        {
            SingletonHolder.InstanceHolder none = SingletonHolder.InstanceHolder.none;
        }
        return SingletonHolder.InstanceHolder.instance;
    }

    public LazyHolderInitializer() {
        // 0 is the function's arity.
        super(0);
    }

}
