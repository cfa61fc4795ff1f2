// Stand-in for the exchange's backend (a server that can't be had here): serves, on this machine, the
// setup data the app asks for at start and a plain page for the web UI's address.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class Backend {
    public final HttpServer server;
    public final String setupUrl;
    public final String siteUrl;
    public volatile int lastVersion = 1;
    public volatile int status = 200;
    public volatile String setupBody;

    private Backend(HttpServer server) {
        this.server = server;
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.setupUrl = base + "api/setup-android.php?apiVersion=2";
        this.siteUrl = base + "ui/";
    }

    public static Backend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Backend backend = new Backend(server);
        server.createContext("/api/setup-android.php", backend::setup);
        server.createContext("/ui/", exchange -> send(exchange, 200, "text/html",
                "<html><head><title>CoinHub android native</title></head><body>CoinHub</body></html>"));
        server.start();
        return backend;
    }

    private void setup(HttpExchange exchange) throws IOException {
        String body = setupBody != null ? setupBody
                : "{\"siteUI\":\"" + siteUrl + "\",\"lastVersion\":" + lastVersion
                + ",\"updateNote\":\"A new version is out\",\"updateLink\":\"" + siteUrl + "download\"}";
        send(exchange, status, "application/json", body);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
