// Stand-in for the firmware update server that SysInfo asks (http://updates.example/fw_info.php),
// for tests and tries on this machine: java stubs/UpdateServer.java CATALOGUE FOLDER
// listens on 127.0.0.1:80. CATALOGUE has one release a line, "device version date file", the date
// as yyyy-MM-dd, read anew for each request; FOLDER holds the files.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {

    public static void main(String[] args) throws IOException {
        Path catalogue = Path.of(args[0]);
        Path folder = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/fw_info.php")) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    send(exchange, 200, answer(catalogue, query(exchange), host).getBytes(StandardCharsets.UTF_8));
                } else {
                    Path file = folder.resolve(path.substring(1));
                    if (Files.isRegularFile(file)) {
                        send(exchange, 200, Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, new byte[0]);
                    }
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    private static String answer(Path catalogue, Map<String, String> query, String host) throws IOException {
        String device = query.get("device");
        String[] latest = null;
        String[] asked = null;
        for (String line : Files.readAllLines(catalogue)) {
            String[] release = line.trim().split("\\s+");
            if (release.length < 4 || !release[0].equals(device)) {
                continue;
            }
            if (latest == null || release[2].compareTo(latest[2]) > 0) {
                latest = release;
            }
            if (release[1].equals(query.get("version"))) {
                asked = release;
            }
        }
        switch (String.valueOf(query.get("mode"))) {
            case "version":
                return latest == null ? "0" : latest[1];
            case "date":
                return asked == null ? "0" : asked[2];
            case "url":
                return latest == null ? "0" : "http://" + host + "/" + latest[3];
            default:
                return "0";
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
