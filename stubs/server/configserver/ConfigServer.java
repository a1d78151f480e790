// Stand-in for the maker's ad-configuration server (ApiClient's base URL), which can't be had
// here: it listens on 127.0.0.1 and answers all_ads_handler_api.php?app=NAME with {"data": ...}
// holding that app's entry of a JSON data file (ads_config.json beside this file), read anew
// for each request; an app name the file lacks gets 404.
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {

    private final HttpServer server;
    private volatile Path dataFile;

    public ConfigServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Answers from another data file from now on. */
    public void setDataFile(Path dataFile) {
        this.dataFile = dataFile;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        JsonObject body = new JsonObject();
        String app = queryParameter(exchange.getRequestURI().getRawQuery(), "app");
        if (exchange.getRequestURI().getPath().endsWith("/all_ads_handler_api.php") && app != null) {
            JsonObject apps = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            if (apps.has(app)) {
                status = 200;
                body.add("data", apps.get(app));
            } else {
                body.addProperty("error", "unknown app " + app);
            }
        } else {
            body.addProperty("error", "not found");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String queryParameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
