// Stand-in for the authoring client's narada.client.core.Connection (Adobe Target SDK internals, not served):
// the socket of the authoring session and the handler its messages go to.
package narada.client.core;

import websocket.client.core.api.Socket;

public class Connection {
    public Socket socket;
    public MessageHandler listener;

    public Connection(Socket socket, MessageHandler listener) {
        this.socket = socket;
        this.listener = listener;
    }

    public static class PendingTask {
        public boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }
}
