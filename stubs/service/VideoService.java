// Stand-in for the app's video service (Contast.URL) and risk service (Contast.RISK_URL), which cannot be had: a small
// JDK HttpServer on 127.0.0.1 with its state in memory (users and tokens, plays against the free-play limit, incentive
// credits, VIP time, collects, history, phone binding with verification codes, posted error logs and feedback). It
// also serves a few "source sites" (search page, detail page with sources and episodes, episode page naming a video
// it serves) and parses the pages the app posts back to searchList / searchEpisodes / searchPlay. Every answer is
// HTTP 200 with {"code", "message", "executeTime", "data"}; code 200 = ok, 401 = token missing or invalid (log in
// again). On a series' detail page the second source is one episode behind the first.
package service;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoService {
    public static final String RISK_PATH = "/houtai/riskUserIdentification";
    public static final int FREE_PLAYS = 3, MEDIA_SECONDS = 600;
    public static final long GIFT_VIP_MILLIS = 24L * 3600 * 1000;
    static final long CODE_RESEND_MILLIS = 60_000, CODE_VALID_MILLIS = 300_000;
    static final String[] TYPES = {"电影", "电视剧", "动漫", "综艺"};
    // title, type, episodes
    static final Object[][] TITLES = {{"山海之间", "电视剧", 12}, {"星河长夜", "电影", 1}, {"小镇侦探", "电视剧", 8},
            {"熊猫日记", "动漫", 6}, {"周末厨房", "综艺", 4}, {"长风渡口", "电影", 1}};
    // site id, name, titles it carries
    static final Object[][] SITES = {{"1", "星辰影院", new int[]{0, 1, 2, 3}}, {"2", "海豚影视", new int[]{0, 2, 4, 5}},
            {"3", "云端剧场", new int[]{1, 3, 4, 5}}};
    static final String[] LINES = {"线路一", "线路二"};
    static final String POSTER = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    static class User {
        String id, nickname, phone = "";
        long vipUntil;
        int credits;
        final Set<String> bought = new LinkedHashSet<>();
        final Map<String, Map<String, String>> favorites = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        final List<Map<String, String>> errorLogs = new ArrayList<>(); // feedback and error reports
    }

    private static HttpServer server;
    private static String base;
    private static final Gson gson = new Gson();
    private static final Map<String, User> usersByDevice = new HashMap<>(), usersByToken = new HashMap<>();
    private static final Set<String> usedDeviceTokens = new HashSet<>();
    private static final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, issued millis}
    private static final Random random = new Random();
    private static int nextUserId = 10001, nextRecordId = 1;

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("video service on http://127.0.0.1:" + port + "  (-Dplaqws.url=http://127.0.0.1:" + port
                + " -Dplaqws.risk.url=http://127.0.0.1:" + port + RISK_PATH + ")");
        Thread.currentThread().join();
    }

    /** Starts the service once per JVM (0 = a free port) and returns its port; later calls return the same port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", VideoService::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "video-service");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return server.getAddress().getPort();
    }

    /** The last verification code sent to a phone (the SMS the service would send; it is also printed). */
    public static synchronized String lastCode(String phone) {
        String[] code = codes.get(phone);
        return code == null ? null : code[0];
    }

    /** The error logs (feedback) posted with a token, oldest first. */
    public static synchronized List<Map<String, String>> errorLogs(String token) {
        User user = usersByToken.get(token);
        return user == null ? List.of() : new ArrayList<>(user.errorLogs);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        long started = System.nanoTime();
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            if (path.startsWith("/api/") || path.equals(RISK_PATH)) {
                Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Object[] answer;
                synchronized (VideoService.class) {
                    answer = api(path, form, exchange.getRequestHeaders().getFirst("satoken"),
                            exchange.getRequestHeaders().getFirst("deviceId"));
                }
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("code", answer[0]);
                json.put("message", answer[1]);
                json.put("executeTime", (System.nanoTime() - started) / 1_000_000);
                json.put("data", answer[2]);
                body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/media/")) {
                body = media();
                type = "video/mp4";
            } else if (path.startsWith("/img/")) {
                body = Base64.getDecoder().decode(POSTER);
                type = "image/png";
            } else {
                body = sitePage(path, parse(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i), value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static Object[] ok(Object data) {
        return new Object[]{200, "success", data};
    }

    static Object[] fail(int code, String message) {
        return new Object[]{code, message, null};
    }

    static Object[] api(String path, Map<String, String> form, String token, String deviceId) {
        if (path.equals("/api/user/loginUser")) {
            User user = usersByDevice.get(String.valueOf(deviceId));
            if (user == null) {
                user = new User();
                user.id = String.valueOf(nextUserId++);
                user.nickname = "用户" + user.id;
                usersByDevice.put(String.valueOf(deviceId), user);
            }
            String newToken = UUID.randomUUID().toString().replace("-", "");
            usersByToken.put(newToken, user);
            return ok(newToken);
        }
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) return fail(401, "登录已失效，请重新登录");
        String phone = form.getOrDefault("phone", ""), code = form.getOrDefault("code", "");
        boolean vip = user.vipUntil > System.currentTimeMillis();
        int max = FREE_PLAYS + user.credits;
        switch (path) {
            case RISK_PATH: {
                String deviceToken = form.getOrDefault("deviceToken", ""); // no risk: a device token, not replayed
                return ok(String.valueOf(!deviceToken.isEmpty() && usedDeviceTokens.add(deviceToken)));
            }
            case "/api/system/loadingInitialSystemInfo": {
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("appId", "16990");
                ad.put("rewardedVideoAd", "4420000001");
                ad.put("splashAd", "4420000002");
                ad.put("interstitialAd", "4420000004");
                ad.put("feedAd", "4420000005");
                ad.put("bannerAd", "4420000007");
                return ok(Map.of("ad", ad, "system", Map.of("qq", "800012345", "artificialUrl", base + "/help")));
            }
            case "/api/user/findUserInfo": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", user.id);
                info.put("nickname", user.nickname);
                info.put("phone", user.phone);
                info.put("vipTime", user.vipUntil == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.vipUntil)));
                info.put("vip", vip);
                return ok(info);
            }
            case "/api/ad/getAdGrouping":
                return ok(Map.of("grouping", Map.of("channel", "124", "group", "g" + form.getOrDefault("id", ""))));
            case "/api/vip/giftMembership":
                user.vipUntil = Math.max(user.vipUntil, System.currentTimeMillis()) + GIFT_VIP_MILLIS;
                return ok("true");
            case "/api/ad/incentiveCallback":
                user.credits++;
                return ok(String.valueOf(FREE_PLAYS + user.credits));
            case "/api/user/determineWhetherTheVideoCanBePlayed":
                return ok(Map.of("bool", vip || user.bought.size() < max, "played", user.bought.size(), "max", max));
            case "/api/video/buyVideos": {
                String url = form.getOrDefault("url", "");
                if (vip || user.bought.contains(url)) return ok("true");
                if (user.bought.size() >= max) return fail(510, "暂无播放权限");
                user.bought.add(url);
                return ok("true");
            }
            case "/api/video/openPlay":
                return ok(String.valueOf(nextRecordId++));
            case "/api/video/endPlay":
                return ok(remember(user.history, form));
            case "/api/video/addCollect":
                return ok(remember(user.favorites, form));
            case "/api/video/deleteFavorites":
                return ok(String.valueOf(user.favorites.remove(form.getOrDefault("detailLink", "")) != null));
            case "/api/video/historicalRecords":
                return ok(Map.of("list", page(user.history, form)));
            case "/api/video/favoriteList":
                return ok(Map.of("list", page(user.favorites, form)));
            case "/api/user/obtainVerificationCode": {
                if (phone.isEmpty()) return fail(400, "手机号不能为空");
                String[] last = codes.get(phone);
                if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < CODE_RESEND_MILLIS) {
                    return fail(500, "验证码已发送，请稍后再试");
                }
                String sent = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, new String[]{sent, String.valueOf(System.currentTimeMillis())});
                System.out.println("[SMS " + phone + "] 验证码 " + sent);
                return ok("true");
            }
            case "/api/user/bindPhone":
                if (boundByOther(user, phone)) return fail(500, "该手机号已被其他账号绑定");
                if (!checkCode(phone, code)) return fail(400, "验证码错误");
                user.phone = phone;
                return ok("true");
            case "/api/user/unbindPhoneNumber":
                if (user.phone.isEmpty()) return fail(400, "未绑定手机号");
                if (!checkCode(user.phone, code)) return fail(400, "验证码错误");
                user.phone = "";
                return ok("true");
            case "/api/video/videoHomePage":
            case "/api/video/pageFilteringResources":
                return ok(titles(form.getOrDefault("type", ""), form));
            case "/api/video/filterCriteria":
                return ok(TYPES);
            case "/api/searchFor/sourceSiteList":
                return ok(sites(form.getOrDefault("id", ""), form.getOrDefault("keyword", "")));
            case "/api/searchFor/searchList":
                return site(form) == null ? fail(500, "未知站点") : ok(Map.of("results", parseResults(form.getOrDefault("html", ""))));
            case "/api/searchFor/searchEpisodes": {
                if (site(form) == null) return fail(500, "未知站点");
                Map<String, Object> details = parseDetails(form.getOrDefault("html", ""));
                if (details == null) return fail(500, "页面解析失败");
                details.put("collect", user.favorites.containsKey(form.getOrDefault("detailLink", "")));
                return ok(details);
            }
            case "/api/searchFor/searchPlay": {
                if (site(form) == null) return fail(500, "未知站点");
                Matcher m = Pattern.compile("<video[^>]*?src=\"([^\"]+)\"").matcher(form.getOrDefault("html", ""));
                return ok(m.find() ? m.group(1) : null);
            }
            case "/api/system/errorLog": {
                Map<String, String> log = new LinkedHashMap<>();
                for (String key : new String[]{"logContent", "logLevel", "versionCode"}) {
                    log.put(key, form.getOrDefault(key, ""));
                }
                user.errorLogs.add(log);
                System.out.println("[errorLog " + user.id + "] " + log);
                return ok("true");
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    static boolean boundByOther(User user, String phone) {
        for (User other : usersByDevice.values()) {
            if (other != user && !phone.isEmpty() && phone.equals(other.phone)) return true;
        }
        return false;
    }

    static boolean checkCode(String phone, String code) {
        String[] sent = codes.get(phone);
        if (code.isEmpty() || sent == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_VALID_MILLIS) return false;
        codes.remove(phone);
        return true;
    }

    /** Stores a history / favourite entry (most recent first), keyed by its detail link. */
    static String remember(Map<String, Map<String, String>> records, Map<String, String> form) {
        String link = form.getOrDefault("detailLink", "");
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("sourceUrl", link);
        entry.put("sourceTitle", form.getOrDefault("name", ""));
        entry.put("sourceId", form.getOrDefault("sourceId", ""));
        entry.put("sourceIndex", form.getOrDefault("sourceIndex", "0"));
        entry.put("imgUrl", form.getOrDefault("imgUrl", ""));
        records.remove(link);
        records.put(link, entry);
        return "true";
    }

    static <T> List<T> page(List<T> all, Map<String, String> form) {
        int pageNo = Math.max(1, Integer.parseInt(form.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(form.getOrDefault("pageSize", "1000")));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static List<Map<String, String>> page(Map<String, Map<String, String>> records, Map<String, String> form) {
        List<Map<String, String>> list = new ArrayList<>(records.values());
        Collections.reverse(list);
        return page(list, form);
    }

    static List<Map<String, String>> titles(String type, Map<String, String> form) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int t = 0; t < TITLES.length; t++) {
            if (!type.isEmpty() && !type.equals(TITLES[t][1])) continue;
            for (Object[] site : SITES) {
                if (carries(site, t)) {
                    list.add(Map.of("id", (String) site[0], "name", (String) TITLES[t][0], "img_url", base + "/img/" + t + ".png",
                            "update_status", status(t)));
                    break;
                }
            }
        }
        return page(list, form);
    }

    /** The sites, the one asked for first, then those that carry the keyword. */
    static List<Map<String, String>> sites(String id, String keyword) {
        List<Object[]> sorted = new ArrayList<>(Arrays.asList(SITES));
        sorted.sort((a, b) -> Integer.compare(rank(b, id, keyword), rank(a, id, keyword)));
        List<Map<String, String>> list = new ArrayList<>();
        for (Object[] site : sorted) {
            list.add(Map.of("id", (String) site[0], "name", (String) site[1],
                    "searchUrl", base + "/site/" + site[0] + "/search?wd=#{title}"));
        }
        return list;
    }

    static boolean carries(Object[] site, int t) {
        for (int carried : (int[]) site[2]) if (carried == t) return true;
        return false;
    }

    static int rank(Object[] site, String id, String keyword) {
        return (site[0].equals(id) ? 2 : 0) + (!keyword.isEmpty() && search((int[]) site[2], keyword).size() > 0 ? 1 : 0);
    }

    static Object[] site(Map<String, String> form) {
        for (Object[] site : SITES) if (site[0].equals(form.get("sourceId"))) return site;
        return null;
    }

    static List<Integer> search(int[] carried, String keyword) {
        List<Integer> found = new ArrayList<>();
        for (int t : carried) if (((String) TITLES[t][0]).contains(keyword.trim())) found.add(t);
        return found;
    }

    static String status(int t) {
        int episodes = (Integer) TITLES[t][2];
        return episodes == 1 ? "HD" : "更新至" + episodes + "集";
    }

    // ---- the source sites' pages ----

    static String sitePage(String path, Map<String, String> query) {
        String[] p = path.split("/");
        if (path.equals("/help")) return html("客服", "<p>客服QQ：800012345</p>");
        Object[] site = null;
        for (Object[] s : SITES) if (p.length > 3 && p[1].equals("site") && s[0].equals(p[2])) site = s;
        if (site == null) throw new IllegalArgumentException(path);
        StringBuilder out = new StringBuilder();
        if (p[3].equals("search")) {
            String keyword = query.getOrDefault("wd", "");
            out.append("<h1>").append(site[1]).append("</h1><p class=\"keyword\">").append(escape(keyword)).append("</p>\n<ul class=\"results\">\n");
            for (int t : search((int[]) site[2], keyword)) {
                out.append("  <li><a class=\"title\" href=\"").append(base).append("/site/").append(site[0]).append("/detail/").append(t)
                        .append("\">").append(TITLES[t][0]).append("</a> <span>").append(TITLES[t][1]).append("</span></li>\n");
            }
            return html(site[1] + " 搜索", out.append("</ul>").toString());
        }
        int t = Integer.parseInt(p[4]);
        if (!carries(site, t)) throw new IllegalArgumentException(path);
        if (p[3].equals("detail")) {
            out.append("<h1 class=\"name\">").append(TITLES[t][0]).append("</h1>\n<img class=\"poster\" src=\"").append(base)
                    .append("/img/").append(t).append(".png\">\n<p class=\"status\">").append(status(t)).append("</p>\n");
            for (int line = 0; line < LINES.length; line++) {
                out.append("<div class=\"source\" data-name=\"").append(LINES[line]).append("\">\n");
                for (int e = 0; e < (Integer) TITLES[t][2] - (line > 0 && (Integer) TITLES[t][2] > 1 ? 1 : 0); e++) {
                    out.append("  <a class=\"ep\" href=\"").append(base).append("/site/").append(site[0]).append("/play/").append(t)
                            .append("/").append(line).append("/").append(e).append("\">").append(e + 1).append("</a>\n");
                }
                out.append("</div>\n");
            }
            return html((String) TITLES[t][0], out.toString());
        }
        if (p[3].equals("play") && p.length == 7) {
            return html(TITLES[t][0] + " 第" + (Integer.parseInt(p[6]) + 1) + "集", "<video id=\"player\" src=\"" + base + "/media/"
                    + site[0] + "-" + t + "-" + p[5] + "-" + p[6] + ".mp4\" controls></video>");
        }
        throw new IllegalArgumentException(path);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n<body>\n"
                + body + "\n</body>\n</html>\n";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- parsing what the app posts back (the pages above, possibly with their whitespace squeezed) ----

    static List<Map<String, String>> parseResults(String html) {
        List<Map<String, String>> results = new ArrayList<>();
        Matcher m = Pattern.compile("<a class=\"title\" href=\"([^\"]+)\"\\s*>\\s*([^<]*?)\\s*</a>").matcher(html);
        while (m.find()) results.add(Map.of("name", m.group(2), "detail_link", m.group(1)));
        return results;
    }

    static Map<String, Object> parseDetails(String html) {
        Matcher name = Pattern.compile("<h1 class=\"name\">\\s*([^<]*?)\\s*</h1>").matcher(html);
        Matcher poster = Pattern.compile("<img class=\"poster\" src=\"([^\"]*)\"").matcher(html);
        Matcher status = Pattern.compile("<p class=\"status\">\\s*([^<]*?)\\s*</p>").matcher(html);
        if (!name.find()) return null;
        List<Map<String, Object>> sources = new ArrayList<>();
        Matcher source = Pattern.compile("<div class=\"source\" data-name=\"([^\"]*)\"\\s*>(.*?)</div>", Pattern.DOTALL).matcher(html);
        while (source.find()) {
            List<Map<String, String>> episodes = new ArrayList<>();
            Matcher ep = Pattern.compile("<a class=\"ep\" href=\"([^\"]+)\"\\s*>\\s*([^<]*?)\\s*</a>").matcher(source.group(2));
            while (ep.find()) episodes.add(Map.of("number", ep.group(2), "url", ep.group(1)));
            sources.add(Map.of("name", source.group(1), "episodes", episodes));
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("name", name.group(1));
        details.put("img_url", poster.find() ? poster.group(1) : "");
        details.put("info", Map.of("update_status", status.find() ? status.group(1) : ""));
        details.put("source", sources);
        return details;
    }

    /** A valid MP4 of one H.263 track, MEDIA_SECONDS long (a single still frame; players need no more to run it). */
    static byte[] media() {
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
        byte[] frame = {0, 0, (byte) 0x80, 2, 8, 0, 0, 0}; // an H.263 picture header (QCIF, intra)
        byte[] moov = moov(0);
        moov = moov(ftyp.length + moov.length + 8);
        return concat(ftyp, moov, box("mdat", frame));
    }

    static byte[] moov(int frameOffset) {
        int duration = MEDIA_SECONDS * 1000, matrix[] = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] h263 = box("H263", new byte[]{0, 0, 0, 0, 0, 0, 0, 1}, new byte[16], new byte[]{0, (byte) 176, 0, (byte) 144},
                ints(0x480000, 0x480000, 0), new byte[]{0, 1}, new byte[32], new byte[]{0, 24, -1, -1});
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), h263), box("stts", ints(0, 1, 1, duration)),
                box("stsc", ints(0, 1, 1, 1, 1)), box("stsz", ints(0, 8, 1)), box("stco", ints(0, 1, frameOffset)));
        byte[] minf = box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, duration, 0x55c40000)),
                box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), ints(0, 0, 0), new byte[]{0}), minf);
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, duration, 0, 0, 0, 0), ints(matrix), ints(176 << 16, 144 << 16));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, duration, 0x10000, 0x01000000, 0, 0), ints(matrix), new byte[24], ints(2));
        return box("moov", mvhd, box("trak", tkhd, mdia));
    }

    static byte[] box(String type, byte[]... parts) {
        byte[] content = concat(parts);
        return concat(ints(content.length + 8), type.getBytes(StandardCharsets.US_ASCII), content);
    }

    static byte[] ints(int... values) {
        byte[] bytes = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) putInt(bytes, i * 4, values[i]);
        return bytes;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    static void putInt(byte[] bytes, int at, int value) {
        for (int i = 0; i < 4; i++) bytes[at + i] = (byte) (value >>> (24 - 8 * i));
    }
}
