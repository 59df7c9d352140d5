// Stand-in for the authoring client's narada.client.core.MessageHandler (Adobe Target SDK internals, not served).
package narada.client.core;

public interface MessageHandler {
    void onMessage(String message);
}
