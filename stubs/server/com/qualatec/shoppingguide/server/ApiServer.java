// Stand-in for the app's API server: runs on loopback (127.0.0.1) for the tests and the start command.
package com.qualatec.shoppingguide.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class ApiServer {

    static final String SIGN_KEY = "567293";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final JsonObject DATA = load();
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Per user, the ids of the favourites deleted since this stand-in started. */
    private static final Map<String, Set<String>> DELETED_FAVORITES = new ConcurrentHashMap<>();

    /** One route: the decoded params and the request's Host give the reply's data. */
    interface Route {
        JsonElement answer(Map<String, String> params, String host);
    }

    /** A request that its route turns down: the reply carries the status (not 0) and msg, with no data. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        ROUTES.put("home/agg-class", ApiServer::aggClass);
        ROUTES.put("user/login", ApiServer::login);
        ROUTES.put("user/favorite", ApiServer::favorites);
        ROUTES.put("user/favorite-del", ApiServer::deleteFavorites);
        ROUTES.put("user/sign-state", ApiServer::signState);
        ROUTES.put("user/sign", ApiServer::signIn);
        ROUTES.put("ddq/rounds", ApiServer::ddqRounds);
        ROUTES.put("ddq/goods", ApiServer::ddqGoods);
        ROUTES.put("user/points", ApiServer::points);
        ROUTES.put("personal/modules", ApiServer::personalModules);
        ROUTES.put("order/tabs", (params, host) -> DATA.getAsJsonArray("order_tabs").deepCopy());
        ROUTES.put("user/orders", ApiServer::orders);
        ROUTES.put("order/search", ApiServer::searchOrder);
        ROUTES.put("nine/index", ApiServer::nineIndex);
        ROUTES.put("goods/list", ApiServer::goodsList);
        ROUTES.put("home/hot-words", (params, host) -> DATA.getAsJsonArray("hot_words").deepCopy());
        ROUTES.put("home/float-ad", ApiServer::floatAd);
        ROUTES.put("home/tabs", (params, host) -> goodsTabs("home"));
        ROUTES.put("app/version", ApiServer::appVersion);
        ROUTES.put("today/classify", ApiServer::todayClassify);
    }

    /** The days each user signed in, by phone: kept while one stand-in runs. */
    private static final Map<String, Set<LocalDate>> SIGNS = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final ExecutorService executor;

    private ApiServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    public static ApiServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        DELETED_FAVORITES.clear();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.createContext("/", ApiServer::api);
            server.createContext("/img/", ApiServer::image);
            server.setExecutor(executor);
            server.start();
            SIGNS.clear();
            return new ApiServer(server, executor);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(server.baseUrl());
    }

    private static JsonObject load() {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /data.json", e);
        }
    }

    private static void api(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !"/".equals(ex.getRequestURI().getPath())) {
            reply(ex, 404, "not found", null);
            return;
        }
        Map<String, String> form = new TreeMap<>(), params = new HashMap<>();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            if (!sign(form).equals(form.get("sign"))) {
                reply(ex, 403, "sign error", null);
                return;
            }
            for (Map.Entry<String, String> e : form.entrySet()) {
                boolean plain = e.getKey().equals("time") || e.getKey().equals("sign") || e.getKey().equals("token");
                params.put(e.getKey(), plain ? e.getValue()
                        : new String(Base64.getDecoder().decode(e.getValue()), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            reply(ex, 400, "bad param", null);
            return;
        }
        Route route = ROUTES.get(params.getOrDefault("", ""));
        if (route == null) {
            reply(ex, 404, "unknown route", null);
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        JsonElement data;
        try {
            data = route.answer(params, host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        } catch (Refused r) {
            reply(ex, 200, r.status, r.getMessage(), null);
            return;
        }
        reply(ex, 200, "ok", data);
    }

    /** Lowercase hex MD5 of "k1=v1&k2=v2&...&key=567293" over the params sorted by key, sign excluded. */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Any phone number logs in: the user of the data file with that phone, else a new one; the token names the phone. */
    private static JsonElement login(Map<String, String> params, String host) {
        String phone = params.getOrDefault("phone", "").trim();
        if (phone.isEmpty()) throw new Refused(1, "手机号不能为空");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", phone);
        user.addProperty("phone", phone);
        user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("avatar", "/img/avatar/" + phone + ".png");
        for (JsonElement el : DATA.getAsJsonArray("users")) {
            if (phone.equals(el.getAsJsonObject().get("phone").getAsString())) user = el.getAsJsonObject().deepCopy();
        }
        user.remove("favorites");
        user.addProperty("user_id", phone);
        user.addProperty("token", phone + "." + md5(phone + ":" + SIGN_KEY));
        absolute(user, "avatar", host);
        return user;
    }

    /** The phone of the logged-in user whose token the request carries, or null. */
    static String userOf(Map<String, String> params) {
        String token = params.get("token");
        int dot = token == null ? -1 : token.lastIndexOf('.');
        if (dot < 0) return null;
        String phone = token.substring(0, dot);
        return token.substring(dot + 1).equals(md5(phone + ":" + SIGN_KEY)) ? phone : null;
    }

    /** The phone of the logged-in user; refuses a request without a valid token. */
    static String loggedIn(Map<String, String> params) {
        String phone = userOf(params);
        if (phone == null) throw new Refused(2, "请先登录");
        return phone;
    }

    /** The user's favourites less the deleted ones; one is invalid once its coupon or its offer has ended. */
    private static JsonElement favorites(Map<String, String> params, String host) {
        String phone = loggedIn(params);
        Set<String> deleted = DELETED_FAVORITES.getOrDefault(phone, Set.of());
        LocalDateTime now = LocalDateTime.now(ZONE);
        JsonArray out = new JsonArray();
        for (JsonElement u : DATA.getAsJsonArray("users")) {
            if (!phone.equals(u.getAsJsonObject().get("phone").getAsString()) || !u.getAsJsonObject().has("favorites")) continue;
            for (JsonElement el : u.getAsJsonObject().getAsJsonArray("favorites")) {
                JsonObject g = el.getAsJsonObject().deepCopy();
                if (deleted.contains(g.get("id").getAsString())) continue;
                g.addProperty("invalid", ended(g, "coupon_end", now) || ended(g, "end_time", now));
                absolute(g, "pic", host);
                out.add(g);
            }
        }
        return out;
    }

    private static boolean ended(JsonObject o, String field, LocalDateTime now) {
        return LocalDateTime.parse(o.get(field).getAsString(), TIME).isBefore(now);
    }

    /** Deletes the user's favourites of the comma-separated ids; answers the favourites left. */
    private static JsonElement deleteFavorites(Map<String, String> params, String host) {
        String phone = loggedIn(params);
        String ids = params.getOrDefault("ids", "").trim();
        if (ids.isEmpty()) throw new Refused(1, "请选择要删除的商品");
        DELETED_FAVORITES.computeIfAbsent(phone, p -> ConcurrentHashMap.newKeySet()).addAll(Arrays.asList(ids.split(",")));
        return favorites(params, host);
    }

    /** Today's sign state of the logged-in user: signed today, days signed in a row, points (start + each sign's). */
    private static JsonElement signState(Map<String, String> params, String host) {
        String phone = loggedIn(params);
        Set<LocalDate> days = SIGNS.getOrDefault(phone, Set.of());
        LocalDate today = LocalDate.now(ZONE), day = days.contains(today) ? today : today.minusDays(1);
        int row = 0;
        while (days.contains(day.minusDays(row))) row++;
        int points = DATA.get("sign_points").getAsInt() * days.size();
        for (JsonElement el : DATA.getAsJsonArray("users")) {
            JsonObject user = el.getAsJsonObject();
            if (phone.equals(user.get("phone").getAsString())) points += user.get("points").getAsInt();
        }
        JsonObject state = new JsonObject();
        state.addProperty("signed", days.contains(today));
        state.addProperty("days", row);
        state.addProperty("points", points);
        state.addProperty("sign_points", DATA.get("sign_points").getAsInt());
        return state;
    }

    /** Signs the logged-in user in for today, once a day; the answer is the new sign state. */
    private static JsonElement signIn(Map<String, String> params, String host) {
        String phone = loggedIn(params);
        if (!SIGNS.computeIfAbsent(phone, p -> ConcurrentHashMap.newKeySet()).add(LocalDate.now(ZONE))) {
            throw new Refused(2, "今天已经签到过了");
        }
        return signState(params, host);
    }

    /** An order of the data file as the app sees it: its date counted back from today, its state's name. */
    private static JsonObject order(JsonObject data) {
        JsonObject o = data.deepCopy();
        o.remove("phone");
        o.remove("days_ago");
        o.remove("time");
        o.addProperty("created", orderDate(data) + " " + data.get("time").getAsString());
        for (JsonElement tab : DATA.getAsJsonArray("order_tabs")) {
            if (tab.getAsJsonObject().get("status").getAsInt() == data.get("status").getAsInt()) {
                o.addProperty("status_name", tab.getAsJsonObject().get("name").getAsString());
            }
        }
        return o;
    }

    private static LocalDate orderDate(JsonObject data) {
        return LocalDate.now(ZONE).minusDays(data.get("days_ago").getAsLong());
    }

    /**
     * The user's points (as the sign state counts them); the estimates add the commission of the orders not
     * lost (state 3) of this month and of today.
     */
    private static JsonElement points(Map<String, String> params, String host) {
        String phone = loggedIn(params);
        double month = 0, today = 0;
        for (JsonElement el : DATA.getAsJsonArray("orders")) {
            JsonObject o = el.getAsJsonObject();
            if (!phone.equals(o.get("phone").getAsString()) || o.get("status").getAsInt() == 3) continue;
            LocalDate date = orderDate(o);
            if (YearMonth.from(date).equals(YearMonth.now(ZONE))) month += o.get("commission").getAsDouble();
            if (date.equals(LocalDate.now(ZONE))) today += o.get("commission").getAsDouble();
        }
        JsonObject out = new JsonObject();
        out.add("points", signState(params, host).getAsJsonObject().get("points"));
        out.addProperty("estimate_month", Math.round(month * 100) / 100.0);
        out.addProperty("estimate_today", Math.round(today * 100) / 100.0);
        return out;
    }

    /** The personal centre's links and grids; items marked login are listed only to a logged-in user. */
    private static JsonElement personalModules(Map<String, String> params, String host) {
        boolean loggedIn = userOf(params) != null;
        JsonObject out = DATA.getAsJsonObject("personal").deepCopy();
        for (String link : new String[]{"point_rules", "point_withdraw", "point_store", "footprint"}) {
            absolute(out, link, host);
        }
        for (String grid : new String[]{"tk_tools", "activities", "tools"}) {
            JsonArray items = new JsonArray();
            for (JsonElement el : out.getAsJsonArray(grid)) {
                JsonObject item = el.getAsJsonObject();
                if (item.remove("login").getAsBoolean() && !loggedIn) continue;
                absolute(item, "icon", host);
                absolute(item, "url", host);
                items.add(item);
            }
            out.add(grid, items);
        }
        return out;
    }

    /** The logged-in user's orders in the state asked for (0 = every state), as the data file lists them. */
    private static JsonElement orders(Map<String, String> params, String host) {
        String phone = loggedIn(params);
        int status = Integer.parseInt(params.getOrDefault("status", "0"));
        JsonArray out = new JsonArray();
        for (JsonElement el : DATA.getAsJsonArray("orders")) {
            JsonObject o = el.getAsJsonObject();
            if (phone.equals(o.get("phone").getAsString()) && (status == 0 || status == o.get("status").getAsInt())) {
                out.add(order(o));
            }
        }
        return out;
    }

    /** The order of the number asked for, whoever placed it. */
    private static JsonElement searchOrder(Map<String, String> params, String host) {
        String orderNo = params.getOrDefault("order_no", "").trim();
        for (JsonElement el : DATA.getAsJsonArray("orders")) {
            if (orderNo.equals(el.getAsJsonObject().get("order_no").getAsString())) return order(el.getAsJsonObject());
        }
        throw new Refused(1, "未找到该订单");
    }

    /** The float ad whose days (from, to) hold today, or null when none runs. */
    private static JsonElement floatAd(Map<String, String> params, String host) {
        String today = LocalDate.now(ZONE).toString();
        for (JsonElement el : DATA.getAsJsonArray("float_ads")) {
            JsonObject ad = el.getAsJsonObject().deepCopy();
            if (today.compareTo(ad.get("from").getAsString()) < 0 || today.compareTo(ad.get("to").getAsString()) > 0) continue;
            absolute(ad, "image", host);
            absolute(ad, "url", host);
            return ad;
        }
        return null;
    }

    /** The newest app version released by now (versions with a later release date are not out yet), or null. */
    private static JsonElement appVersion(Map<String, String> params, String host) {
        String today = LocalDate.now(ZONE).toString();
        JsonObject latest = null;
        for (JsonElement el : DATA.getAsJsonArray("app_versions")) {
            JsonObject v = el.getAsJsonObject();
            if (v.get("release").getAsString().compareTo(today) <= 0
                    && (latest == null || v.get("version_code").getAsInt() > latest.get("version_code").getAsInt())) latest = v;
        }
        return latest;
    }

    /** The today page's goods tabs (cid, name, tab): the one of every category (cid 0) first, then the classifications. */
    private static JsonElement todayClassify(Map<String, String> params, String host) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement el : DATA.getAsJsonArray("goods_tabs")) {
            JsonObject t = el.getAsJsonObject();
            if (!t.get("page").getAsString().equals("today")) continue;
            JsonObject c = new JsonObject();
            c.add("cid", t.get("cid"));
            c.add("name", t.get("title"));
            c.add("tab", t.get("id"));
            if (t.get("cid").getAsString().equals("0")) out.add("first", c);
            else list.add(c);
        }
        out.add("list", list);
        return out;
    }

    private static JsonElement aggClass(Map<String, String> params, String host) {
        String type = params.getOrDefault("type", "0");
        JsonArray out = new JsonArray();
        for (JsonElement el : DATA.getAsJsonArray("categories")) {
            JsonObject c = el.getAsJsonObject().deepCopy();
            if (!type.equals("0") && !type.equals(c.get("cid").getAsString())) continue;
            absolute(c, "banner", host);
            jumpValue(c, host);
            for (JsonElement sub : c.getAsJsonArray("sub_class")) {
                absolute(sub.getAsJsonObject(), "icon", host);
                jumpValue(sub.getAsJsonObject(), host);
            }
            out.add(c);
        }
        return out;
    }

    /** Today's rush rounds: each runs from its time to the next one's (the last to midnight). */
    private static JsonElement ddqRounds(Map<String, String> params, String host) {
        JsonArray out = new JsonArray();
        JsonArray rounds = DATA.getAsJsonObject("ddq").getAsJsonArray("rounds");
        LocalDateTime now = LocalDateTime.now(ZONE);
        for (int i = 0; i < rounds.size(); i++) {
            int status = roundStatus(rounds, i, now);
            JsonObject r = new JsonObject();
            r.addProperty("round_show", rounds.get(i).getAsString());
            r.addProperty("status", status);
            r.addProperty("status_show", status == 0 ? "已开抢" : status == 1 ? "抢购中" : "即将开始");
            out.add(r);
        }
        return out;
    }

    /** The goods of today's round round_show; countTime is the seconds to its start, 0 once it has started. */
    private static JsonElement ddqGoods(Map<String, String> params, String host) {
        String show = params.getOrDefault("round_show", "");
        JsonObject ddq = DATA.getAsJsonObject("ddq");
        JsonArray rounds = ddq.getAsJsonArray("rounds"), out = new JsonArray();
        int i = 0;
        while (i < rounds.size() && !rounds.get(i).getAsString().equals(show)) i++;
        if (i == rounds.size()) return out;
        LocalDateTime now = LocalDateTime.now(ZONE);
        long countTime = Math.max(0, Duration.between(now, roundStart(rounds, i, now)).getSeconds());
        for (JsonElement el : ddq.getAsJsonArray("goods")) {
            JsonObject g = el.getAsJsonObject();
            if (!g.getAsJsonArray("rounds").contains(rounds.get(i))) continue;
            JsonObject item = g.deepCopy();
            item.remove("rounds");
            item.add("pic_url", item.remove("pic"));
            absolute(item, "pic_url", host);
            item.addProperty("url", "http://" + host + "/goods/" + g.get("id").getAsString());
            item.addProperty("rushRoundTag", show);
            item.addProperty("countTime", countTime);
            out.add(item);
        }
        return out;
    }

    /** 0 over, 1 running, 2 not started. */
    private static int roundStatus(JsonArray rounds, int i, LocalDateTime now) {
        return now.isBefore(roundStart(rounds, i, now)) ? 2 : now.isBefore(roundStart(rounds, i + 1, now)) ? 1 : 0;
    }

    /** Today's start of round i; past the last round, the next midnight. */
    private static LocalDateTime roundStart(JsonArray rounds, int i, LocalDateTime now) {
        return i < rounds.size() ? now.toLocalDate().atTime(LocalTime.parse(rounds.get(i).getAsString()))
                : now.toLocalDate().plusDays(1).atStartOfDay();
    }

    /** The goods tabs of a page ("nine" or "home") as the data holds them. */
    private static JsonArray goodsTabs(String page) {
        JsonArray tabs = new JsonArray();
        for (JsonElement el : DATA.getAsJsonArray("goods_tabs")) {
            if (el.getAsJsonObject().get("page").getAsString().equals(page)) tabs.add(el);
        }
        return tabs;
    }

    /** The 9块9 page: its goods tabs and its top navigation items (each a gather of goods). */
    private static JsonElement nineIndex(Map<String, String> params, String host) {
        JsonObject out = new JsonObject();
        JsonArray navigation = new JsonArray();
        for (JsonElement el : DATA.getAsJsonArray("nine_navigation")) {
            JsonObject n = el.getAsJsonObject().deepCopy();
            absolute(n, "pic", host);
            navigation.add(n);
        }
        out.add("tabs", goodsTabs("nine"));
        out.add("navigation", navigation);
        return out;
    }

    /**
     * One page (from 1, of size goods) of the goods that match every filter given: tab or tab_title (the goods tab of
     * that id or title: its cid, "0" for any, and highest price; an unknown tab matches none), cid, keyword (in the
     * title), gather. The price before the coupon is the price plus the coupon.
     */
    private static JsonElement goodsList(Map<String, String> params, String host) {
        int page, size;
        try {
            page = Integer.parseInt(params.getOrDefault("page", "1"));
            size = Integer.parseInt(params.getOrDefault("size", "20"));
        } catch (NumberFormatException e) {
            throw new Refused(1, "bad page");
        }
        if (page < 1 || size < 1) throw new Refused(1, "bad page");
        String tabId = params.get("tab"), tabTitle = params.get("tab_title"), cid = params.get("cid");
        String keyword = params.get("keyword");
        String gather = params.get("gather");
        JsonObject tab = null;
        for (JsonElement el : DATA.getAsJsonArray("goods_tabs")) {
            JsonObject t = el.getAsJsonObject();
            if (t.get("id").getAsString().equals(tabId) || t.get("title").getAsString().equals(tabTitle)) tab = t;
        }
        JsonArray matched = new JsonArray();
        for (JsonElement el : DATA.getAsJsonArray("goods")) {
            JsonObject g = el.getAsJsonObject();
            String goodsCid = g.get("cid").getAsString();
            if ((tabId != null || tabTitle != null) && (tab == null
                    || !tab.get("cid").getAsString().equals("0") && !tab.get("cid").getAsString().equals(goodsCid)
                    || g.get("price").getAsDouble() > tab.get("max_price").getAsDouble())) continue;
            if (cid != null && !cid.equals(goodsCid)) continue;
            if (keyword != null && !g.get("title").getAsString().contains(keyword)) continue;
            if (gather != null && !gather.equals(g.get("gather").getAsString())) continue;
            matched.add(g);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matched.size(), (long) page * size); i++) {
            JsonObject g = matched.get(i).getAsJsonObject().deepCopy();
            g.addProperty("pic", "http://" + host + "/img/goods/" + g.get("id").getAsString() + ".png");
            g.addProperty("url", "http://" + host + "/item/" + g.get("id").getAsString());
            g.addProperty("original_price", g.get("price").getAsBigDecimal().add(g.get("coupon").getAsBigDecimal())
                    .toPlainString());
            list.add(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", matched.size());
        out.add("list", list);
        return out;
    }

    private static void jumpValue(JsonObject o, String host) {
        if (o.get("jump_type").getAsInt() == 2) absolute(o, "jump_value", host);
    }

    /** A path like /img/... becomes http://host/img/...; anything else stays. */
    static void absolute(JsonObject o, String field, String host) {
        String v = o.get(field).getAsString();
        if (v.startsWith("/")) o.addProperty(field, "http://" + host + v);
    }

    private static void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!"GET".equals(ex.getRequestMethod()) || !path.endsWith(".png")) {
            reply(ex, 404, "not found", null);
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    /** The JSON envelope {status, msg, data}; status 0 for HTTP 200, else the HTTP code; null data is JSON null. */
    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        reply(ex, code, code == 200 ? 0 : code, msg, data);
    }

    private static void reply(HttpExchange ex, int code, int status, String msg, JsonElement data) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        r.add("data", data);
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
