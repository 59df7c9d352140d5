// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public class Event {
    public final String name;
    public final EventType type;
    public final EventSource source;
    /** the event data */
    public EventData g;

    Event(String name, EventType type, EventSource source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public EventType getType() {
        return type;
    }

    public EventSource getSource() {
        return source;
    }

    public long timestamp = System.currentTimeMillis();
    public int i;
    /** the response pair id */
    public String f;
    public final String uniqueIdentifier = java.util.UUID.randomUUID().toString();

    public EventData getData() {
        return g;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public int getEventNumber() {
        return i;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public EventData getEventData() {
        return g;
    }

    public static class Builder {
        /** the event being built */
        public final Event a;

        public Builder(String name, EventType type, EventSource source) {
            a = new Event(name, type, source);
        }

        /** the builder step the callers make before setting the data; nothing to do here */
        public Builder d() {
            return this;
        }

        /** build */
        public Event a() {
            return a;
        }
    }
}
