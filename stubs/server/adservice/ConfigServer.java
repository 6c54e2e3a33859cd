// Stand-in for the app's ad config server, which can't be had here. It answers the splash screen's
// POST of "packagename" with that package's entries from a data file: {"success":1,"data":[...]},
// or {"success":0} for a package it does not know.
// Run: java stubs/server/adservice/ConfigServer.java stubs/config.properties
package adservice;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ConfigServer {
    private final HttpServer server;

    /** data maps a package name to the JSON array of its config entries. */
    public ConfigServer(int port, Map<?, ?> data) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/adservice/get_flash_media_apps.php", exchange -> {
            Object entries = data.get(param(new String(exchange.getRequestBody().readAllBytes(), UTF_8), "packagename"));
            byte[] answer = (entries == null ? "{\"success\":0}" : "{\"success\":1,\"data\":" + entries + "}").getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String param(String form, String name) {
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], UTF_8).equals(name)) {
                return URLDecoder.decode(nameValue[1], UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        Properties data = new Properties();
        try (Reader in = new FileReader(args[0], UTF_8)) {
            data.load(in);
        }
        new ConfigServer(80, data);
        System.out.println("Config server on 127.0.0.1:80");
    }
}
