/*
 * Stand-in for the app's web API, which cannot be reached here. A small HTTP server on 127.0.0.1
 * that answers the three calls of service.ApiInterface from stubs/api-data.json, in the JSON that
 * the app's models read, and serves a placeholder PNG for every image address that it hands out.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ApiServer {

    private static final String IMAGES = "images/";
    private final JsonObject data;
    private final byte[] placeholder;
    private String baseUrl;

    private ApiServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "api-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = Files.readAllBytes(Paths.get("src", "main", "res", "mipmap-mdpi", "empty.png"));
    }

    /**
     * Starts a server on a free port of 127.0.0.1 and returns its base URL.
     */
    public static String start() throws IOException {
        ApiServer api = new ApiServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", api::handle);
        server.start();
        api.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return api.baseUrl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        if (path.startsWith(IMAGES)) {
            send(exchange, 200, "image/png", placeholder);
            return;
        }
        JsonObject reply = new JsonObject();
        JsonElement answer = null;
        if (path.equals("getCategoriesService")) {
            answer = categories();
        } else if (path.equals("getProductsService")) {
            answer = products(number(query, "category_id"));
        } else if (path.equals("getProductService")) {
            answer = product(number(query, "products_id"));
        }
        // An id that the data lacks is not found, in the HTTP status and in the body's status.
        int status = answer == null ? 404 : 200;
        reply.addProperty("status", status);
        if (answer != null) {
            reply.add("data", answer);
        }
        send(exchange, status, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray categories() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            imageAddress(category, "category_img");
            list.add(category);
        }
        return list;
    }

    /**
     * The id, name and image of each product in the category, or null for a category the data
     * lacks.
     */
    private JsonArray products(int categoryId) {
        if (find("categories", categoryId) == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("category_id").getAsInt() == categoryId) {
                JsonObject row = new JsonObject();
                row.add("id", product.get("id"));
                row.add("product_name", product.get("product_name"));
                row.add("product_img", product.get("product_img"));
                imageAddress(row, "product_img");
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject product(int productId) {
        JsonObject product = find("products", productId);
        if (product == null) {
            return null;
        }
        product = product.deepCopy();
        product.remove("category_id");
        imageAddress(product, "product_img");
        return product;
    }

    private JsonObject find(String table, int id) {
        for (JsonElement element : data.getAsJsonArray(table)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Turns an image file name of the data into an address on this server; no name stays no name.
     */
    private void imageAddress(JsonObject row, String key) {
        if (row.has(key) && !row.get(key).getAsString().isEmpty()) {
            row.addProperty(key, baseUrl + IMAGES + row.get(key).getAsString());
        }
    }

    /**
     * The number under the name in the query, or -1 when it is missing or not a number.
     */
    private static int number(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name) && parts[1].matches("-?\\d{1,9}")) {
                return Integer.parseInt(parts[1]);
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
