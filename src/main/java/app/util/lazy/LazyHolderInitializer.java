package app.util.lazy;

import t.o.b.h;

public final class LazyHolderInitializer extends h
        implements t.o.a.a<SingletonHolder> {

    public static final LazyHolderInitializer initializer = new LazyHolderInitializer();

    @Override
    public SingletonHolder a() {
        InstanceHolderAccess:
        {
            SingletonHolder.InstanceHolder none = SingletonHolder.InstanceHolder.none;
        }
        return SingletonHolder.InstanceHolder.instance;
    }

    public LazyHolderInitializer() {
        super(0);
    }

}
