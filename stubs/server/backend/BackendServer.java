// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that answers each GET with the file under stubs/data at the request's path (a path ending in /
// gets that folder's index.json). It serves the splash config, the list service and its contact
// lists, the video and video call lists, and the images they name.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BackendServer {
    /** The port that the app's strings path and Constants.MORE_APPS name. */
    public static final int PORT = 18089;

    /** Starts the server unless one already listens on the port. */
    public static void start() throws IOException {
        Path root = Paths.get("stubs/data").toAbsolutePath().normalize();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", exchange -> {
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
        });
        server.start();
    }
}
