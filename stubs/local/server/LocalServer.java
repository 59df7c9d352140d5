// Stand-in for the outside servers that the web plugins and the fund-account panel reach (the configuration host,
// the bank's pages and documents): serves the files under stubs/server on the loopback address only.
// The app is pointed at it by settings, e.g. -Dfundaccount.config.url=<base>/configuration/fund-account/zm.json.
// Over HTTPS it also stands in for the bank's media, maintenance and pinned hosts (setting: app.server).
// It also takes the identity scan's document uploads (POST /retail/api/v3/documents, setting: app.server),
// and keeps and prints what else is posted to it (the push registration).
package local.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LocalServer {
    private final HttpServer server;
    /** What was posted to it (uploads aside), in order: the path, a space, the body. */
    public final List<String> posted = new CopyOnWriteArrayList<>();

    /** Starts serving root on 127.0.0.1 at a free port. */
    public LocalServer(File root) throws IOException {
        this(root, null);
    }

    /**
     * Serves over HTTPS with the certificate of a PKCS12 key store, which this JVM's HTTPS clients
     * (HttpsURLConnection, OkHttp) then trust, as a test device trusts an installed certificate.
     */
    public LocalServer(File root, File keyStore, String password) throws Exception {
        this(root, tls(keyStore, password));
    }

    private LocalServer(File root, SSLContext tls) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        server = tls == null ? HttpServer.create(address, 0) : HttpsServer.create(address, 0);
        if (tls != null) {
            ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(tls));
        }
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                String post = exchange.getRequestURI().getPath() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posted.add(post);
                System.out.println("LocalServer: POST " + post);
            }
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
        // The document server of the identity scan upload: keeps each multipart body it is sent and
        // answers with an id computed from what it stored (the MD5 of the body).
        server.createContext("/retail/api/v3/documents", exchange -> {
            byte[] received = exchange.getRequestBody().readAllBytes();
            String id;
            try {
                id = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(received)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            File stored = new File(System.getProperty("java.io.tmpdir"), "local-server-uploads/" + id);
            stored.getParentFile().mkdirs();
            Files.write(stored.toPath(), received);
            byte[] body = ("{\"data\":{\"id\":\"" + id + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:40123 */
    public String url() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
    }

    private static SSLContext tls(File keyStoreFile, String password) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(keyStoreFile)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        System.setProperty("javax.net.ssl.trustStore", keyStoreFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return context;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(new File(args.length > 0 ? args[0] : "stubs/server"));
        System.out.println(server.url());
    }
}
