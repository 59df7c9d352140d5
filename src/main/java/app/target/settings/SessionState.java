/*
 * Volatile per-session flags. The String constructor starts active and unfinished, copies the
 * current RunMode, and takes its numeric id from IdRegistry.getCounter(), not from the string.
 */
package app.target.settings;

public class SessionState {
    public volatile boolean active;
    public volatile boolean finished;
    public volatile RunMode mode;
    public volatile int sessionId;

    public SessionState() {
    }

    public SessionState(String sessionId) {
        this.active = true;
        this.finished = false;
        this.mode = RunMode.getCurrent();
        this.sessionId = IdRegistry.getCounter();
    }
}
