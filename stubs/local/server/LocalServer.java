// Stand-in for the outside servers that the web and fund-account jobs reach (the configuration host,
// the bank's pages and documents): serves the files under stubs/server on the loopback address only.
// The app is pointed at it by settings, e.g. -Dfundaccount.config.url=<base>/configuration/fund-account/zm.json.
package local.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalServer {
    private final HttpServer server;

    /** Starts serving root on 127.0.0.1 at a free port. */
    public LocalServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(new File(args.length > 0 ? args[0] : "stubs/server"));
        System.out.println(server.url());
    }
}
