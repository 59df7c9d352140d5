/*
 * Lazily creates and returns one shared SessionState per lowercased id, held in a process-wide
 * concurrent map, so "Ab" and "ab" share one.
 */
package app.target.settings;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.util.ConfigUtils;

public class SessionRegistry {
    public static final ConcurrentMap<String, SessionState> sessions = new ConcurrentHashMap<>();

    public static SessionState getSession(String sessionId) {
        if (ConfigUtils.isEmpty(sessionId)) {
            return null;
        }
        sessionId = sessionId.toLowerCase();
        // Atomic insert: null means our state was stored, so read it back; otherwise return the
        // existing one.
        SessionState existingState = sessions.putIfAbsent(sessionId, new SessionState(sessionId));
        if (existingState == null) {
            return sessions.get(sessionId);
        }
        return existingState;
    }
}
