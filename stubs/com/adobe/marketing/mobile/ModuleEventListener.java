// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public abstract class ModuleEventListener<T> {
    protected final T parentModule;
    /** the events it hears */
    public final EventType type;
    public final EventSource source;

    protected ModuleEventListener(T module, EventType type, EventSource source) {
        this.parentModule = module;
        this.type = type;
        this.source = source;
    }

    public abstract void hear(Event event);
}
