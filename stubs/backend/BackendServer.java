/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (any free port) answering
 * every path the app posts to. Requests are form posts whose field business_data holds the
 * parameters as plain JSON (the app ships with its encryption setting off; an encrypted
 * business_data is refused); answers are {"code":1,"message":"","data":{...}} (code 0 with a
 * message on a refused request, HTTP 404 on an unknown path). Books, skits and game rules come
 * from the data files under /backend/data/; plays, history, collections, unlocked episodes, read
 * chapters and the cash balance are kept in memory while the server runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {

    private static final int LIKES_PAGE = 3, LIST_PAGE = 4, CHOICE_PAGE = 4, TOP_PICKS = 5, HOT = 4;

    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, JsonObject> skits = new LinkedHashMap<>();
    private final JsonObject game;

    private final Map<String, Integer> playCounts = new HashMap<>();
    private final Map<String, Integer> plays = new HashMap<>();
    private final Map<String, TreeSet<Integer>> unlocked = new HashMap<>();
    /** Skit ids, most recent first. */
    private final LinkedList<String> history = new LinkedList<>(), collected = new LinkedList<>();
    private long cents;
    private int readChapters, wins;
    private boolean newUserRewardGiven;
    /** The episode win_reward offered and win_submit (or a big_red reward video) grants. */
    private String pendingSkit;
    private int pendingCount;

    private BackendServer() throws IOException {
        game = load("game.json").getAsJsonObject();
        cents = toCents(game.get("cash_balance").getAsDouble());
        int seq = 0;
        for (JsonElement e : load("books.json").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            JsonArray chapters = b.getAsJsonArray("chapters");
            int words = 0;
            for (JsonElement c : chapters) {
                words += c.getAsJsonObject().get("content").getAsString().length();
            }
            b.addProperty("words", words);
            b.addProperty("chaptercount", chapters.size());
            b.addProperty("lastChapterTitle", chapters.get(chapters.size() - 1).getAsJsonObject().get("title").getAsString());
            b.addProperty("book_sequence", String.valueOf(++seq));
            books.put(b.get("_id").getAsString(), b);
        }
        for (JsonElement e : load("skits.json").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String id = s.get("tv_id").getAsString();
            s.addProperty("cover_image", "https://img.example/skits/" + id + ".jpg");
            s.addProperty("url_prefix", "https://media.example/skits/" + id + "/%%.mp4");
            skits.put(id, s);
        }
        bookRoutes();
        videoRoutes();
        gameRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Loads the data files, starts the server on a free port and returns it. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void bookRoutes() {
        routes.put("/book/book_info", p -> {
            int begin = num(p, "begin_index");
            JsonObject d = new JsonObject();
            d.add("top_picks_info", books(b -> true, hotFirst(), 0, TOP_PICKS));
            d.add("like_info", books(b -> b.get("book_sequence").getAsInt() > begin, null, 0, LIKES_PAGE));
            return ok(d);
        });
        routes.put("/book/bookshelf", p -> ok(obj("recommend_list", books(b -> true, hotFirst(), 0, 3))));
        routes.put("/book/book_list", p -> {
            String type = str(p, "type");
            int from = num(p, "page") * LIST_PAGE;
            switch (type) {
                case "end":
                    return ok(obj("book_list", books(b -> b.get("status").getAsInt() == 1, null, from, LIST_PAGE)));
                case "new":
                    return ok(obj("book_list", books(b -> true, Comparator.comparing(
                            (JsonObject b) -> b.get("book_sequence").getAsInt()).reversed(), from, LIST_PAGE)));
                case "popular":
                    return ok(obj("book_list", books(b -> true, hotFirst(), from, LIST_PAGE)));
                default:
                    return fail("未知的书单类型");
            }
        });
        // male / female keep the books of that readership, any other type ranks all books
        routes.put("/book/ranking", p -> {
            int gender = "male".equals(str(p, "type")) ? 1 : "female".equals(str(p, "type")) ? 2 : 0;
            return ok(obj("book_list", books(b -> gender == 0 || b.get("gender").getAsInt() == gender,
                    hotFirst(), 0, books.size())));
        });
        routes.put("/book/classify_books", p -> {
            int category = num(p, "category_id");
            return ok(obj("book_list", books(b -> b.get("category_id").getAsInt() == category, null, 0, books.size())));
        });
        routes.put("/book/book_detail", p -> withBook(p, b -> ok(view(b))));
        // begin_index is the first chapter's 0-based index in the asked order; order_type 1 lists newest first
        routes.put("/book/chapter_info", p -> withBook(p, b -> {
            JsonArray chapters = b.getAsJsonArray("chapters"), list = new JsonArray();
            boolean desc = num(p, "order_type") == 1;
            for (int i = Math.max(0, num(p, "begin_index")); i < chapters.size(); i++) {
                int order = desc ? chapters.size() - i : i + 1;
                JsonObject c = new JsonObject();
                c.addProperty("order_num", order);
                c.add("title", chapters.get(order - 1).getAsJsonObject().get("title"));
                list.add(c);
            }
            JsonObject d = obj("chapter_list", list);
            d.add("book_id", b.get("_id"));
            d.add("book_name", b.get("book_name"));
            d.addProperty("total", chapters.size());
            return ok(d);
        }));
        routes.put("/book/chapter_content", p -> withBook(p, b -> {
            JsonArray chapters = b.getAsJsonArray("chapters");
            int order = num(p, "order_num");
            if (order < 1 || order > chapters.size()) return fail("章节不存在");
            JsonObject d = chapters.get(order - 1).getAsJsonObject().deepCopy();
            d.add("book_id", b.get("_id"));
            d.addProperty("order_num", order);
            d.addProperty("total", chapters.size());
            return ok(d);
        }));
        // first 1 asks for the top comment only, otherwise all of them
        routes.put("/book/book_comment", p -> withBook(p, b -> {
            JsonArray all = b.getAsJsonArray("comments"), list = new JsonArray();
            for (int i = 0; i < all.size() && (num(p, "first") != 1 || i < 1); i++) list.add(all.get(i));
            JsonObject d = obj("comments", list);
            d.add("book_id", b.get("_id"));
            d.addProperty("total", all.size());
            return ok(d);
        }));
        routes.put("/game/chapter_submit", p -> {
            readChapters++;
            double reward = addCash(game.get("chapter_reward").getAsDouble());
            JsonArray tasks = new JsonArray();
            for (JsonElement e : game.getAsJsonArray("chapter_tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("status", readChapters >= t.get("chapter_task_minute").getAsInt() ? 1 : 0);
                tasks.add(t);
            }
            JsonObject info = obj("info", tasks);
            info.addProperty("read_chapter_count", readChapters);
            JsonObject d = cash(reward);
            d.add("chapter_task_info", info);
            return ok(d);
        });
    }

    private void videoRoutes() {
        routes.put("/video/hot_skit", p -> ok(obj("hot_skit", skits(new ArrayList<>(skits.keySet()), true, HOT))));
        routes.put("/video/choice_skits", p -> {
            List<String> ids = new ArrayList<>(skits.keySet());
            int from = num(p, "page") * CHOICE_PAGE;
            JsonObject d = obj("choice_skits", skits(ids.subList(Math.min(from, ids.size()), ids.size()), false, CHOICE_PAGE));
            // the last page's index: the app loads more while page < total_page
            d.addProperty("total_page", (ids.size() + CHOICE_PAGE - 1) / CHOICE_PAGE - 1);
            return ok(d);
        });
        routes.put("/video/history_skits", p -> ok(obj("history_skits", skits(history, false, skits.size()))));
        routes.put("/video/collect_skits", p -> ok(obj("collect_skits", skits(collected, false, skits.size()))));
        routes.put("/video/search", p -> {
            String word = str(p, "keyword").trim();
            if (word.isEmpty()) return fail("请输入搜索内容");
            List<String> ids = skits.values().stream().filter(s -> s.get("title").getAsString().contains(word))
                    .map(s -> s.get("tv_id").getAsString()).collect(Collectors.toList());
            return ok(obj("search_skits", skits(ids, false, ids.size())));
        });
        routes.put("/video/collect", p -> withSkit(p, id -> {
            collected.remove(id);
            collected.addFirst(id);
            return ok(obj("collect_skits_status", 1));
        }));
        routes.put("/video/cancel_collect", p -> withSkit(p, id -> {
            collected.remove(id);
            return ok(obj("collect_skits_status", 0));
        }));
        routes.put("/video/play_video", p -> withSkit(p, id -> withEpisode(p, id, count -> {
            playCounts.put(id, count);
            plays.merge(id, 1, Integer::sum);
            history.remove(id);
            history.addFirst(id);
            return ok(obj("play_count", count));
        })));
        routes.put("/video/video", p -> withSkit(p, id -> {
            JsonObject s = skit(id);
            s.add("collect_skits_status", s.remove("is_collect"));
            return ok(obj("res_data", s));
        }));
        routes.put("/video/win_reward", p -> withSkit(p, id -> withEpisode(p, id, count -> {
            // an episode already granted: the balance and no big red info, so the app plays on
            if (unlockedOf(id).contains(count)) return ok(obj("cash_balance", cents / 100.0));
            pendingSkit = id;
            pendingCount = count;
            int level = skits.get(id).get("video_level_cash").getAsInt();
            JsonObject big = obj("circle_count", wins % 3 + 1);
            big.addProperty("only_level_cash", String.format("%.2f", level / 100.0));
            big.addProperty("video_level_cash", String.valueOf(level));
            JsonObject d = obj("cash_balance", cents / 100.0);
            d.addProperty("level_cash", level / 100.0);
            d.addProperty("first_circle_flag", wins == 0);
            d.addProperty("show_force_video", wins % 3 + 1 == game.get("force_video_circle").getAsInt());
            d.add("show_big_red_info", big);
            return ok(d);
        })));
        routes.put("/video/win_submit", p -> {
            if (pendingSkit == null) return fail("没有待领取的红包");
            JsonObject d = cash(grantPending(1));
            d.addProperty("guide", wins == 1);
            return ok(d);
        });
    }

    private void gameRoutes() {
        // big_red / force_round pay the pending episode reward times big_red_times, other types a fixed sum
        routes.put("/game/reward", p -> {
            if (num(p, "no_end") != 0) return fail("看完视频才能领取奖励");
            String type = str(p, "video_type");
            JsonObject table = game.getAsJsonObject("reward");
            double reward = pendingSkit != null && (type.equals("big_red") || type.equals("force_round"))
                    ? grantPending(game.get("big_red_times").getAsInt())
                    : addCash(table.has(type) ? table.get(type).getAsDouble() : table.get("default").getAsDouble());
            JsonObject d = cash(reward);
            d.addProperty("bubble_balance", String.valueOf(wins));
            return ok(d);
        });
        routes.put("/user/account", p -> ok(obj("cash_balance", cents / 100.0)));
        routes.put("/user/new_user_reward", p -> {
            if (newUserRewardGiven) {
                return fail("新手奖励已领取");
            }
            newUserRewardGiven = true;
            return ok(cash(addCash(game.get("new_user_reward").getAsDouble())));
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        Function<JsonObject, JsonObject> route = routes.get(ex.getRequestURI().getPath());
        if (route == null) {
            answer = null;
        } else {
            JsonObject params = new JsonObject();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("business_data")) {
                    JsonElement json = parse(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    params = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
                }
            }
            answer = params == null ? fail("business_data is not JSON") : route.apply(params);
        }
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private double grantPending(int times) {
        unlockedOf(pendingSkit).add(pendingCount);
        double reward = addCash(times * skits.get(pendingSkit).get("video_level_cash").getAsInt() / 100.0);
        pendingSkit = null;
        wins++;
        return reward;
    }

    private double addCash(double yuan) {
        cents += toCents(yuan);
        return yuan;
    }

    private JsonObject cash(double reward) {
        JsonObject d = obj("cash_balance", cents / 100.0);
        d.addProperty("cash_reward", reward);
        return d;
    }

    private JsonObject withBook(JsonObject p, Function<JsonObject, JsonObject> then) {
        JsonObject b = books.get(str(p, "book_id"));
        return b == null ? fail("书籍不存在") : then.apply(b);
    }

    private JsonObject withSkit(JsonObject p, Function<String, JsonObject> then) {
        String id = str(p, "skit_id");
        return skits.containsKey(id) ? then.apply(id) : fail("短剧不存在");
    }

    /** count must be an episode number of the skit. */
    private JsonObject withEpisode(JsonObject p, String id, Function<Integer, JsonObject> then) {
        int count = num(p, "count");
        return count < 1 || count > skits.get(id).get("total").getAsInt() ? fail("剧集不存在") : then.apply(count);
    }

    private TreeSet<Integer> unlockedOf(String id) {
        return unlocked.computeIfAbsent(id, k -> new TreeSet<>());
    }

    /** The skit as the app's VideoPlayData reads it, with this user's state. */
    private JsonObject skit(String id) {
        JsonObject s = skits.get(id).deepCopy();
        s.remove("hot");
        JsonArray list = new JsonArray();
        unlockedOf(id).forEach(list::add);
        s.add("unlock_list", list);
        s.addProperty("red_count", s.get("total").getAsInt() - list.size());
        s.addProperty("play_count", playCounts.getOrDefault(id, 1));
        s.addProperty("is_collect", collected.contains(id) ? 1 : 0);
        return s;
    }

    /** Up to max of ids, ordered by hotness (data hot plus recorded plays) when hot is set. */
    private JsonArray skits(List<String> ids, boolean hot, int max) {
        JsonArray a = new JsonArray();
        ids.stream().sorted(hot ? Comparator.comparing((String id) -> -(skits.get(id).get("hot").getAsInt()
                + plays.getOrDefault(id, 0))) : (x, y) -> 0).limit(max).forEach(id -> a.add(skit(id)));
        return a;
    }

    private JsonArray books(Predicate<JsonObject> keep, Comparator<JsonObject> order, int from, int max) {
        JsonArray a = new JsonArray();
        books.values().stream().filter(keep).sorted(order == null ? (x, y) -> 0 : order).skip(from).limit(max)
                .forEach(b -> a.add(view(b)));
        return a;
    }

    private static Comparator<JsonObject> hotFirst() {
        return Comparator.comparing((JsonObject b) -> -b.get("hot").getAsInt());
    }

    /** A book as the app's BookDetailEntry reads it. */
    private static JsonObject view(JsonObject b) {
        JsonObject v = b.deepCopy();
        v.remove("chapters");
        v.remove("comments");
        return v;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = obj("code", 1);
        o.addProperty("message", "");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = obj("code", 0);
        o.addProperty("message", message);
        o.add("data", new JsonObject());
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject p, String key) {
        try {
            return (int) Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long toCents(double yuan) {
        return Math.round(yuan * 100);
    }

    private static JsonElement parse(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonElement load(String name) throws IOException {
        try (InputStreamReader r = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/data/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }
}
