/*
 * Stand-in for the game's back-end server, which can't be had here: a small program on loopback that answers every
 * call of the app's ApiService over plain HTTP (JDK HttpServer) and the game protocol over a WebSocket
 * (Java-WebSocket), from in-memory state seeded with a small catalogue. Not the real server: it only lets the app run.
 *
 * Run on its own:  java -cp <classpath> server.StandInServer [port]    (port: the setting catchfr.port, default 8080)
 * In a test:       StandInServer s = StandInServer.start(0); System.setProperty("catchfr.server", s.baseUrl());
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Routes each HTTP call by its method and path to a handler, which gets the merged query, form,
 * JSON or multipart parameters. Each call finds its caller by the token header, except under
 * api/login/, and runs under a lock on the server object. The result, or a Fail, is wrapped in a
 * code, msg and data reply. WebSocket clients join with the same token. A room queues users and
 * hands the next one the turn; a game then runs game.gameInit for a trade number, then
 * api/room/pay with that number, then game.gameGo, which draws a catch against the room's rate and
 * frees the machine.
 */
public final class StandInServer {
    /** The reply of a handler: the data of a success, or an error code with its message. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private interface Handler { Object handle(User user, Map<String, String> p) throws Exception; }

    static final class User {
        String id, key, token, nickname, avatar, parentId = "0", signDay = "";
        int coins = 300, diamonds = 100, games, shares;
        boolean popupShown;
        final List<String> claimed = new ArrayList<>(), usedFcodes = new ArrayList<>();
        final List<JsonObject> prizes = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
                gameLog = new ArrayList<>(), coinLog = new ArrayList<>(), diamondLog = new ArrayList<>();
    }

    static final class Room {
        final String id, code, toyId; final int coin, bonus, rate;
        final ArrayDeque<User> queue = new ArrayDeque<>();
        User turn, player; String tradeNo; boolean paid;
        final List<WebSocket> watchers = new ArrayList<>();
        Room(String id, String toyId, int coin, int bonus, int rate) {
            this.id = id; this.code = "M" + id; this.toyId = toyId; this.coin = coin; this.bonus = bonus; this.rate = rate;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>(), toys = new LinkedHashMap<>(),
            comments = new LinkedHashMap<>(), fcodes = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> exchanges = new HashMap<>(), catches = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random(7);
    private final Map<WebSocket, User> sockets = new HashMap<>();
    private HttpServer http;
    private WebSocketServer ws;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("catchfr.port", 8080);
        StandInServer s = start(port);
        System.out.println("stand-in server at " + s.baseUrl() + " (WebSocket " + s.wsUrl() + ")");
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.seed();
        s.routes();
        s.http.createContext("/", s::serve);
        s.http.start();
        s.ws = s.new GameSocket();
        s.ws.setReuseAddr(true);
        s.ws.start();
        for (int i = 0; i < 100 && s.ws.getPort() == 0; i++) Thread.sleep(20);
        return s;
    }

    public void stop() throws Exception {
        http.stop(0);
        ws.stop(1000);
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    String wsUrl() { return "ws://127.0.0.1:" + ws.getPort() + "/"; }

    // ---------------------------------------------------------------- catalogue

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private String img(String name) { return baseUrl() + "img/" + name + ".png"; }

    private void seed() {
        String[][] cats = {{"1", "Plush"}, {"2", "Figures"}};
        String[][] items = {{"11", "1", "Bear", "120"}, {"12", "1", "Rabbit", "90"}, {"13", "1", "Penguin", "150"},
                {"21", "2", "Robot", "300"}, {"22", "2", "Knight", "260"}};
        for (String[] g : items) {
            goods.put(g[0], obj("id", g[0], "categoryId", g[1], "title", g[2], "bonus", g[3], "image", img("goods" + g[0]),
                    "buy_price", String.valueOf(Integer.parseInt(g[3]) / 10), "images", List.of(img("goods" + g[0]), img("goods" + g[0] + "b"))));
            exchanges.put(g[0], new ArrayList<>());
            for (int i = 0; i < 3; i++) {
                String id = String.valueOf(ids.incrementAndGet());
                comments.put(id, obj("id", id, "goodsId", g[0], "user_id", "9" + i, "avatar", img("head"), "nickname", "Player " + i,
                        "content", "Nice " + g[2].toLowerCase() + " #" + i, "createdText", "2026-12-0" + (i + 1),
                        "like_count", String.valueOf(i), "images", i == 0 ? List.of(img("photo")) : List.of()));
            }
        }
        this.categories = new JsonArray();
        for (String[] c : cats) categories.add(obj("id", c[0], "name", c[1]));
        String[][] toyRows = {{"1", "Bear machine", "10", "5", "30"}, {"2", "Rabbit machine", "20", "10", "50"}, {"3", "Robot machine", "30", "20", "20"}};
        for (String[] t : toyRows) {
            toys.put(t[0], obj("id", t[0], "title", t[1], "image", img("toy" + t[0]), "sub_title", "Catch and win", "coin", t[2],
                    "bonus", t[3], "hot", t[0].equals("1") ? "10" : "0", "new", t[0].equals("3") ? "10" : "0", "roomCount", "2"));
            for (int r = 1; r <= 2; r++) {
                Room room = new Room(t[0] + "0" + r, t[0], Integer.parseInt(t[2]), Integer.parseInt(t[3]), Integer.parseInt(t[4]));
                rooms.put(room.id, room);
                catches.put(room.id, new ArrayList<>());
            }
        }
        fcodes.put("F2026", obj("id", "501", "title", "Free Bear", "sub_title", "One free exchange", "expiredDatetime", "2027-12-31", "goodsId", "11"));
    }

    private JsonArray categories;

    private static final Object[][] TASKS = {
            // id, type (group), name, reward amount, reward type (2 coins, 3 diamonds), link
            {"1", 1, "Daily sign-in", "20", 2, "/task/sign"},
            {"2", 1, "Watch a video", "30", 2, "/user/ad"},
            {"3", 2, "Play a game", "10", 3, "/index/claw"},
            {"4", 2, "Invite a friend", "50", 3, "/user/invite"}};

    private boolean taskMet(User u, String id) {
        switch (id) {
            case "1": return u.signDay.equals(today());
            case "2": return u.coinLog.stream().anyMatch(o -> o.get("title").getAsString().equals("Video reward"));
            case "3": return u.games > 0;
            default: return u.shares > 0;
        }
    }

    private JsonObject task(User u, Object[] t) {
        String id = (String) t[0];
        int status = u.claimed.contains(id) ? 10 : taskMet(u, id) ? 1 : 0;
        String name = status == 10 ? "Done" : status == 1 ? "Claim" : "Go";
        return obj("id", id, "type", t[1], "name", t[2], "remark", "Reward " + t[3], "icon", img("task"), "reward_amount", t[3],
                "reward_type", t[4], "linkUrl", t[5], "taskUser", obj("image", img("task"), "status", status, "statusName", name));
    }

    private static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    private void credit(User u, int type, int amount, String title) {
        JsonObject rec = obj("title", title, "created_at", System.currentTimeMillis() / 1000, "amount", (amount >= 0 ? "+" : "") + amount);
        if (type == 2) { u.coins += amount; u.coinLog.add(0, rec); } else { u.diamonds += amount; u.diamondLog.add(0, rec); }
    }

    /** A user is new, and gets the app's guide, until their first paid game. */
    private JsonObject userInfo(User u) {
        return obj("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "coin_total", String.valueOf(u.coins),
                "bonus_total", String.valueOf(u.diamonds), "guide", u.games == 0, "parent_id", u.parentId, "token", u.token);
    }

