// Stand-in for the center server, which can't be had here: plain HTTP on 127.0.0.1 at the given
// port, answering the app's two calls from a data file of made-up centers and queue times.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CenterServer {
    private final HttpServer http;
    private final JsonObject data;

    /**
     * The data file holds "centers" (NrcData records) and "queueTimes" (NrcAverageTime records,
     * each with the "districtName" it belongs to).
     */
    private CenterServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/syncNrcData", exchange -> answer(exchange, "nrcDataList", syncNrcData(request(exchange))));
        http.createContext("/getNrcAverageTime", exchange -> answer(exchange, "nrcDataStatsList", getNrcAverageTime(request(exchange))));
        http.start();
    }

    public static CenterServer start(int port, Path dataFile) throws IOException {
        return new CenterServer(port, dataFile);
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The centers whose synDate is later than the request's syncDate ("yyyy-MM-dd HH:mm:ss",
     * which orders as text).
     */
    private JsonArray syncNrcData(JsonObject request) {
        String syncDate = request.get("syncDate").getAsString();
        JsonArray answer = new JsonArray();
        for (JsonElement center : data.getAsJsonArray("centers")) {
            if (center.getAsJsonObject().get("synDate").getAsString().compareTo(syncDate) > 0) {
                answer.add(center);
            }
        }
        return answer;
    }

    /**
     * Every queue time when districtName is the text "null", else those of that district.
     */
    private JsonArray getNrcAverageTime(JsonObject request) {
        String district = request.get("districtName").getAsString();
        JsonArray answer = new JsonArray();
        for (JsonElement queueTime : data.getAsJsonArray("queueTimes")) {
            if (district.equals("null") || district.equals(queueTime.getAsJsonObject().get("districtName").getAsString())) {
                answer.add(queueTime);
            }
        }
        return answer;
    }

    private static JsonObject request(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void answer(HttpExchange exchange, String listKey, JsonArray list) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("message", "Success");
        body.add(listKey, list);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
