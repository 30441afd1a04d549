// Stand-in for the app's channel server, used by the start command and the tests.
package canais;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.json.JSONArray;

public class CanaisServer {
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18089), 0);
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        server.createContext("/", CanaisServer::handle);
        server.start();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 404;
        byte[] body = new byte[0];
        String type = "application/json";
        try {
            byte[] raw = Files.readAllBytes(Paths.get(System.getProperty("canais", "stubs/canais.json")));
            JSONArray all = new JSONArray(new String(raw, StandardCharsets.UTF_8));
            if (path.equals("/canais/")) {
                code = 200;
                body = raw;
            } else if (path.startsWith("/canais/")) {
                String g = path.substring(8);
                JSONArray out = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optString("group").equals(g)) out.put(all.get(i));
                }
                code = 200;
                body = out.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/thumbs/")) {
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optString("thumb_square").endsWith(path)) {
                        code = 200;
                        type = "image/png";
                        body = Files.readAllBytes(Paths.get("stubs/thumb.png"));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
