// Stand-in for the authoring client's websocket.client.core.api.Socket (Adobe Target SDK internals, not served):
// a plain wrapper over an OkHttp WebSocket (to a local server in tests).
package websocket.client.core.api;

import okhttp3.WebSocket;

public class Socket {
    public final WebSocket webSocket;
    public int closeCode;

    public Socket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public void close(int code, String reason) {
        closeCode = code;
        if (webSocket != null) {
            webSocket.close(code, reason);
        }
    }
}
