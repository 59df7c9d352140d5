/*
 * Process-wide holder of session callbacks in a plain ArrayList, reached through the static
 * instance; only removal is done here.
 */
package app.session.subscribers;

import com.sc.retail.scmobile.session_manager.SessionManagerCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SessionSubscribers {

    public static final SessionSubscribers instance = new SessionSubscribers();

    /**
     * Duplicates are allowed in the list.
     */
    public ArrayList<SessionManagerCallback> subscribers = new ArrayList<>();

    public String tag;

    public String name;

    public static final class Companion {
        private Companion() {

        }
    }

    public static final SessionSubscribers.Companion Companion = new Companion();

    public final void unsubscribe(SessionManagerCallback subscriber) {
        if (this.subscribers.contains(subscriber)) {
            // Drops every entry equal to the subscriber.
            Iterator<SessionManagerCallback> iterator = this.subscribers.iterator();

            while (iterator.hasNext()) {
                SessionManagerCallback it = iterator.next();
                if (Objects.equals(it, subscriber)) {
                    iterator.remove();
                }
            }
        }
    }

}
