// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that answers each GET with the file under stubs/data at the request's path (a path ending in /
// gets that folder's index.json). It serves the splash config, the list service and its contact
// lists, the video and video call lists, and the images they name. The same files are served over
// TLS too, for the image addresses that the app turns into https ones, with the self-signed
// certificate for localhost in stubs/server/localhost.p12, which the tests' JVM trusts.
package backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    /** The port that the app's strings path and Constants.MORE_APPS name. */
    public static final int PORT = 18089;
    /** The port of the https addresses that the config's images turn into. */
    public static final int TLS_PORT = 18443;
    private static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();

    /** Starts both servers unless one already listens on the http port. */
    public static void start() throws IOException {
        Path root = Paths.get("stubs/data").toAbsolutePath().normalize();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            return;
        }
        HttpHandler files = exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = root.resolve(path.substring(1) + (path.endsWith("/") ? "index.json" : "")).normalize();
            byte[] body;
            int status = 200;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                exchange.getResponseHeaders().add("Content-Type",
                        file.toString().endsWith(".png") ? "image/png" : "application/json");
            } else {
                body = ("no file for " + path).getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        };
        server.createContext("/", files);
        server.start();
        HttpsServer tls = HttpsServer.create(new InetSocketAddress("localhost", TLS_PORT), 0);
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream("stubs/server/localhost.p12")) {
                keyStore.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            tls.setHttpsConfigurator(new HttpsConfigurator(context));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        tls.createContext("/", files);
        tls.start();
    }
}
