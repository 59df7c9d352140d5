// Stand-in for the bank's servers that the app reaches: the maintenance settings, the pre-login
// media list and media files, and the host whose TLS certificate the app checks. It serves the
// files of a folder over HTTPS on 127.0.0.1 with the certificate of a PKCS12 key store, and points
// the app at itself through the setting the app reads (system property "app.server"); the app
// trusts its certificate as a test device trusts an installed one.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LocalServer {

    private final HttpsServer server;
    public final String url;

    private LocalServer(HttpsServer server) {
        this.server = server;
        this.url = "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves root's files at their paths below it, e.g. root/a/b.json at /a/b.json. */
    public static LocalServer start(File root, File keyStoreFile, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        File base = root.getCanonicalFile();
        server.createContext("/", exchange -> serve(base, exchange));
        server.start();

        // The app's HTTPS clients trust this server's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        System.setProperty("javax.net.ssl.trustStore", keyStoreFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        LocalServer local = new LocalServer(server);
        System.setProperty("app.server", local.url);
        return local;
    }

    private static void serve(File base, HttpExchange exchange) throws IOException {
        File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(base.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type",
                file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        System.clearProperty("app.server");
        server.stop(0);
    }
}
