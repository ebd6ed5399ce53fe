/*
 * Stand-in for the MIS server, which cannot be had here; it is not the real server. An HTTP server
 * on 127.0.0.1, port chosen at start, that holds tbl_pensioner, tbl_verif_settings and
 * tbl_verification, loaded from mis-data.json, answers the app's GET calls from those rows and
 * stores the verification records that the app posts.
 */
package mis;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MisServer {

    private static final String BASE = "/mis/sciapi/";

    private final JSONObject tables;
    private final HttpServer server;

    public MisServer() throws IOException, JSONException {
        try (InputStream in = MisServer.class.getResourceAsStream("/mis-data.json")) {
            tables = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /* The address that the app's server setting takes */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    /* The rows of a table whose column holds the value */
    public synchronized JSONArray rows(String table, String column, String value) {
        JSONArray all = tables.optJSONArray(table), found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optString(column).equals(value)) {
                found.put(all.optJSONObject(i));
            }
        }
        return found;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(BASE.length());
        String query = exchange.getRequestURI().getQuery();
        String penNo = query != null && query.startsWith("pen_no=") ? query.substring("pen_no=".length()) : "";
        String reply;
        switch (call) {
            case "cloud_to_android_get_single_pensioner.php":
                reply = rows("tbl_pensioner", "pen_no", penNo).toString();
                break;
            case "cloud_to_android_get_active_verification.php":
                reply = rows("tbl_verif_settings", "status", "1").toString();
                break;
            case "cloud_to_android_get_verification_history.php":
                reply = rows("tbl_verification", "pen_no", penNo).toString();
                break;
            case "android_to_cloud_post_verification_data.php":
                reply = store(exchange.getRequestBody());
                break;
            default:
                reply = null;
        }
        byte[] bytes = (reply != null ? reply : "Failed").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply != null ? 200 : 400, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /* Reads what the app writes, DataOutputStream.writeUTF of the URL-encoded JSON array of records,
       and stores each record. Returns null for a body it cannot read. */
    private String store(InputStream body) {
        try {
            JSONArray records = new JSONArray(URLDecoder.decode(new DataInputStream(body).readUTF(), "UTF-8"));
            JSONArray held = tables.getJSONArray("tbl_verification");
            for (int i = 0; i < records.length(); i++) {
                held.put(records.getJSONObject(i));
            }
            return "\"Successful\"";
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