    private User login(String key, String nickname) {
        for (User u : users.values()) if (key.equals(u.key)) return u;
        User u = new User();
        u.id = String.valueOf(ids.incrementAndGet());
        u.key = key;
        u.token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + u.id;
        u.nickname = nickname + " " + u.id;
        u.avatar = img("head");
        users.put(u.token, u);
        return u;
    }

    private static <T> List<T> page(List<T> all, String page, int size) {
        int p = Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page));
        int from = Math.min(all.size(), (p - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Fail(400, "missing " + key);
        return v;
    }

    // ---------------------------------------------------------------- HTTP API (paths as ApiService names them)

    private void routes() {
        routes.put("GET api/app/config", (u, p) -> new JsonObject());
        routes.put("GET api/app/check", (u, p) -> obj("check", false));
        routes.put("GET api/app/ws", (u, p) -> obj("wsUrl", wsUrl() + "?token=" + u.token));
        routes.put("POST api/push/click", (u, p) -> new JsonObject());
        routes.put("POST api/login/wx", (u, p) -> userInfo(login("wx:" + need(p, "code"), "WeChat user")));
        routes.put("POST api/login/qq", (u, p) -> userInfo(login("qq:" + need(p, "openId"), "QQ user")));
        routes.put("GET api/user/info", (u, p) -> userInfo(u));
        routes.put("GET api/user/center", (u, p) -> obj(
                "account", List.of(obj("amount", String.valueOf(u.coins), "title", "Coins", "subTitle", "Records"),
                        obj("amount", String.valueOf(u.diamonds), "title", "Diamonds", "subTitle", "Records")),
                "nav", List.of(obj("icon", img("invite"), "title", "Invite", "subTitle", List.of("Invite friends", "Earn diamonds")),
                        obj("icon", img("task"), "title", "Tasks", "subTitle", List.of("Earn coins")),
                        obj("icon", img("prize"), "title", "My prizes", "subTitle", List.of(u.prizes.size() + " prizes"))),
                "userSign", obj("sign", u.signDay.equals(today()))));
        routes.put("GET api/user/games", (u, p) -> page(u.gameLog, p.get("page"), 10));
        routes.put("GET api/user/coins", (u, p) -> page("1".equals(p.get("type")) ? u.diamondLog : u.coinLog, p.get("page"), 10));
        routes.put("GET api/popup/list", (u, p) -> u.popupShown ? List.of() : List.of(obj("id", "1", "image", img("popup"), "linkUrl", "/index/claw")));
        routes.put("POST api/popup/refresh", (u, p) -> { u.popupShown = false; return new JsonObject(); });
        routes.put("GET api/banner/list", (u, p) -> {
            String type = p.getOrDefault("type", "1");
            return List.of(obj("id", "b" + type + "1", "image", img("banner" + type), "linkUrl", "/user/task"),
                    obj("id", "b" + type + "2", "image", img("banner" + type + "b"), "linkUrl", "/index/claw"));
        });
        routes.put("POST api/banner/click", (u, p) -> new JsonObject());
        routes.put("POST api/banner/close", (u, p) -> { u.popupShown = true; return new JsonObject(); });
        routes.put("GET api/goods/category", (u, p) -> categories);
        routes.put("GET api/goods/list", (u, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods.values())
                if (g.get("categoryId").getAsString().equals(p.get("categoryId")))
                    list.add(obj("id", g.get("id"), "image", g.get("image"), "title", g.get("title"), "bonus", g.get("bonus")));
            return page(list, p.get("page"), 10);
        });
        routes.put("GET api/goods/detail", (u, p) -> goods(p.get("goodsId")));
        routes.put("POST api/goods/exchange", (u, p) -> {
            JsonObject g = goods(p.get("goodsId"));
            int price = g.get("bonus").getAsInt();
            if (u.diamonds < price) throw new Fail(1001, "Not enough diamonds");
            credit(u, 3, -price, "Exchange " + g.get("title").getAsString());
            addPrize(u, g.get("title").getAsString(), g.get("image").getAsString());
            exchanges.get(g.get("id").getAsString()).add(0, obj("avatar", u.avatar, "nickname", u.nickname, "createdText", today()));
            return new JsonObject();
        });
        routes.put("GET api/goods/comments", (u, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments.values()) if (c.get("goodsId").getAsString().equals(p.get("goodsId"))) list.add(c);
            return page(list, p.get("page"), 10);
        });
        routes.put("GET api/goods/history", (u, p) -> exchanges.getOrDefault(goods(p.get("goodsId")).get("id").getAsString(), List.of()));
        routes.put("POST api/comment/like", (u, p) -> {
            JsonObject c = comments.get(need(p, "commentId"));
            if (c == null) throw new Fail(404, "No such comment");
            c.addProperty("like_count", String.valueOf(c.get("like_count").getAsInt() + 1));
            return obj("commentId", c.get("id"), "like_count", c.get("like_count"));
        });
        routes.put("GET api/toy/list", (u, p) -> new ArrayList<>(toys.values()));
        routes.put("GET api/toy/rooms", (u, p) -> {
            List<JsonObject> list = new ArrayList<>();
            for (Room r : rooms.values())
                if (r.toyId.equals(p.get("id")))
                    list.add(obj("id", r.id, "image", img("room"), "machine", obj("gameUid", r.player == null ? "0" : r.player.id)));
            return obj("list", list);
        });
        routes.put("GET api/room/info", (u, p) -> {
            Room r = room(p.get("roomId"));
            String source = Integer.parseInt(r.id) % 2 == 1 ? "rtmp" : "flv";
            return obj("room", obj("id", r.id, "code", r.code, "machine", obj("type", 1, "live",
                            obj("main", List.of(obj("type", source, "url", source + "://127.0.0.1/live/" + r.code))))),
                    "goods", obj("coin", String.valueOf(r.coin), "bonus", String.valueOf(r.bonus)),
                    "config", obj("wait_user", 10, "game_end", 30));
        });
        routes.put("GET api/room/go", (u, p) -> obj("go", 1 + Integer.parseInt(room(p.get("roomId")).id) % 2));
        routes.put("POST api/room/pay", (u, p) -> {
            Room r = room(p.get("roomId"));
            synchronized (this) {
                if (r.player != u || !need(p, "tradeNo").equals(r.tradeNo) || r.paid) throw new Fail(1002, "No game to pay for");
                if (u.coins < r.coin) { endGame(r); throw new Fail(1001, "Not enough coins"); }
                credit(u, 2, -r.coin, "Game in room " + r.id);
                r.paid = true;
                u.games++;
            }
            return new JsonObject();
        });
        routes.put("GET api/room/catches", (u, p) -> page(catches.get(room(p.get("roomId")).id), p.get("page"), 10));
        routes.put("GET api/task/list", (u, p) -> {
            List<JsonObject> groups = new ArrayList<>();
            for (int type = 1; type <= 2; type++) {
                List<JsonObject> list = new ArrayList<>();
                for (Object[] t : TASKS) if ((int) t[1] == type) list.add(task(u, t));
                groups.add(obj("taskList", list));
            }
            return groups;
        });
        routes.put("POST api/task/reward", (u, p) -> {
            String id = need(p, "taskId");
            for (Object[] t : TASKS) {
                if (!t[0].equals(id)) continue;
                if (u.claimed.contains(id)) throw new Fail(1003, "Reward already taken");
                if (!taskMet(u, id)) throw new Fail(1004, "Task not finished");
                u.claimed.add(id);
                credit(u, (int) t[4], Integer.parseInt((String) t[3]), (String) t[2]);
                return task(u, t);
            }
            throw new Fail(404, "No such task");
        });
        routes.put("POST api/task/sign", (u, p) -> {
            if (u.signDay.equals(today())) throw new Fail(1005, "Already signed in today");
            u.signDay = today();
            credit(u, 2, 20, "Sign-in");
            return task(u, TASKS[0]);
        });
        routes.put("GET api/ads/token", (u, p) -> {
            credit(u, 2, 30, "Video reward");
            return obj("token", Long.toHexString(random.nextLong()), "time", System.currentTimeMillis(), "ads", 1, "pid", "reward");
        });
        routes.put("GET api/prize/info", (u, p) -> {
            JsonObject address = u.addresses.stream().filter(a -> a.get("is_default").getAsString().equals("10")).findFirst()
                    .orElse(u.addresses.isEmpty() ? new JsonObject() : u.addresses.get(0));
            return obj("address", address, "list", u.prizes);
        });
        routes.put("POST api/prize/ship", (u, p) -> {
            String addressId = need(p, "addressId");
            if (u.addresses.stream().noneMatch(a -> a.get("id").getAsString().equals(addressId))) throw new Fail(1006, "No such address");
            JsonArray wanted = JsonParser.parseString(need(p, "prizes")).getAsJsonArray();
            List<JsonObject> goodsList = new ArrayList<>();
            for (JsonElement w : wanted) {
                String id = w.getAsJsonObject().get("id").getAsString();
                JsonObject prize = u.prizes.stream().filter(x -> x.get("id").getAsString().equals(id)).findFirst()
                        .orElseThrow(() -> new Fail(1007, "No such prize"));
                u.prizes.remove(prize);
                goodsList.add(obj("id", prize.get("id"), "image", prize.get("image"), "title", prize.get("title"), "bonus", "0",
                        "remark", w.getAsJsonObject().get("remark")));
            }
            if (goodsList.isEmpty()) throw new Fail(1008, "No prize chosen");
            String id = String.valueOf(ids.incrementAndGet());
            u.orders.add(0, obj("id", id, "status", 2, "statusName", "Shipped", "comment_id", "0", "share", 0,
                    "order_code", "O" + id, "express_code", "E" + id, "expressName", "Express", "goodsList", goodsList));
            return new JsonObject();
        });
        routes.put("GET api/order/list", (u, p) -> obj(
                "task", obj("comment", obj("reward_amount", "20", "reward_type", 3), "share", obj("reward_amount", "10", "reward_type", 2)),
                "list", page(u.orders, p.get("page"), 10)));
        routes.put("POST api/order/confirm", (u, p) -> {
            JsonObject o = order(u, p.get("orderId"));
            if (o.get("status").getAsInt() != 2) throw new Fail(1009, "Order not shipped");
            o.addProperty("status", 3);
            o.addProperty("statusName", "Received");
            return new JsonObject();
        });
        routes.put("POST api/order/share", (u, p) -> {
            JsonObject o = order(u, p.get("orderId"));
            if (o.get("share").getAsInt() == 0) credit(u, 2, 10, "Order shared");
            o.addProperty("share", 1);
            return new JsonObject();
        });
        routes.put("POST api/order/comment", (u, p) -> {
            JsonObject o = order(u, p.get("expressId"));
            if (o.get("status").getAsInt() != 3) throw new Fail(1010, "Order not received");
            String id = String.valueOf(ids.incrementAndGet());
            JsonObject first = o.getAsJsonArray("goodsList").get(0).getAsJsonObject();
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < Integer.parseInt(p.getOrDefault("images", "0")); i++) photos.add(img("photo"));
            String goodsId = goods.values().stream().filter(g -> g.get("title").equals(first.get("title")))
                    .map(g -> g.get("id").getAsString()).findFirst().orElse("");
            comments.put(id, obj("id", id, "goodsId", goodsId, "user_id", u.id, "avatar", u.avatar, "nickname", u.nickname,
                    "content", need(p, "content"), "createdText", today(), "like_count", "0", "images", photos));
            if (o.get("comment_id").getAsString().equals("0")) credit(u, 3, 20, "Comment reward");
            o.addProperty("comment_id", id);
            return new JsonObject();
        });
        routes.put("GET api/address/list", (u, p) -> u.addresses);
        routes.put("POST api/address/save", (u, p) -> {
            JsonObject a = JsonParser.parseString(need(p, "body")).getAsJsonObject();
            for (String k : new String[]{"name", "phone", "province", "address"}) if (!a.has(k) || a.get(k).getAsString().isEmpty()) throw new Fail(400, "missing " + k);
            String id = a.has("id") ? a.get("id").getAsString() : "";
            if (id.isEmpty()) { id = String.valueOf(ids.incrementAndGet()); a.addProperty("id", id); } else address(u, id);
            if ("10".equals(a.get("is_default").getAsString())) for (JsonObject o : u.addresses) o.addProperty("is_default", "0");
            String fid = id;
            u.addresses.removeIf(o -> o.get("id").getAsString().equals(fid));
            u.addresses.add(0, a);
            return new JsonObject();
        });
        routes.put("POST api/address/delete", (u, p) -> { u.addresses.remove(address(u, p.get("id"))); return new JsonObject(); });
        routes.put("GET api/invite/bind", (u, p) -> obj("bindRule", "Enter a friend's invite code (a user id) once; both of you get 50 diamonds."));
        routes.put("POST api/invite/bind", (u, p) -> {
            String code = p.getOrDefault("code", "").trim();
            if (code.isEmpty()) throw new Fail(400, "Enter an invite code");
            if (!u.parentId.equals("0")) throw new Fail(1011, "An inviter is already bound");
            User inviter = users.values().stream().filter(x -> x.id.equals(code)).findFirst().orElse(null);
            if (inviter == null || inviter == u) throw new Fail(1012, "Wrong invite code");
            u.parentId = inviter.id;
            credit(u, 3, 50, "Invited");
            credit(inviter, 3, 50, "Invite bound");
            return new JsonObject();
        });
        routes.put("GET api/invite/info", (u, p) -> obj("inviteUrl", baseUrl() + "web/invite.html?uid=" + u.id,
                "poster", List.of(img("poster1"), img("poster2")), "inviteId", u.id, "inviteMsg", "Play with me! Invite code " + u.id));
        routes.put("POST api/invite/share", (u, p) -> { u.shares++; return new JsonObject(); });
        routes.put("GET api/fcode/search", (u, p) -> {
            JsonObject f = fcodes.get(p.getOrDefault("code", "").trim());
            if (f == null) throw new Fail(1013, "Wrong F-code");
            boolean used = u.usedFcodes.contains(f.get("id").getAsString());
            JsonObject out = f.deepCopy();
            out.addProperty("statusName", used ? "Used" : "Valid");
            out.addProperty("fcodeUserName", u.nickname);
            out.addProperty("fcodeUserStatus", used ? "1" : "0");
            return out;
        });
        routes.put("POST api/fcode/bind", (u, p) -> {
            String id = need(p, "id");
            JsonObject f = fcodes.values().stream().filter(x -> x.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(1013, "Wrong F-code"));
            if (u.usedFcodes.contains(id)) throw new Fail(1014, "F-code already used");
            u.usedFcodes.add(id);
            JsonObject g = goods(f.get("goodsId").getAsString());
            addPrize(u, g.get("title").getAsString(), g.get("image").getAsString());
            return new JsonObject();
        });
    }


    private void addPrize(User u, String title, String image) {
        u.prizes.add(obj("id", String.valueOf(ids.incrementAndGet()), "image", image, "title", title, "remark", ""));
    }

    private JsonObject goods(String id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail(404, "No such goods");
        return g;
    }

    private Room room(String id) {
        Room r = rooms.get(id);
        if (r == null) throw new Fail(404, "No such room");
        return r;
    }

    private JsonObject order(User u, String id) {
        return u.orders.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElseThrow(() -> new Fail(404, "No such order"));
    }

    private JsonObject address(User u, String id) {
        return u.addresses.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().orElseThrow(() -> new Fail(404, "No such address"));
    }

    private static Map<String, String> form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return into;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return into;
    }

    /** The named text parts of a multipart body; file parts are counted under "images". */
    private static void multipart(String body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int files = 0;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("filename=")) files++;
            else if (m.find()) into.put(m.group(1), part.substring(head + 4).replaceAll("\r\n$", ""));
        }
        into.put("images", String.valueOf(files));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("img/")) {
            out = PNG;
            type = "image/png";
        } else if (!path.startsWith("api/")) {
            out = ("<html><body><h3>" + path + "</h3><p>Stand-in page.</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JsonObject reply = new JsonObject();
            try {
                Map<String, String> p = form(ex.getRequestURI().getRawQuery(), new HashMap<>());
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/")) multipart(body, ct, p);
                else if (ct.startsWith("application/json")) p.put("body", body);
                else form(body, p);
                Handler h = routes.get(ex.getRequestMethod() + " " + path);
                if (h == null) throw new Fail(404, "No such call: " + path);
                User user = null;
                Object data;
                synchronized (this) {
                    if (!path.startsWith("api/login/")) {
                        user = users.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                        if (user == null) { status = 403; throw new Fail(403, "Not logged in"); }
                    }
                    data = h.handle(user, p);
                }
                reply.addProperty("code", 0);
                reply.addProperty("msg", "");
                reply.add("data", gson.toJsonTree(data));
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("msg", f.getMessage());
                reply.add("data", null);
            } catch (Exception e) {
                reply.addProperty("code", 500);
                reply.addProperty("msg", String.valueOf(e));
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    /** A plain light-blue square, the placeholder of every image. */
    private static final byte[] PNG = placeholder();

    private static byte[] placeholder() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0x9EC9F5);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(image, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- the game WebSocket

    private void send(WebSocket s, String cmd, JsonObject data) {
        if (s.isOpen()) s.send(gson.toJson(obj("cmd", cmd, "data", data)));
    }

    private void sendRoomState(Room r) {
        for (WebSocket s : r.watchers) {
            User u = sockets.get(s);
            int pos = 0, i = 1;
            for (User q : r.queue) { if (q == u) pos = i; i++; }
            User p = r.player != null ? r.player : r.turn;
            List<JsonObject> others = new ArrayList<>();
            for (WebSocket w : r.watchers) others.add(obj("uid", sockets.get(w).id, "avatar", sockets.get(w).avatar, "nickname", sockets.get(w).nickname));
            send(s, "machine.user", obj("code", r.code, "myQueue", pos == 0 ? -1 : pos, "queueCount", r.queue.size(),
                    "status", p == null ? 0 : 1, "gameUser", p == null ? new JsonObject() : obj("uid", p.id, "avatar", p.avatar, "nickname", p.nickname),
                    "userList", others));
        }
    }

    /** Tells the user on every socket, also one watching another room (the turn comes wherever they are). */
    private void sendTo(User u, Room r, String cmd, JsonObject data) {
        for (Map.Entry<WebSocket, User> e : sockets.entrySet()) if (e.getValue() == u) send(e.getKey(), cmd, data);
    }

    /** Gives the machine to the next in the queue, who is told with machine.wait. */
    private void nextTurn(Room r) {
        if (r.player == null && r.turn == null && !r.queue.isEmpty()) {
            r.turn = r.queue.poll();
            sendTo(r.turn, r, "machine.wait", obj("room", r.id, "code", r.code));
        }
    }

    private void endGame(Room r) {
        r.player = null;
        r.tradeNo = null;
        r.paid = false;
        nextTurn(r);
        sendRoomState(r);
    }

    private synchronized void onCommand(WebSocket s, User u, String cmd, JsonObject data) {
        if (cmd.equals("app.login")) return;
        Room r = rooms.get(data.has("room") ? data.get("room").getAsString() : "");
        if (r == null) return;
        switch (cmd) {
            case "app.goto":
                for (Room other : rooms.values()) other.watchers.remove(s);
                r.watchers.add(s);
                break;
            case "app.queue":
                if (!r.queue.contains(u) && r.player != u && r.turn != u) r.queue.add(u);
                nextTurn(r);
                break;
            case "app.cancel":
                r.queue.remove(u);
                if (r.turn == u) { r.turn = null; nextTurn(r); }
                break;
            case "game.gameInit":
                if (r.turn != u || r.player != null) { send(s, "game.gameError", obj("room", r.id, "code", r.code)); return; }
                r.turn = null;
                r.player = u;
                r.paid = false;
                r.tradeNo = "T" + ids.incrementAndGet();
                send(s, "game.gameStart", obj("room", r.id, "code", r.code, "tradeNo", r.tradeNo));
                break;
            case "game.gameGo":
                if (r.player != u || !r.paid) { send(s, "game.gameError", obj("room", r.id, "code", r.code)); return; }
                int prize = random.nextInt(100) < r.rate ? 1 : 0;
                JsonObject toy = toys.get(r.toyId);
                long now = System.currentTimeMillis() / 1000;
                u.gameLog.add(0, obj("title", toy.get("title").getAsString(), "statusName", prize == 1 ? "Caught" : "Missed",
                        "created_at", now, "image", toy.get("image").getAsString(), "status", prize == 1 ? 10 : 11));
                if (prize == 1) {
                    credit(u, 3, r.bonus, "Caught in room " + r.id);
                    addPrize(u, toy.get("title").getAsString(), toy.get("image").getAsString());
                    catches.get(r.id).add(0, obj("avatar", u.avatar, "nickname", u.nickname, "created_at", now));
                }
                send(s, "game.gamePrize", obj("room", r.id, "code", r.code, "prize", prize));
                endGame(r);
                return;
            default: // game.gameUp/Down/Left/Right/Stop: the claw moves; nothing to answer
                return;
        }
        sendRoomState(r);
    }

    private final class GameSocket extends WebSocketServer {
        GameSocket() { super(new InetSocketAddress("127.0.0.1", 0)); }

        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String token = form(handshake.getResourceDescriptor().replaceFirst("^[^?]*\\??", ""), new HashMap<>()).get("token");
            synchronized (StandInServer.this) {
                User u = users.get(String.valueOf(token));
                if (u == null) conn.close(1008, "Not logged in"); else sockets.put(conn, u);
            }
        }

        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (StandInServer.this) {
                User u = sockets.remove(conn);
                for (Room r : rooms.values()) {
                    if (r.watchers.remove(conn) && u != null && !sockets.containsValue(u)) {
                        r.queue.remove(u);
                        if (r.turn == u) r.turn = null;
                        if (r.player == u) r.player = null;
                        nextTurn(r);
                        sendRoomState(r);
                    }
                }
            }
        }

        @Override public void onMessage(WebSocket conn, String message) {
            User u;
            synchronized (StandInServer.this) { u = sockets.get(conn); }
            if (u == null) return;
            try {
                JsonObject pack = JsonParser.parseString(message).getAsJsonObject();
                JsonObject data = pack.has("data") && pack.get("data").isJsonObject() ? pack.getAsJsonObject("data") : new JsonObject();
                onCommand(conn, u, pack.get("cmd").getAsString(), data);
            } catch (RuntimeException e) {
                send(conn, "game.gameError", new JsonObject());
            }
        }

        @Override public void onError(WebSocket conn, Exception ex) { }

        @Override public void onStart() { }
    }
}
