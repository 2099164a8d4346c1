package feedserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the app's feed server (the host that AppConfig.apiBaseUrl names). Answers
 * the post lists and the broadcast banners from the files in stubs/feedserver/data (or the folder
 * named by the system property feedserver.data) and serves the post images, all on 127.0.0.1.
 */
public class FeedServer {

    private static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().create();
    private static final Gson PLAIN = new Gson();
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    /** Posts per feed, newest first. */
    private final Map<String, List<JsonObject>> feeds = new HashMap<>();
    private final JsonArray banners;
    /** Seconds at start; a post's timestamp is this less its age. */
    private final long started = System.currentTimeMillis() / 1000;

    private FeedServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject posts = readJson("posts.json").getAsJsonObject("feeds");
        for (Map.Entry<String, JsonElement> feed : posts.entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement post : feed.getValue().getAsJsonArray()) {
                list.add(post.getAsJsonObject());
            }
            list.sort((a, b) -> Long.compare(a.get("age").getAsLong(), b.get("age").getAsLong()));
            feeds.put(feed.getKey(), list);
        }
        banners = readJson("banners.json").getAsJsonArray("banners");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/wrapper-app-post-list", ex -> {
            Map<String, String> q = query(ex);
            send(ex, 200, JSON, json(postList(q), "1".equals(q.get("pretty"))));
        });
        server.createContext("/v2/broadcasts", ex -> send(ex, 200, JSON, json(broadcasts(), false)));
        server.createContext("/images/", this::image);
        server.createContext("/", ex -> send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static FeedServer start(int port) {
        File dataDir = new File(System.getProperty("feedserver.data", "stubs/feedserver/data"));
        if (!new File(dataDir, "posts.json").isFile()) {
            throw new IllegalStateException("feed server data not found in " + dataDir.getAbsolutePath()
                    + " (run from the repository root or set -Dfeedserver.data)");
        }
        try {
            return new FeedServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("feed server could not start", e);
        }
    }

    /** The base URL without a trailing slash, as the app joins it with "/v2/...". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * count posts of the feed, newest first: from the top; older than ref (dir=desc); the ones just
     * newer than ref (dir=asc); or at random (sort=random). An unknown ref reads as the top for desc
     * and as nothing newer for asc; an unknown feed gives an empty list.
     */
    private JsonObject postList(Map<String, String> q) {
        List<JsonObject> all = feeds.getOrDefault(q.get("feed"), Collections.emptyList());
        int count = Math.max(0, parseInt(q.get("count"), 10));
        List<JsonObject> picked;
        if ("random".equals(q.get("sort"))) {
            picked = new ArrayList<>(all);
            Collections.shuffle(picked);
            picked = picked.subList(0, Math.min(count, picked.size()));
        } else {
            int ref = indexOf(all, q.get("ref"));
            String dir = q.containsKey("ref") ? q.get("dir") : null;
            int from = 0;
            int to = Math.min(count, all.size());
            if ("asc".equals(dir)) {
                to = Math.max(ref, 0);
                from = Math.max(0, to - count);
            } else if ("desc".equals(dir)) {
                from = ref + 1;
                to = Math.min(from + count, all.size());
            }
            picked = all.subList(from, to);
        }
        JsonArray posts = new JsonArray();
        for (JsonObject p : picked) {
            JsonObject image = new JsonObject();
            image.add("original", image(p.getAsJsonObject("original")));
            image.add("thumbnail", image(p.getAsJsonObject("thumbnail")));
            JsonObject post = new JsonObject();
            post.add("id", p.get("id"));
            post.add("text", p.get("text"));
            post.addProperty("timestamp", started - p.get("age").getAsLong());
            post.add("image", image);
            posts.add(post);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("status", "Success");
        meta.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonObject data = new JsonObject();
        data.add("posts", posts);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("data", data);
        return answer;
    }

    /** An image entry of the data file as the app reads it: url on this server, width, height. */
    private JsonObject image(JsonObject file) {
        JsonObject image = new JsonObject();
        image.addProperty("url", baseUrl() + "/images/" + file.get("file").getAsString());
        image.add("width", file.get("width"));
        image.add("height", file.get("height"));
        return image;
    }

    private JsonObject broadcasts() {
        JsonObject payload = new JsonObject();
        payload.add("banners", banners);
        JsonObject answer = new JsonObject();
        answer.add("payload", payload);
        return answer;
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        File file = new File(new File(dataDir, "images"), name);
        if (name.matches("[A-Za-z0-9_-]+\\.png") && file.isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(List<JsonObject> posts, String id) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).get("id").getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private JsonObject readJson(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static byte[] json(JsonObject o, boolean pretty) {
        return (pretty ? PRETTY : PLAIN).toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java -cp ... feedserver.FeedServer [port], default 8080. */
    public static void main(String[] args) {
        FeedServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Feed server at " + server.baseUrl());
    }
}
