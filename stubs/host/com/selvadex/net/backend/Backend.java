package com.selvadex.net.backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own backend, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers the app's URLs from data kept in memory, seeded from backend.json (stubs/data). The
 * app's https://*.example hosts are routed to it; every other URL goes to the JDK's own handler.
 */
public class Backend {
    private static final String PORT = "backend.port";
    private static final int PAGE_SIZE = 10;

    public final JSONObject data;
    /** The OTP each mobile number was last sent: the SMS the real backend would send. */
    public final Map<String, String> sentOtps = new ConcurrentHashMap<>();
    /** Each request as "path?query body", oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    private Backend() throws IOException, JSONException {
        try (InputStream in = Backend.class.getResourceAsStream("/backend.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() throws IOException, JSONException {
        Backend backend = new Backend();
        System.setProperty(PORT, String.valueOf(backend.server.getAddress().getPort()));
        // The factory can be set once per JVM, and Robolectric loads this class again for each
        // sandbox: the flag and the port live in system properties.
        if (System.getProperty("backend.routed") == null) {
            System.setProperty("backend.routed", "true");
            // Made before the factory is set, so it keeps the JDK's own https handler.
            URL jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!url.getHost().endsWith(".example")) {
                        return new URL(jdkHttps, url.toString()).openConnection();
                    }
                    return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
                }
            });
        }
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, as Volley answers on the main thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("Timed out waiting for the app");
    }

    /** The requests whose path and body contain the text. */
    public List<String> requestsContaining(String text) {
        List<String> found = new ArrayList<>();
        synchronized (requests) {
            for (String request : requests) {
                if (request.contains(text)) found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(path + (query == null ? "" : "?" + query) + " " + body);
        Object answer;
        try {
            synchronized (data) {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), query,
                        body.isEmpty() ? new JSONObject() : new JSONObject(body));
            }
        } catch (JSONException e) {
            answer = null;
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String page, String query, JSONObject request) throws JSONException {
        switch (page) {
            case "initial_details.php":
                return data.getJSONObject("initial_details");
            case "notifications.php":
                return data.getJSONArray("notifications");
            case "free_games.php":
                JSONArray games = new JSONArray();
                for (JSONObject game : list(data.getJSONArray("free_games"))) {
                    games.put(new JSONObject().put("id", game.get("id")).put("name", game.get("name")).put("url", game.get("url")));
                }
                return games;
            case "free_game.php":
                for (JSONObject game : list(data.getJSONArray("free_games"))) {
                    if (("id=" + game.getString("id")).equals(query)) return new JSONObject().put("html", game.get("html"));
                }
                return null;
            case "games.php":
                return data.getJSONArray("games");
            case "panel_chart.php":
                return chart(data.getJSONObject("panel"), request);
            case "jodi_chart.php":
                return chart(data.getJSONObject("jodi"), request);
            case "login.php":
                return login(request);
            case "send_otp.php":
                return sendOtp(request);
            case "change_password.php":
                return changePassword(request);
            case "forum_posting.php":
                return forumPosts(query, request);
            case "post.php":
                return post(request);
            default:
                return null;
        }
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) objects.add(array.getJSONObject(i));
        return objects;
    }

    private static JSONObject reply(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    private JSONObject findUser(String field, String value) throws JSONException {
        for (JSONObject user : list(data.getJSONArray("users"))) {
            if (user.getString(field).equals(value)) return user;
        }
        return null;
    }

    /** The game's weeks that start after start_date (ISO dates), or all when none is sent. */
    private static JSONObject chart(JSONObject charts, JSONObject request) throws JSONException {
        JSONObject chart = charts.optJSONObject(request.optString("game_id"));
        if (chart == null) return reply(404, "No chart for this game");
        JSONArray weeks = new JSONArray();
        String startDate = request.optString("start_date");
        for (JSONObject week : list(chart.getJSONArray("result"))) {
            if (week.getString("start_date").compareTo(startDate) > 0) weeks.put(week);
        }
        return new JSONObject().put("total_days", chart.getInt("total_days")).put("result", weeks);
    }

    private JSONObject login(JSONObject request) throws JSONException {
        JSONObject user = findUser("mobile", request.optString("mobile"));
        if (user == null || !user.getString("password").equals(request.optString("password"))) {
            return reply(401, "Invalid mobile number or password");
        }
        return reply(200, "Signed in").put("user_id", user.get("user_id")).put("username", user.get("username"))
                .put("is_expert", user.get("is_expert"));
    }

    private JSONObject sendOtp(JSONObject request) throws JSONException {
        String mobile = request.optString("mobile");
        JSONObject user = findUser("mobile", mobile);
        if (user == null) return reply(404, "This mobile number is not registered").put("type", "error");
        // The server makes the OTP; a resend sends the one already made.
        if (!"resend_otp".equals(request.optString("action")) || !sentOtps.containsKey(mobile)) {
            sentOtps.put(mobile, String.format("%04d", random.nextInt(10000)));
        }
        return reply(200, "OTP sent").put("type", "success").put("user_id", user.get("user_id"));
    }

    private JSONObject changePassword(JSONObject request) throws JSONException {
        JSONObject user = findUser("user_id", request.optString("user_id"));
        if (user == null) return reply(404, "User not found");
        if (request.has("old_password") && !user.getString("password").equals(request.getString("old_password"))) {
            return reply(401, "Old password is wrong");
        }
        // A reset without the old password must carry the OTP sent to the user's mobile.
        if (!request.has("old_password") && !request.optString("otp").equals(sentOtps.get(user.getString("mobile")))) {
            return reply(401, "Invalid OTP");
        }
        if (request.has("confirm_password") && !request.getString("confirm_password").equals(request.optString("new_password"))) {
            return reply(400, "Passwords do not match");
        }
        if (request.optString("new_password").isEmpty()) return reply(400, "New password is empty");
        user.put("password", request.getString("new_password"));
        return reply(200, "Password changed");
    }

    private JSONObject forumPosts(String query, JSONObject request) throws JSONException {
        int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
        String search = request.optString("search_query");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject post : list(data.getJSONArray("posts"))) {
            if (post.getString("forum_type").equals(request.optString("forum_type"))
                    && (!"1".equals(request.optString("original_post")) || post.getString("quote_text").isEmpty())
                    && (search.isEmpty() || post.getString("username").equalsIgnoreCase(search))) {
                matching.add(post);
            }
        }
        // Newest first.
        Collections.reverse(matching);
        int from = (page - 1) * PAGE_SIZE;
        if (from < 0 || from >= matching.size()) return reply(404, "No post found");
        return reply(200, "Posts").put("post_array", new JSONArray(matching.subList(from, Math.min(from + PAGE_SIZE, matching.size()))));
    }

    private JSONObject post(JSONObject request) throws JSONException {
        JSONObject user = findUser("user_id", request.optString("user_id"));
        if (user == null) return reply(401, "Please sign in to post");
        JSONArray posts = data.getJSONArray("posts");
        posts.put(new JSONObject()
                .put("post_id", String.valueOf(posts.length() + 1))
                .put("username", user.get("username"))
                .put("user_level", "1".equals(user.getString("is_expert")) ? "Expert" : "Member")
                .put("forum_type", request.optString("forum_type"))
                .put("quote_text", request.optString("quote_text"))
                .put("userMessage", request.optString("userMessage"))
                .put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return reply(200, "Posted successfully");
    }
}
