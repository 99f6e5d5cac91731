// Stand-in for the app's backend (tests and local runs only; not the real service). An in-memory HTTPS
// server on the JDK's HttpsServer at 127.0.0.1:443, seeded from stubs/backend/seed.json, answering the
// endpoints the app calls, for all eight host names. Session: cookie SID (any host), one
// csrf token per session, checked on every POST except the two e-mail login calls and /alipay/notify.
// E-mail codes go to stdout and to target/backend-mail.log as lines "<email> <code>".
// A new registration gets the seed's new_user_coupon; a coupon of type percent takes its value's fraction off, others their value.
// System properties: backend.seed (seed file), backend.keystore (PKCS12, password changeit), backend.latestVersion
// (version name served by /api/app/latest, read per request; 1.0.15 gives versionCode 16, as the app counts 1.0.14 = 15),
// backend.latestForce (true: that version is a forced update).
//
// Paths chosen here for calls whose URL is not in the app's code. POSTs carry csrf_token.
// | client call                          | method path                                     | parameters                                  | answer
// | postLogin                            | POST /account/login                             | login_mode=password, identifier, password   | 200 HTML, or 401 HTML on bad credentials
// | deleteCustomRequest                  | POST /api/app/custom/requests/{id}/delete       | -                                           | {ok, message | error}
// | OrderProofUpload, uploadOrderProof   | POST /api/app/player/order/{id}/proof multipart | kind (start, complete or a label), file `file` | {ok, message, url}
// | addLink                              | POST /api/app/orders/{id}/links                 | url                                         | {ok, message}
// | DisputeScreens.loadLinks             | GET  /api/app/orders/{id}/links                 | -                                           | {ok, links:[{url, by, time}]}
// | reportOrder (daily report)           | POST /api/app/player/order/{id}/report          | content                                     | {ok, message}
// | SubmitVerification                   | POST /api/app/player/verify multipart           | real_name, id_number, note, file `front`    | {ok, message, status}
// | fetchRechargeConfig                  | GET  /api/app/recharge/config                   | -                                           | {ok, enabled, min_amount, presets:[n], method}
// | fetchPriceGroups                     | GET  /api/app/prices                            | -                                           | {ok, categories:[{game, category, items:[{task, price}]}]}
// | FetchPrices in searchItems           | GET  /api/app/prices/{text}                     | -                                           | {ok, categories:[{category: a game, items:[{task, price}]}]}: the services whose game, category or name holds the text
// | fetchCustomerOrders                  | GET  /api/app/orders  (customer's orders)       | -                                           | {ok, orders:[{id, no, game, task, price, status, paid, player_name,
// |                                      |                                                 |                                             |   customer_name, created_at, remark, login_type, server_region, account, rating, comment}]}
// | fetchGames                           | GET  /api/app/games                             | -                                           | {ok, games:[{name, logo}]}
// | uploadEvidence                       | POST <path given by the caller> multipart       | caller's fields + one file                  | {ok, message | error}
// | fetchClaimableOrders / fetchPlayerOrders | = GET /api/app/player/pending / GET /api/app/player/orders
// | fetchNotifications                   | = GET /api/app/notifications ({unread, notifications})
// | Alipay's server notice (stand-in)    | POST /alipay/notify (no csrf)                   | out_trade_no, trade_status=TRADE_SUCCESS    | text "success" / "fail": marks an order_string paid
// | tests' setting (stand-in only)       | POST /stand-in/latest (no csrf)                 | version_name, force (blank: the seed's)     | {ok}: sets backend.latestVersion and
// |                                      |                                                 |                                             |   backend.latestForce, which /api/app/latest serves
// Security reports are kept in memory and written to stdout (target/backend.log) as lines "security report {json}", and violation reports
// (/api/app/report) as lines "violation report {json}".
// Also served: GET /customer/pay/{id} (HTML behind the pay_url of POST /api/order/submit, whose id StateSetterLambda(21) reads), GET /api/app/files/{id} (uploaded images), GET /download/*.apk (the url /api/app/latest gives).
package backend;

import backend.Json.M;
import com.sun.net.httpserver.*;
import javax.net.ssl.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import static java.nio.charset.StandardCharsets.*;

@SuppressWarnings("unchecked")
public final class Server {
    private static HttpsServer server;
    private static final Object LOCK = new Object();
    private static final SecureRandom RND = new SecureRandom();
    private static final Map<String, M> sessions = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();   // e-mail -> last code sent
    private static final Map<Integer, byte[]> files = new HashMap<>();  // uploaded images
    private static final Set<String> NO_CSRF = Set.of("POST /api/app/login/email", "POST /api/app/login/email/send_code", "POST /alipay/notify", "POST /stand-in/latest");
    private static final String UNPAID = "待支付", WAITING = "待接单", DOING = "进行中", CHECKING = "待验收", DONE = "已完成", CANCELLED = "已取消";
    private static M db;
    private static int seq = 1000;

    public static synchronized void start() {
        if (server != null) return;
        HttpsServer s;
        try {
            s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 64);
        } catch (BindException e) {
            return;  // port 443 is taken: another instance serves
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            db = (M) Json.read(Files.readString(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"))));
            for (M o : L("orders")) {
                if (!o.containsKey("income")) o.put("income", r2(o.d("price") * C().d("player_share")));
                if (!o.b("paid")) o.put("pay_deadline", System.currentTimeMillis() + C().i("pay_minutes") * 60_000L);
            }
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("backend.keystore", "target/backend.p12")))) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", Server::handle);
            s.setExecutor(Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
            Thread t = new Thread(s::start);  // the JDK's dispatcher thread inherits daemon status from the thread that starts it
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
            System.out.println("backend stand-in: https://127.0.0.1:443");
        } catch (Exception e) {
            s.stop(0);
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request plumbing

    private record Raw(int code, String type, byte[] body) {}
    private static final class Biz extends RuntimeException { Biz(String m) { super(m, null, false, false); } }

    private final String method, path;
    private final Map<String, List<String>> form = new HashMap<>();
    private final Map<String, byte[]> upload = new LinkedHashMap<>();
    private final List<Integer> ids = new ArrayList<>();
    private M sess;
    private String newSid;

    private static void handle(HttpExchange x) throws IOException {
        byte[] body = x.getRequestBody().readAllBytes();
        Server r; Object out;
        synchronized (LOCK) { r = new Server(x, body); out = r.dispatch(); }
        Raw raw = out instanceof Raw w ? w : new Raw(200, "application/json; charset=utf-8", Json.write(out).getBytes(UTF_8));
        if (r.newSid != null) x.getResponseHeaders().add("Set-Cookie", "SID=" + r.newSid + "; Path=/; HttpOnly");
        x.getResponseHeaders().set("Content-Type", raw.type);
        x.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream o = x.getResponseBody()) { o.write(raw.body); }
    }

    private Server(HttpExchange x, byte[] body) {
        method = x.getRequestMethod();
        path = x.getRequestURI().getRawPath();
        parse(x.getRequestURI().getRawQuery());
        String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
        if (ct.startsWith("multipart/")) multipart(new String(body, ISO_8859_1), "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else parse(new String(body, UTF_8));
        for (String c : x.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            Matcher m = Pattern.compile("(?:^|;)\\s*SID=([^;\\s]+)").matcher(c);
            if (m.find() && sessions.containsKey(m.group(1))) sess = sessions.get(m.group(1));
        }
        if (sess == null) sessions.put(newSid = hex(), sess = m("csrf", hex()));
    }

    private void parse(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), v = e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8);
            form.computeIfAbsent(k, z -> new ArrayList<>()).add(v);
        }
    }

    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, h).contains("filename=")) upload.put(n.group(1), v.getBytes(ISO_8859_1));
            else form.computeIfAbsent(n.group(1), z -> new ArrayList<>()).add(new String(v.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private Object dispatch() {
        try {
            return route();
        } catch (Biz e) {
            return m("ok", false, "success", false, "error", e.getMessage(), "message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Raw(500, "application/json; charset=utf-8", Json.write(m("ok", false, "error", "服务器开小差了，稍后再试")).getBytes(UTF_8));
        }
    }

    // ---------------------------------------------------------------- routes

    private Object route() {
        StringBuilder kb = new StringBuilder(method).append(' ');
        String[] seg = path.split("/");
        for (String s : seg) if (!s.isEmpty()) {
            boolean n = s.matches("\\d{1,9}");
            if (n) ids.add(Integer.parseInt(s));
            kb.append('/').append(n ? "#" : s);
        }
        String k = kb.toString();
        if (method.equals("POST") && !NO_CSRF.contains(k) && !p("csrf_token").equals(sess.s("csrf"))) throw new Biz("页面已过期，请刷新后重试");
        if (k.startsWith("GET /api/app/prices/")) return prices(URLDecoder.decode(seg[seg.length - 1], UTF_8));
        if (k.startsWith("GET /download/")) return new Raw(200, "application/vnd.android.package-archive", ("PK stand-in apk " + path).getBytes(UTF_8));
        M u = me();
        return switch (k) {
            // ---- account and session
            case "GET /account/login" -> html(200, "<form method=\"post\" action=\"/account/login\"><input type=\"hidden\" name=\"csrf_token\" value=\""
                    + sess.s("csrf") + "\"><input type=\"hidden\" name=\"login_mode\" value=\"password\"><input name=\"identifier\"><input type=\"password\" name=\"password\"></form>");
            case "POST /account/login" -> {
                String id = p("identifier").trim();
                M x = users().stream().filter(v -> id.equalsIgnoreCase(v.s("email")) || id.equals(v.s("phone"))).findFirst().orElse(null);
                if (!p("login_mode").equals("password") || x == null || !x.s("password").equals(p("password"))) yield html(401, "邮箱、手机号或密码不对");
                sess.put("uid", x.i("id"));
                yield html(200, "登录成功");
            }
            case "POST /api/app/login/email/send_code" -> {
                need(userBy("email", p("email").trim()) != null, "该邮箱还没有注册");
                yield sendCode(p("email").trim());
            }
            case "POST /api/app/login/email" -> {
                M x = userBy("email", p("email").trim());
                need(x != null && useCode(p("email").trim(), p("code").trim()), "验证码不对或已过期");
                sess.put("uid", x.i("id"));
                yield ok("message", "登录成功");
            }
            case "POST /api/app/register/send_code" -> {
                need(p("email").contains("@"), "邮箱格式不对");
                need(userBy("email", p("email").trim()) == null, "该邮箱已注册，请直接登录");
                yield sendCode(p("email").trim());
            }
            case "POST /api/app/register" -> register();
            case "POST /api/app/account/email/send" -> {
                String e = p("email").trim();
                need(e.contains("@"), "邮箱格式不对");
                need(userBy("email", e) == null || userBy("email", e) == login(), "该邮箱已绑定其他账号");
                yield sendCode(e);
            }
            case "POST /api/app/account/email/verify" -> {
                M me = login();
                need(useCode(p("email").trim(), p("code").trim()), "验证码不对或已过期");
                me.put("email", p("email").trim());
                yield ok("message", "邮箱已绑定");
            }
            case "POST /api/app/account/password/send_code" -> {
                M me = login();
                need(me.s("password").equals(p("current_password")), "当前密码不对");
                need(!me.s("email").isEmpty(), "请先绑定邮箱");
                yield sendCode(me.s("email"));
            }
            case "POST /api/app/account/password/change" -> {
                M me = login();
                need(me.s("password").equals(p("current_password")), "当前密码不对");
                need(p("new_password").length() >= 6, "新密码至少 6 位");
                need(p("new_password").equals(p("confirm_password")), "两次输入的新密码不一致");
                need(useCode(me.s("email"), p("code").trim()), "验证码不对或已过期");
                me.put("password", p("new_password"));
                yield ok("message", "密码已修改");
            }
            case "POST /api/app/account/cancel" -> {
                M me = login();
                need(me.s("phone").equals(p("confirm_phone").trim()) && me.s("password").equals(p("confirm_password")), "手机号或密码不对");
                need(where("orders", o -> (o.i("customer_id") == me.i("id") || o.i("player_id") == me.i("id")) && is(o, WAITING, DOING, CHECKING)).isEmpty(), "还有未完成的订单，暂不能注销");
                users().remove(me);
                sess.remove("uid");
                yield ok("message", "账号已注销");
            }
            // ---- customer
            case "GET /api/app/me" -> u == null ? m("ok", false, "error", "未登录") : ok("customer", customer(u));
            case "POST /api/app/customer/apply-player" -> {
                M me = login();
                need(!me.b("is_player"), "你已经是打手了");
                me.with("is_player", true, "player_name", me.s("name"), "player_level", 1, "credit", 100, "income_mode", "按单结算");
                yield ok("message", "已开通打手身份，完成实名、保证金和协议后即可接单");
            }
            case "GET /api/app/coupons" -> m("ok", true, "coupons", ofMe("coupons", "user_id").stream().filter(c -> !c.b("used") && c.s("valid_date").compareTo(today()) >= 0).toList());
            // ---- catalog and customer orders
            case "GET /api/order/form" -> {
                M pd = new M();
                for (M g : L("games")) pd.put(g.s("name"), where("services", sv -> sv.s("game").equals(g.s("name"))).stream()
                        .map(sv -> m("task_type", sv.s("task"), "price", sv.d("price"), "category", sv.s("category"))).toList());
                yield ok("games", L("games").stream().map(g -> g.s("name")).toList(), "price_data", pd, "member_discount", discount(u),
                        "full_reduce_threshold", C().d("full_reduce_threshold"), "full_reduce_amount", C().d("full_reduce_amount"), "csrf_token", sess.s("csrf"));
            }
            case "POST /api/order/submit" -> {
                M me = login(), sv = service(p("game"), p("task_type"));
                need(sv != null, "该服务暂未开放");
                M o = newOrder(me, "boost", p("game"), p("task_type"), charge(me, sv.d("price"), p("coupon_code")), p("description"));
                o.with("server_region", p("server_region"), "game_account", p("game_account"), "login_method", p("login_method"), "game_password", p("game_password"),
                        "expected_choice", p("expected_choice"), "managed_days", p("managed_days"));
                yield ok("order_id", o.i("id"), "order_no", o.s("no"), "pay_url", "/customer/pay/" + o.i("id"));
            }
            case "GET /customer/pay/#" -> {
                M o = own(id(0));
                yield html(200, "订单 " + o.s("no") + "：" + o.s("task") + "，" + o.s("status") + "，待付 ￥" + fmt(needPay(o)));
            }
            case "POST /api/app/peiwan/order" -> peiwan();
            case "GET /api/app/orders" -> ok("orders", ofMe("orders", "customer_id").stream().map(o -> m("id", o.i("id"),
                    "no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "price", o.d("price"), "status", o.s("status"), "paid", o.b("paid"),
                    "player_name", o.i("player_id") > 0 ? pname(o.i("player_id")) : null, "customer_name", name(o.i("customer_id")), "created_at", o.s("created_at"),
                    "remark", o.s("notes"), "login_type", o.s("login_method"), "server_region", o.s("server_region"), "account", o.s("game_account"),
                    "rating", o.i("rating") > 0 ? o.i("rating") : null, "comment", o.s("comment"))).toList());
            case "GET /api/app/orders/#" -> {
                M o = party(id(0));
                yield ok("order", m("id", o.i("id"), "no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "status", o.s("status"), "price", o.d("price"),
                        "shots", o.l("shots").stream().map(sh -> m("label", label(sh.s("kind")), "url", sh.s("url"))).toList(), "reports", o.l("reports"),
                        "videos", o.get("recordings") == null ? List.of() : o.get("recordings"), "rating", o.i("rating"), "comment", o.s("comment"),
                        "notes", o.s("notes"), "server_region", o.s("server_region"), "created", o.s("created_at")));
            }
            case "GET /api/app/orders/query" -> {
                M me = login();
                M o = where("orders", x -> x.s("no").equalsIgnoreCase(p("no").trim()) && (x.i("customer_id") == me.i("id") || x.i("player_id") == me.i("id")))
                        .stream().findFirst().orElseThrow(() -> new Biz("没有找到这个订单"));
                yield ok("order", m("id", o.i("id"), "no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "status", o.s("status"), "price", o.d("price"), "time", o.s("created_at")));
            }
            case "POST /api/app/orders/#/rate" -> {
                M o = own(id(0));
                need(is(o, DONE), "订单完成后才能评价");
                need(o.i("rating") == 0, "已经评价过了");
                int r = (int) num("rating");
                need(r >= 1 && r <= 5, "请选择 1-5 星");
                o.with("rating", r, "comment", p("comment").trim());
                yield ok("message", "感谢评价");
            }
            case "POST /api/app/orders/#/confirm_accept" -> {
                M o = own(id(0));
                need(is(o, CHECKING), "打手还没有提交验收");
                M pl = user(o.i("player_id"));
                o.with("status", DONE, "done_at", now());
                if (pl != null) {
                    ledger(pl, "收入", o.d("income"), "订单 " + o.s("no") + " 验收结算");
                    note(pl.i("id"), "order", "订单 " + o.s("no") + " 已验收，收益 ￥" + fmt(o.d("income")) + " 已入账", o.i("id"));
                }
                yield ok("message", "已确认验收，打手收益自动结算");
            }
            case "GET /api/app/prices" -> prices("");
            case "GET /api/app/games" -> ok("games", L("games").stream().map(g -> m("name", g.s("name"), "logo", g.s("logo"))).toList());
            case "GET /api/app/custom/requests" -> ok("requests", ofMe("customs", "customer_id").stream().map(c -> m("id", c.i("id"),
                    "no", c.s("no"), "game", c.s("game"), "task", c.s("task"), "notes", c.s("notes"), "price", c.d("price"), "status", c.s("status"),
                    "player", c.i("player_id") > 0 ? pname(c.i("player_id")) : "", "created_at", c.s("created_at"))).toList());
            case "POST /api/app/custom/requests" -> {
                M me = login();
                double price = num("offered_price");
                need(!p("game").isBlank() && !p("task_type").isBlank() && !p("description").isBlank() && price > 0, "任务、描述、价格都要填");
                int id = ++seq;
                L("customs").add(m("id", id, "no", String.format("CR%d%06d", Year.now().getValue(), id), "customer_id", me.i("id"), "player_id", 0, "game", p("game").trim(),
                        "task", p("task_type").trim(), "notes", p("description").trim(), "price", r2(price), "status", WAITING, "created_at", now()));
                yield ok("message", "需求已发布，等打手接单");
            }
            case "POST /api/app/custom/requests/#/delete" -> {
                M c = custom(id(0));
                need(is(c, WAITING), "已有打手接单，不能删除");
                L("customs").remove(c);
                yield ok("message", "已删除");
            }
            case "POST /api/app/custom/requests/#/pay" -> {
                M c = custom(id(0));
                need(!is(c, WAITING), "还没有打手接单");
                need(!is(c, "已支付"), "这个需求已经付过款了");
                M o = find("orders", c.i("order_id"));
                if (o == null || is(o, CANCELLED)) {
                    o = newOrder(login(), "custom", c.s("game"), c.s("task"), c.d("price"), c.s("notes"));
                    o.with("player_id", c.i("player_id"), "custom_id", c.i("id"));
                    c.put("order_id", o.i("id"));
                }
                yield ok("order_id", o.i("id"), "message", "支付单已创建");
            }
            case "GET /api/app/players/hot" -> m("ok", true, "items", users().stream().filter(x -> x.b("is_player"))
                    .filter(x -> p("q").isBlank() || x.s("player_name").contains(p("q").trim()) || x.s("preferred_games").contains(p("q").trim()))
                    .map(Server::card).sorted(Comparator.comparingInt((M c) -> -c.i("completed"))).toList());
            case "GET /api/app/player/#" -> {
                M pl = user(id(0));
                need(pl != null && pl.b("is_player"), "打手不存在");
                M c = card(pl);
                c.put("reviews", where("orders", o -> o.i("player_id") == pl.i("id") && o.i("rating") > 0).stream().map(o -> m("rating", o.i("rating"), "comment", o.s("comment"))).toList());
                yield ok("player", c, "prices", where("player_prices", x -> x.i("player_id") == pl.i("id")).stream().map(x -> m("game", x.s("game"), "task", x.s("task"), "price", x.d("price"))).toList());
            }
            // ---- player side
            case "GET /api/app/player/profile" -> ok("profile", profile(player()));
            case "POST /api/app/player/profile" -> {
                M me = player();
                need(!p("player_name").isBlank(), "请填写打手昵称");
                need(p("phone").isBlank() || me.s("phone").isEmpty() || p("phone").trim().equals(me.s("phone")), "手机号已锁定，不能修改");
                for (String f : List.of("player_name", "wechat", "preferred_games", "intro_sentence", "live_room_url", "equipment_desc")) me.put(f, p(f).trim());
                if (me.s("phone").isEmpty()) me.put("phone", p("phone").trim());
                me.put("accepts_peiwan", p("accepts_peiwan").equals("1"));
                if (upload.containsKey("avatar")) me.put("avatar", store(upload.get("avatar")));
                if (upload.containsKey("environment_photos")) me.add("env_photo_count", 1);
                if (upload.containsKey("equipment_photos")) me.add("equip_photo_count", 1);
                yield ok("message", "已保存");
            }
            case "GET /api/app/player/orders" -> ok("orders", ofPlayer("orders", "player_id").stream().map(o -> m("id", o.i("id"),
                    "no", o.s("no"), "server_region", o.s("server_region"), "game", o.s("game"), "task", o.s("task"), "income", o.d("income"),
                    "status", o.s("status"), "created_at", o.s("created_at"))).toList());
            case "GET /api/app/player/pending" -> {
                M me = player();
                yield ok("orders", where("orders", o -> claimable(o, me)).stream().map(o -> m("id", o.i("id"), "no", o.s("no"), "server_region", o.s("server_region"),
                        "game", o.s("game"), "task", o.s("task"), "income", o.d("income"), "created_at", o.s("created_at"), "notes", o.s("notes"))).toList());
            }
            case "POST /api/app/player/claim/#" -> {
                M me = claimer(), o = find("orders", id(0));
                need(o != null && claimable(o, me), "订单已被接走或不存在");
                o.with("player_id", me.i("id"), "status", DOING, "claimed_at", now());
                note(o.i("customer_id"), "order", "订单 " + o.s("no") + " 已由打手「" + me.s("player_name") + "」接单", o.i("id"));
                yield ok("message", "接单成功");
            }
            case "GET /api/app/player/custom/pending" -> {
                M me = player();
                yield ok("requests", where("customs", c -> is(c, WAITING) && c.i("customer_id") != me.i("id")).stream().map(c -> m("id", c.i("id"), "no", c.s("no"),
                        "game", c.s("game"), "task", c.s("task"), "notes", c.s("notes"), "price", c.d("price"), "created_at", c.s("created_at"))).toList());
            }
            case "POST /api/app/player/custom/claim/#" -> {
                M me = claimer(), c = find("customs", id(0));
                need(c != null && is(c, WAITING), "需求已被接走或已删除");
                need(c.i("customer_id") != me.i("id"), "不能接自己的需求");
                c.with("player_id", me.i("id"), "status", "已接单");
                M o = newOrder(user(c.i("customer_id")), "custom", c.s("game"), c.s("task"), c.d("price"), c.s("notes"));
                o.with("player_id", me.i("id"), "custom_id", c.i("id"));
                c.put("order_id", o.i("id"));
                note(c.i("customer_id"), "custom", "你的需求「" + c.s("task") + "」已由打手「" + me.s("player_name") + "」接单，请付款", 0);
                yield ok("message", "接单成功，等顾客付款");
            }
            case "GET /api/app/player/order/#" -> {
                M o = mine(id(0));
                yield ok("order", m("id", o.i("id"), "no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "status", o.s("status"), "income", o.d("income"),
                        "notes", o.s("notes"), "start_screenshot", shot(o, "start"), "complete_screenshot", shot(o, "complete"),
                        "require_report", is(o, DOING) && o.l("reports").stream().noneMatch(r -> r.s("date").equals(today())),
                        "reports", o.l("reports").stream().map(r -> m("date", r.s("date"), "content", r.s("content"))).toList(),
                        "recordings", o.get("recordings") == null ? List.of() : o.get("recordings")));
            }
            case "POST /api/app/player/order/#/accept" -> {
                M o = mine(id(0));
                need(is(o, DOING), "订单不在进行中，不能提交验收");
                o.with("status", CHECKING, "submitted_at", now());
                note(o.i("customer_id"), "order", "订单 " + o.s("no") + " 已提交验收，请尽快确认", o.i("id"));
                yield ok("message", "已提交，等待顾客验收");
            }
            case "POST /api/app/player/order/#/recording" -> {
                M o = mine(id(0));
                need(p("url").trim().matches("https?://\\S+"), "录屏链接要以 http 开头");
                ((List<Object>) o.computeIfAbsent("recordings", z -> new ArrayList<>())).add(p("url").trim());
                yield ok("message", "录屏已提交");
            }
            case "POST /api/app/player/order/#/proof" -> {
                M o = mine(id(0));
                need(is(o, DOING, CHECKING), "订单不在进行中");
                String url = store(file());
                o.l("shots").add(m("kind", p("kind").isBlank() ? "截图" : p("kind").trim(), "url", url, "time", now()));
                yield ok("message", "截图已上传", "url", url);
            }
            case "POST /api/app/player/order/#/report" -> {
                M o = mine(id(0));
                need(is(o, DOING), "订单不在进行中");
                need(!p("content").isBlank(), "先写今天做了什么");
                o.l("reports").add(m("id", ++seq, "date", today(), "content", p("content").trim(), "shot", "", "time", now()));
                yield ok("message", "汇报已提交");
            }
            case "GET /api/app/player/tasks" -> m("ok", true, "items", ofPlayer("tasks", "player_id"));
            case "POST /api/app/player/tasks" -> {
                M me = player();
                double price = num("player_price");
                need(!p("game").isBlank() && !p("task_type").isBlank() && price > 0, "游戏、任务、价格都要填");
                L("tasks").add(m("id", ++seq, "player_id", me.i("id"), "game", p("game").trim(), "task", p("task_type").trim(), "price", r2(price),
                        "note", p("note").trim(), "status", "待审核", "time", now()));
                yield ok("message", "已提交，等待审核");
            }
            case "GET /api/app/player/prices" -> m("ok", true, "items", ofPlayer("player_prices", "player_id"));
            case "POST /api/app/player/prices" -> {
                M me = player();
                need(!p("game").isBlank() && !p("task").isBlank() && num("price") > 0, "游戏、任务、价格都要填");
                need(me.s("password").equals(p("password")), "登录密码不对");
                setPrice(me, p("game").trim(), p("task").trim(), num("price"));
                yield ok("message", "已保存");
            }
            case "POST /api/app/player/prices/import" -> {
                M me = player();
                int n = 0;
                for (String line : new String(file(), UTF_8).split("\\R")) {
                    String[] t = line.trim().split("\\s+");
                    if (t.length < 3 || !t[t.length - 1].matches("\\d+(\\.\\d+)?")) continue;
                    setPrice(me, t[0], String.join(" ", Arrays.copyOfRange(t, 1, t.length - 1)), Double.parseDouble(t[t.length - 1]));
                    n++;
                }
                need(n > 0, "没有识别到价格（每行：游戏 任务 价格）");
                yield ok("message", "已导入 " + n + " 条价格");
            }
            case "GET /api/app/player/onboarding" -> {
                M me = player();
                yield ok("employment", me.s("employment"), "education", me.get("education"), "levels", me.l("levels"), "feedbacks", me.l("feedbacks"),
                        "reports", where("orders", o -> o.i("player_id") == me.i("id")).stream().flatMap(o -> o.l("reports").stream()
                                .map(r -> m("id", r.i("id"), "order_id", o.i("id"), "content", r.s("content"), "time", r.s("time")))).toList());
            }
            case "POST /api/app/player/employment" -> {
                need(!p("employment_type").isBlank(), "请选择工作类型");
                player().put("employment", p("employment_type").trim());
                yield ok("message", "已保存");
            }
            case "POST /api/app/player/education" -> {
                M me = player();
                need(!p("school_name").isBlank(), "填学校名称");
                store(file());
                me.put("education", m("status", "审核中", "level", p("education_level"), "school", p("school_name").trim(), "major", p("major").trim(),
                        "enrollment_year", p("enrollment_year"), "note", ""));
                yield ok("message", "学历已提交，等待审核");
            }
            case "POST /api/app/player/game-level" -> {
                M me = player();
                need(!p("game_name").isBlank() && !p("game_level").isBlank(), "请填写游戏和等级");
                store(file());
                me.l("levels").add(m("id", ++seq, "game", p("game_name").trim(), "server", p("server_name").trim(), "level", p("game_level").trim(), "status", "审核中", "note", ""));
                yield ok("message", "等级截图已提交，等待审核");
            }
            case "GET /api/app/player/income" -> {
                M me = player();
                yield ok("balance", me.d("player_balance"), "items", desc(where("ledger", l -> l.i("user_id") == me.i("id"))));
            }
            // ---- payments
            case "GET /api/app/pay/#" -> {
                M o = own(id(0));
                M pay = m("order_id", o.i("id"), "order_no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "price", o.d("price"), "balance", u.d("balance"),
                        "balance_used", o.d("balance_used"), "need_pay", needPay(o), "online_enabled", C().b("alipay_enabled"), "status", o.s("status"));
                if (!o.b("paid")) pay.put("seconds_left", Math.max(0, (long) (o.d("pay_deadline") - System.currentTimeMillis()) / 1000));
                yield ok("pay", pay);
            }
            case "POST /api/app/pay/#/app" -> {
                M o = payable(id(0));
                yield ok("order_string", alipay(u, "order", o.i("id"), needPay(o), "订单 " + o.s("no")).s("order_string"));
            }
            case "POST /api/app/pay/#/balance" -> {
                M o = payable(id(0));
                double due = needPay(o), use = num("balance_used");
                if (!(use > 0) || use > due) use = due;
                need(u.d("balance") + 1e-9 >= use, "余额不足，请先充值或用支付宝支付");
                u.add("balance", -use);
                o.add("balance_used", use);
                o.add("paid_amount", use);
                spend(u, use, "余额", "订单 " + o.s("no"));
                if (needPay(o) <= 0) paidOrder(o);
                yield ok("paid", o.b("paid"), "balance", u.d("balance"), "balance_used", o.d("balance_used"), "need_pay", needPay(o), "message", o.b("paid") ? "支付成功" : "已抵扣");
            }
            case "POST /api/app/recharge" -> {
                M me = login();
                double a = r2(num("amount"));
                need(a >= C().d("recharge_min"), "充值金额至少 " + fmt(C().d("recharge_min")) + " 元");
                M r = m("id", ++seq, "user_id", me.i("id"), "amount", a, "method", "支付宝", "status", "pending", "time", now());
                L("recharges").add(r);
                yield ok("order_string", alipay(me, "recharge", r.i("id"), a, "余额充值").s("order_string"));
            }
            case "GET /api/app/recharge/records" -> m("ok", true, "items", ofMe("recharges", "user_id"));
            case "GET /api/app/recharge/config" -> ok("enabled", C().b("alipay_enabled"), "min_amount", C().d("recharge_min"), "presets", C().get("recharge_presets"), "method", "支付宝");
            case "POST /api/app/player/deposit/pay" -> {
                M me = player();
                double top = r2(C().d("deposit_required") - me.d("deposit"));
                need(top > 0, "保证金已缴足");
                yield ok("order_string", alipay(me, "deposit", me.i("id"), top, "打手保证金").s("order_string"));
            }
            case "POST /alipay/notify" -> {
                M pay = L("alipay").stream().filter(a -> a.s("no").equals(p("out_trade_no"))).findFirst().orElse(null);
                // Only out_trade_no and trade_status are read, and no signature or amount is
                // checked, whereas Alipay's own notices carry sign, sign_type and total_amount.
                if (pay == null || !pay.s("status").equals("pending") || !p("trade_status").equals("TRADE_SUCCESS")) yield new Raw(400, "text/plain", "fail".getBytes(UTF_8));
                alipayPaid(pay);
                yield new Raw(200, "text/plain", "success".getBytes(UTF_8));
            }
            // ---- wallets
            case "GET /api/app/wallet" -> {
                M me = login();
                yield ok("balance", me.d("balance"), "total_spent", me.d("total_spent"),
                        "recharges", desc(where("recharges", r -> r.i("user_id") == me.i("id"))), "payments", where("spending", s -> s.i("user_id") == me.i("id")));
            }
            case "GET /api/app/player/wallet" -> {
                M me = player();
                List<M> w = where("withdrawals", x -> x.i("user_id") == me.i("id"));
                yield ok("wallet", m("balance", me.d("player_balance"), "available", me.d("player_balance"),
                        "held_income", sum(where("orders", o -> o.i("player_id") == me.i("id") && is(o, CHECKING)), "income"), "hold_days", C().i("hold_days"),
                        "deposit", me.d("deposit"), "total_withdrawn", sum(w.stream().filter(x -> is(x, "已到账")).toList(), "amount"), "frozen", me.b("frozen"),
                        "alipay_account", me.s("alipay_account"), "alipay_name", me.s("alipay_name"), "withdraw_error", me.b("frozen") ? "账户已冻结，暂不能提现" : "",
                        "pending_withdraw", sum(w.stream().filter(x -> is(x, "处理中")).toList(), "amount"),
                        "transactions", desc(where("ledger", l -> l.i("user_id") == me.i("id"))).stream().map(l -> m("type", l.s("type"), "amount", l.d("amount"),
                                "time", l.s("time"), "note", l.s("reason"))).toList()));
            }
            case "POST /api/app/player/withdraw" -> {
                M me = player();
                double a = r2(num("amount"));
                need(!me.b("frozen"), "账户已冻结，暂不能提现");
                need(p("confirm_identity_ownership").equals("1"), "请确认收款账户是本人的");
                need(!p("alipay_account").isBlank() && !p("alipay_name").isBlank(), "请填写支付宝账号和姓名");
                need(me.s("password").equals(p("password")), "登录密码不对");
                need(a >= C().d("withdraw_min"), "提现金额至少 " + fmt(C().d("withdraw_min")) + " 元");
                need(a <= me.d("player_balance"), "可提现余额不足");
                double tax = r2(a * C().d("withdraw_tax_rate"));
                me.with("alipay_account", p("alipay_account").trim(), "alipay_name", p("alipay_name").trim());
                ledger(me, "提现", -a, "提现到支付宝");
                L("withdrawals").add(m("id", ++seq, "user_id", me.i("id"), "amount", a, "tax", tax, "net", r2(a - tax), "status", "处理中", "method", "支付宝", "time", now()));
                yield ok("message", "提现申请已提交，1-3 个工作日到账");
            }
            case "GET /api/app/player/withdrawals" -> m("ok", true, "items", ofPlayer("withdrawals", "user_id"));
            case "GET /api/app/player/deposit" -> {
                M me = player();
                double req = C().d("deposit_required"), top = Math.max(0, r2(req - me.d("deposit")));
                yield ok("deposit", m("required", req, "balance", me.d("deposit"), "top_up", top, "paid", top <= 0));
            }
            // ---- disputes and reports
            case "GET /api/app/disputes" -> {
                M me = login();
                String who = p("role").equals("player") ? "player_id" : "customer_id";
                yield ok("disputes", desc(where("disputes", d -> d.i(who) == me.i("id"))).stream().map(d -> m("id", d.i("id"), "order_no", d.s("order_no"),
                        "game", d.s("game"), "task", d.s("task"), "reason", d.s("reason"), "status", d.s("status"), "created_at", d.s("created_at"))).toList());
            }
            case "GET /api/app/disputes/public" -> m("ok", true, "items", desc(L("disputes")).stream().map(d -> m("id", d.i("id"), "reason", d.s("reason"),
                    "status", d.s("status"), "result", d.s("result"), "game", d.s("game"), "task", d.s("task"), "time", d.s("created_at"),
                    "votes_customer", votes(d, "customer"), "votes_player", votes(d, "player"), "can_vote", canVote(d, u), "my_vote", myVote(d, u))).toList());
            case "GET /api/app/disputes/#" -> {
                M d = find("disputes", id(0)), me = login();
                need(d != null && (d.i("customer_id") == me.i("id") || d.i("player_id") == me.i("id")), "申诉不存在");
                yield ok("dispute", m("order_no", d.s("order_no"), "reason", d.s("reason"), "status", d.s("status"), "description", d.s("description"),
                        "player_statement", d.s("player_statement"), "appeal_statement", d.s("appeal_statement"), "admin_note", d.s("admin_note"), "admin_result", d.s("admin_result")));
            }
            case "GET /api/app/disputes/#/public" -> {
                M d = find("disputes", id(0));
                need(d != null, "申诉不存在");
                yield ok("dispute", m("id", d.i("id"), "reason", d.s("reason"), "description", d.s("description"), "status", d.s("status"), "result", d.s("result"),
                                "admin_note", d.s("admin_note"), "player_statement", d.s("player_statement"), "order_no", d.s("order_no"), "game", d.s("game"),
                                "task", d.s("task"), "created", d.s("created_at")),
                        "votes", m("customer", votes(d, "customer"), "player", votes(d, "player")), "can_vote", canVote(d, u), "my_vote", myVote(d, u),
                        "is_party", u != null && (d.i("customer_id") == u.i("id") || d.i("player_id") == u.i("id")));
            }
            case "POST /api/app/disputes/#/vote" -> {
                M d = find("disputes", id(0)), me = login();
                need(d != null && canVote(d, me), "不能对这个申诉投票");
                need(p("choice").equals("customer") || p("choice").equals("player"), "请选择支持哪一方");
                ((Map<String, Object>) d.computeIfAbsent("votes", z -> new M())).put(String.valueOf(me.i("id")), p("choice"));
                yield ok("message", "投票成功");
            }
            case "POST /api/app/orders/#/dispute" -> {
                M o = party(id(0)), me = login();
                need(!p("reason").isBlank(), "请选择申诉原因");
                need(where("disputes", d -> d.i("order_id") == o.i("id") && is(d, "处理中")).isEmpty(), "这个订单已有处理中的申诉");
                boolean byPlayer = o.i("player_id") == me.i("id");
                L("disputes").add(m("id", ++seq, "order_id", o.i("id"), "order_no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "customer_id", o.i("customer_id"),
                        "player_id", o.i("player_id"), "by", me.i("id"), "reason", p("reason").trim(), "description", p("description").trim(), "status", "处理中",
                        "result", "", "player_statement", byPlayer ? p("description").trim() : "", "appeal_statement", "", "admin_note", "", "admin_result", "",
                        "created_at", now(), "votes", new M()));
                note(byPlayer ? o.i("customer_id") : o.i("player_id"), "dispute", "订单 " + o.s("no") + " 有新的申诉：" + p("reason").trim(), o.i("id"));
                yield ok("message", "申诉已提交，客服会尽快处理");
            }
            case "POST /api/app/report" -> {
                M me = login();
                need(!p("reason").isBlank() && !(p("reported_id").isBlank() && p("reported_name").isBlank()), "请填写举报对象和原因");
                M r = m("id", ++seq, "user_id", me.i("id"), "reported_type", p("reported_type"), "reported_id", p("reported_id").trim(),
                        "reported_name", p("reported_name").trim(), "reason", p("reason"), "description", p("description").trim(), "status", "待处理", "time", now());
                L("reports").add(r);
                System.out.println("violation report " + Json.write(r));
                yield ok("message", "举报已提交");
            }
            case "GET /api/app/orders/#/links" -> ok("links", party(id(0)).l("links"));
            case "POST /api/app/orders/#/links" -> {
                M o = party(id(0));
                need(p("url").trim().matches("https?://\\S+"), "链接要以 http 开头");
                o.l("links").add(m("url", p("url").trim(), "by", login().s("name"), "time", now()));
                yield ok("message", "链接已添加");
            }
            // ---- chat, messages, notifications
            case "GET /api/app/chats" -> {
                M me = login();
                String who = p("role").equals("player") ? "player_id" : "customer_id";
                yield ok("chats", where("orders", o -> o.i(who) == me.i("id") && o.i("player_id") > 0).stream().map(o -> {
                    List<M> ms = where("messages", x -> x.i("order_id") == o.i("id"));
                    M last = ms.isEmpty() ? new M() : ms.get(ms.size() - 1);
                    return m("order_id", o.i("id"), "no", o.s("no"), "game", o.s("game"), "task", o.s("task"), "status", o.s("status"), "last", last.s("content"),
                            "last_time", last.s("created_at"), "unread", ms.stream().filter(x -> x.i("sender") != me.i("id") && x.i("id") > o.i("read_" + me.i("id"))).count());
                }).sorted(Comparator.comparing((M c) -> c.s("last_time")).reversed()).toList());
            }
            case "POST /api/app/chats/#/read" -> {
                M o = party(id(0));
                o.put("read_" + u.i("id"), where("messages", x -> x.i("order_id") == o.i("id")).stream().mapToInt(x -> x.i("id")).max().orElse(0));
                yield ok();
            }
            case "GET /api/order/#/chat/messages" -> {
                M o = party(id(0));
                yield m("success", true, "messages", where("messages", x -> x.i("order_id") == o.i("id") && x.i("id") > (int) Math.max(0, num("after_id"))).stream()
                        .map(x -> m("id", x.i("id"), "sender_label", x.i("sender") == u.i("id") ? "我" : x.i("sender") == o.i("player_id") ? pname(x.i("sender")) : "顾客",
                                "content", x.s("content"), "created_at", x.s("created_at"), "mine", x.i("sender") == u.i("id"))).toList());
            }
            case "POST /api/order/#/chat/send" -> {
                M o = party(id(0));
                need(!p("content").isBlank() && p("content").length() <= 1000, "消息不能为空");
                L("messages").add(m("id", ++seq, "order_id", o.i("id"), "sender", u.i("id"), "content", p("content").trim(), "created_at", now()));
                yield m("success", true);
            }
            case "GET /api/app/service/messages" -> ok("messages", ofMe("service_messages", "user_id"));
            case "POST /api/app/service/messages" -> {
                need(!p("content").isBlank(), "请输入留言内容");
                L("service_messages").add(m("id", ++seq, "user_id", login().i("id"), "content", p("content").trim(), "reply", "", "status", "待回复", "time", now(), "replied_at", ""));
                yield ok("message", "留言已提交，客服会尽快回复");
            }
            case "GET /api/app/notifications" -> {
                List<M> ns = ofMe("notifications", "user_id");
                List<M> out = ns.stream().map(x -> m("id", x.i("id"), "type", x.s("type"), "content", x.s("content"), "is_read", x.b("is_read"),
                        "order_id", x.i("order_id") > 0 ? x.i("order_id") : null, "created_at", x.s("created_at"))).toList();
                long unread = ns.stream().filter(x -> !x.b("is_read")).count();
                ns.forEach(x -> x.put("is_read", true));
                yield ok("unread", unread, "notifications", out);
            }
            // ---- feed, news, FAQ, site
            case "GET /api/app/announcements" -> m("ok", true, "items", desc(L("announcements")));
            case "GET /api/app/feed" -> m("ok", true, "items", desc(L("feed")));
            case "POST /api/app/feed" -> {
                M me = login();
                need(!p("content").isBlank() && p("content").length() <= 500, "内容不能为空，最多 500 字");
                L("feed").add(m("id", ++seq, "author", me.b("is_player") ? me.s("player_name") : me.s("name"), "content", p("content").trim(), "time", now()));
                yield ok("message", "已发布");
            }
            case "GET /api/app/news" -> m("ok", true, "items", L("news"));
            case "GET /api/app/faq" -> m("ok", true, "items", L("faq"));
            case "GET /api/app/site" -> ok("site", db.get("site"));
            // ---- gifts
            case "GET /api/app/gifts" -> m("ok", true, "products", L("gift_products"), "players", users().stream().filter(x -> x.b("is_player"))
                    .map(x -> m("id", x.i("id"), "name", x.s("player_name"), "level", x.i("player_level"))).toList());
            case "POST /api/app/gifts/send" -> {
                M me = login(), pl = user((int) num("player_id")), gp = find("gift_products", (int) num("product_id"));
                need(pl != null && pl.b("is_player"), "先选打手");
                need(gp != null, "先选礼物");
                need(pl != me, "不能给自己送礼物");
                M g = m("id", ++seq, "customer_id", me.i("id"), "player_id", pl.i("id"), "gift", gp.s("name"), "amount", gp.d("price"),
                        "message", p("message").trim(), "status", UNPAID, "time", now());
                L("gifts").add(g);
                yield ok("order_string", alipay(me, "gift", g.i("id"), gp.d("price"), "礼物 " + gp.s("name")).s("order_string"));
            }
            case "GET /api/app/gifts/sent" -> m("ok", true, "items", ofMe("gifts", "customer_id").stream().map(g -> m("id", g.i("id"),
                    "player", pname(g.i("player_id")), "gift", g.s("gift"), "amount", g.d("amount"), "status", g.s("status"), "time", g.s("time"))).toList());
            case "GET /api/app/player/gifts" -> {
                List<M> gs = ofPlayer("gifts", "player_id").stream().filter(g -> is(g, "已支付")).toList();
                yield ok("total", sum(gs, "amount"), "items", gs.stream().map(g -> m("gift", g.s("gift"), "amount", g.d("amount"), "message", g.s("message"),
                        "from", name(g.i("customer_id")), "time", g.s("time"))).toList());
            }
            // ---- membership, subscription
            case "GET /api/app/member" -> {
                M me = login(), plan = memberActive(me) ? find("plans", me.i("member_plan")) : null;
                yield ok("current", plan == null ? null : m("plan", plan.s("name"), "expire", me.s("member_expire")), "plans", L("plans"));
            }
            case "POST /api/app/member/buy" -> {
                M me = login(), plan = find("plans", (int) num("plan_id"));
                need(plan != null, "会员方案不存在");
                M pay = alipay(me, "member", plan.i("id"), plan.d("price"), plan.s("name"));
                yield ok("order_string", pay.s("order_string"), "order_no", pay.s("no"));
            }
            case "GET /api/app/subscribe" -> {
                M me = login();
                List<Object> subs = (List<Object>) me.computeIfAbsent("subscriptions", z -> new ArrayList<>());
                yield ok("email", me.s("sub_email").isEmpty() ? me.s("email") : me.s("sub_email"),
                        "games", L("games").stream().map(g -> m("key", g.s("key"), "name", g.s("name"), "subscribed", subs.contains(g.s("key")))).toList());
            }
            case "POST /api/app/subscribe" -> {
                M me = login();
                need(p("email").contains("@"), "邮箱格式不对");
                me.with("sub_email", p("email").trim(), "subscriptions", new ArrayList<>(L("games").stream().map(g -> g.s("key")).filter(ps("games")::contains).toList()));
                yield ok("message", "已保存");
            }
            // ---- referral
            case "GET /api/app/referral" -> {
                M me = login();
                yield ok("code", me.s("invite_code"), "link", "https://app.example/invite/" + me.s("invite_code"), "invited", users().stream().filter(x -> x.i("invited_by") == me.i("id")).count());
            }
            case "GET /api/app/player/referral" -> {
                M me = player();
                yield ok("code", me.s("invite_code"), "link", "https://app.example/invite/" + me.s("invite_code"),
                        "referred", users().stream().filter(x -> x.i("invited_by") == me.i("id") && x.b("is_player")).count(), "points", me.i("points"), "plan", C().s("referral_plan"));
            }
            // ---- certification and verification
            case "GET /api/app/player/certify" -> {
                M me = player();
                yield ok("enabled", C().b("certify_enabled"), "fee", C().d("certify_fee"), "paid_payment_no", L("alipay").stream()
                        .filter(a -> a.i("user_id") == me.i("id") && a.s("kind").equals("certify") && a.s("status").equals("paid")).map(a -> a.s("no")).reduce("", (a, b) -> b));
            }
            case "POST /api/app/player/certify/pay" -> {
                M me = player();
                need(C().b("certify_enabled"), "暂未开放刷脸认证");
                need(!p("cert_name").isBlank() && !p("cert_no").isBlank(), "请填写姓名和证件号");
                me.with("cert_name", p("cert_name").trim(), "cert_no", p("cert_no").trim(), "cert_mobile", p("mobile").trim());
                M pay = alipay(me, "certify", me.i("id"), C().d("certify_fee"), "实名认证费");
                yield ok("order_string", pay.s("order_string"), "payment_no", pay.s("no"));
            }
            case "POST /api/app/player/certify/start" -> {
                M me = player(), pay = L("alipay").stream().filter(a -> a.s("no").equals(p("payment_no")) && a.i("user_id") == me.i("id")).findFirst().orElse(null);
                need(pay != null && pay.s("kind").equals("certify"), "认证单不存在");
                need(pay.s("status").equals("paid"), "认证费还没支付");
                String url = "https://app.example/certify/" + pay.s("no");
                me.put("verify_status", verified(me) ? "已通过" : "认证中");
                yield ok("certify_url", url, "alipay_scheme", "alipays://platformapi/startapp?appId=20000067&url=" + enc(url));
            }
            case "GET /api/app/player/verify" -> {
                M me = player();
                yield ok("status", me.s("verify_status").isEmpty() ? "未提交" : me.s("verify_status"), "real_name", me.s("real_name"),
                        "reject_reason", me.s("reject_reason"), "has_front", me.b("has_front"));
            }
            case "POST /api/app/player/verify" -> {
                M me = player();
                need(!p("real_name").isBlank(), "请填姓名");
                need(p("id_number").trim().length() == 18, "身份证号应为 18 位");
                store(file());
                boolean good = idChecksum(p("id_number").trim().toUpperCase());
                me.with("real_name", p("real_name").trim(), "has_front", true, "verify_status", good ? "已通过" : "已拒绝", "reject_reason", good ? "" : "身份证号校验不通过");
                yield ok("message", good ? "实名认证已通过" : "身份证号校验不通过，请核对后重新提交", "status", me.s("verify_status"));
            }
            // ---- contract
            case "GET /api/app/player/contract" -> {
                M me = player();
                yield ok("verified", verified(me), "signed", me.b("contract_signed"), "signed_at", me.s("signed_at"), "signer", me.s("signer"), "terms", C().get("contract_terms"));
            }
            case "POST /api/app/player/contract/sign" -> {
                M me = player();
                need(verified(me), "请先完成实名认证");
                need(p("agree").equals("1") && !p("signature_text").isBlank(), "请填签名并勾选条款");
                need(p("signature_text").trim().equals(me.s("real_name")), "签名要和实名一致");
                me.with("contract_signed", true, "signed_at", now(), "signer", p("signature_text").trim());
                yield ok("message", "协议已签署");
            }
            // ---- update check, security report
            case "GET /api/app/latest" -> {
                M l = (M) db.get("latest");
                String v = System.getProperty("backend.latestVersion", l.s("version_name"));
                int[] n = Arrays.stream(v.split("\\.")).mapToInt(Integer::parseInt).toArray();
                int code = (n[0] - 1) * 10000 + (n.length > 1 ? n[1] : 0) * 100 + (n.length > 2 ? n[2] : 0) + 1;  // 1.0.14 -> 15, as the app counts
                boolean force = Boolean.parseBoolean(System.getProperty("backend.latestForce", String.valueOf(l.b("force"))));
                yield ok("versionCode", code, "versionName", v, "url", "/download/app-" + v + ".apk", "changelog", l.s("changelog"), "force", force);
            }
            case "POST /api/app/security/report" -> {
                M r = m("id", ++seq, "user_id", u == null ? 0 : u.i("id"), "time", now());
                for (String f : List.of("emulator", "root", "signature_ok", "proxy", "hooked", "debugged", "model", "sdk", "app_version")) r.put(f, p(f));
                L("security_reports").add(r);
                System.out.println("security report " + Json.write(r));
                yield ok();
            }
            case "POST /stand-in/latest" -> {
                if (p("version_name").isBlank()) System.clearProperty("backend.latestVersion");
                else System.setProperty("backend.latestVersion", p("version_name").trim());
                if (p("force").isBlank()) System.clearProperty("backend.latestForce");
                else System.setProperty("backend.latestForce", String.valueOf(p("force").equals("1") || p("force").equals("true")));
                yield ok();
            }
            case "GET /api/app/files/#" -> {
                byte[] b = files.get(id(0));
                yield b == null ? new Raw(404, "text/plain", "not found".getBytes(UTF_8)) : new Raw(200, "image/jpeg", b);
            }
            default -> new Raw(404, "application/json; charset=utf-8", Json.write(m("ok", false, "error", "接口不存在")).getBytes(UTF_8));
        };
    }

    // ---------------------------------------------------------------- endpoint helpers

    private Object register() {
        String e = p("email").trim(), ph = p("phone").trim(), pw = p("password");
        need(e.contains("@"), "邮箱格式不对");
        need(ph.matches("\\d{11}"), "请输入 11 位手机号");
        need(pw.length() >= 6, "密码至少 6 位");
        need(userBy("email", e) == null, "该邮箱已注册");
        need(userBy("phone", ph) == null, "该手机号已注册");
        need(useCode(e, p("code").trim()), "验证码不对或已过期");
        int id = ++seq;
        users().add(m("id", id, "name", "用户" + ph.substring(7), "email", e, "phone", ph, "password", pw, "balance", 0.0, "total_spent", 0.0,
                "invite_code", Integer.toString(id * 7919 + 46656, 36).toUpperCase(), "registered_at", now(), "points", 0, "is_player", false));
        M coupon = new M();
        coupon.putAll((M) C().get("new_user_coupon"));
        L("coupons").add(coupon.with("user_id", id));
        return ok("message", "注册成功，请登录");
    }

    private Object peiwan() {
        M me = login();
        double h = num("duration_hours");
        need(h > 0, "请填写陪玩时长");
        String game = p("game"), task = p("task_type");
        M sv = service(game, task), pl = null;
        double unit = sv == null ? 0 : sv.d("price");
        if (!p("preferred_player_id").isBlank()) {
            pl = user((int) num("preferred_player_id"));
            need(pl != null && pl.b("is_player") && pl.b("accepts_peiwan"), "这位打手暂不接陪玩");
            int pid = pl.i("id");
            M own = where("player_prices", x -> x.i("player_id") == pid && x.s("game").equals(game) && x.s("task").equals(task))
                    .stream().findFirst().orElse(null);
            if (own != null) unit = own.d("price");
        }
        need(unit > 0, "该陪玩项目暂未开放");
        M o = newOrder(me, "peiwan", game, task, charge(me, unit * h, p("coupon_code")), p("description"));
        o.with("duration_hours", h, "preferred_player_id", pl == null ? 0 : pl.i("id"));
        return ok("order_id", o.i("id"), "order_no", o.s("no"), "price", o.d("price"));
    }

    private static Object prices(String q) {
        Map<String, M> groups = new LinkedHashMap<>();
        for (M sv : L("services")) {
            if (!q.isBlank() && !(sv.s("game") + " " + sv.s("category") + " " + sv.s("task")).contains(q.trim())) continue;
            // A search groups its hits by game, each group's category naming the game.
            groups.computeIfAbsent(q.isBlank() ? sv.s("game") + "/" + sv.s("category") : sv.s("game"), z -> q.isBlank() ? m("game", sv.s("game"), "category", sv.s("category")) : m("category", sv.s("game")))
                    .l("items").add(m("task", sv.s("task"), "price", sv.d("price")));
        }
        return ok("categories", new ArrayList<>(groups.values()));
    }

    private static M customer(M u) {
        M plan = memberActive(u) ? find("plans", u.i("member_plan")) : null;
        List<M> mine = where("orders", o -> o.i("customer_id") == u.i("id"));
        return m("id", u.i("id"), "name", u.s("name"), "phone", u.s("phone"), "balance", u.d("balance"), "total_spent", u.d("total_spent"),
                "level", plan == null ? "普通用户" : plan.s("name"), "discount", plan == null ? 1.0 : plan.d("discount"),
                "doing_count", mine.stream().filter(o -> is(o, WAITING, DOING, CHECKING)).count(), "is_player", u.b("is_player"),
                "player_name", u.s("player_name"), "player_balance", u.d("player_balance"), "email", u.s("email"), "invite_code", u.s("invite_code"),
                "registered_at", u.s("registered_at"), "points", u.i("points"), "done_count", mine.stream().filter(o -> is(o, DONE)).count(),
                "pending_count", mine.stream().filter(o -> is(o, UNPAID)).count());
    }

    private static M profile(M u) {
        List<M> q = List.of(m("label", "实名认证", "achieved", verified(u)), m("label", "缴纳保证金", "achieved", u.d("deposit") >= C().d("deposit_required")),
                m("label", "签署接单协议", "achieved", u.b("contract_signed")));
        List<String> miss = gate(u), certMiss = new ArrayList<>();
        if (u.s("avatar").isEmpty()) certMiss.add("头像");
        if (u.i("env_photo_count") == 0) certMiss.add("环境照片");
        if (u.i("equip_photo_count") == 0) certMiss.add("设备照片");
        if (u.s("intro_sentence").isEmpty()) certMiss.add("一句话介绍");
        List<M> mine = where("orders", o -> o.i("player_id") == u.i("id"));
        return m("id", u.i("id"), "name", u.s("player_name"), "level", u.i("player_level"), "credit", u.i("credit"), "certified", verified(u),
                "verification_status", u.s("verify_status").isEmpty() ? "未提交" : u.s("verify_status"), "verification_reason", u.s("reject_reason"),
                "real_name", u.s("real_name"), "deposit_balance", u.d("deposit"), "deposit_required", C().d("deposit_required"), "income_mode", u.s("income_mode"),
                "can_claim", miss.isEmpty(), "gate_message", miss.isEmpty() ? "" : "接单前还需完成：" + String.join("、", miss), "qualifications", q, "gate_missing", miss,
                "phone", u.s("phone"), "phone_locked", !u.s("phone").isEmpty(), "wechat", u.s("wechat"), "preferred_games", u.s("preferred_games"),
                "intro_sentence", u.s("intro_sentence"), "live_room_url", u.s("live_room_url"), "equipment_desc", u.s("equipment_desc"),
                "accepts_peiwan", u.b("accepts_peiwan"), "avatar_exists", !u.s("avatar").isEmpty(), "env_photo_count", u.i("env_photo_count"),
                "equip_photo_count", u.i("equip_photo_count"), "cert_missing", certMiss,
                "doing_count", mine.stream().filter(o -> is(o, DOING, CHECKING)).count(), "done_count", mine.stream().filter(o -> is(o, DONE)).count());
    }

    private static List<String> gate(M u) {
        List<String> miss = new ArrayList<>();
        if (u.b("frozen")) miss.add("账户解冻");
        if (!verified(u)) miss.add("实名认证");
        if (u.d("deposit") < C().d("deposit_required")) miss.add("缴纳保证金");
        if (!u.b("contract_signed")) miss.add("签署接单协议");
        return miss;
    }

    private static M card(M pl) {
        List<M> rated = where("orders", o -> o.i("player_id") == pl.i("id") && o.i("rating") > 0);
        return m("id", pl.i("id"), "name", pl.s("player_name"), "level", Math.max(1, pl.i("player_level")), "games", pl.s("preferred_games"),
                "intro", pl.s("intro_sentence"), "rating", rated.isEmpty() ? 0.0 : r2(rated.stream().mapToInt(o -> o.i("rating")).average().orElse(0)),
                "rating_count", rated.size(), "completed", where("orders", o -> o.i("player_id") == pl.i("id") && is(o, DONE)).size(),
                "accepts_peiwan", pl.b("accepts_peiwan"));
    }

    private static boolean claimable(M o, M me) {
        return o.b("paid") && is(o, WAITING) && o.i("player_id") == 0 && o.i("customer_id") != me.i("id")
                && (o.i("preferred_player_id") == 0 || o.i("preferred_player_id") == me.i("id"));
    }

    private static M newOrder(M u, String kind, String game, String task, double price, String notes) {
        int id = ++seq;
        M o = m("id", id, "no", String.format("ORD%d%06d", Year.now().getValue(), id), "kind", kind, "customer_id", u.i("id"), "player_id", 0,
                "game", game, "task", task, "price", price, "income", r2(price * C().d("player_share")), "paid_amount", 0.0, "balance_used", 0.0,
                "paid", false, "status", UNPAID, "notes", notes.trim(), "created_at", now(), "pay_deadline", System.currentTimeMillis() + C().i("pay_minutes") * 60_000L);
        L("orders").add(o);
        return o;
    }

    /** Price after member discount, full reduction and coupon (the coupon is used up). */
    private static double charge(M u, double base, String code) {
        double price = base * discount(u);
        if (C().d("full_reduce_threshold") > 0 && price >= C().d("full_reduce_threshold")) price -= C().d("full_reduce_amount");
        if (!code.isBlank()) {
            M c = where("coupons", x -> x.s("code").equals(code.trim()) && x.i("user_id") == u.i("id") && !x.b("used")).stream().findFirst().orElse(null);
            need(c != null && c.s("valid_date").compareTo(today()) >= 0, "优惠券不可用");
            need(price >= c.d("min_amount"), "未达到优惠券使用门槛");
            price = c.s("type").equals("percent") ? price * (1 - c.d("value")) : price - c.d("value");
            c.put("used", true);
        }
        return r2(Math.max(0.01, price));
    }

    private static double needPay(M o) { return Math.max(0, r2(o.d("price") - o.d("paid_amount"))); }

    private static void paidOrder(M o) {
        o.with("paid", true, "paid_at", now(), "status", o.i("player_id") > 0 ? DOING : WAITING);
        M c = find("customs", o.i("custom_id"));
        if (c != null) c.put("status", "已支付");
        if (o.i("player_id") > 0) note(o.i("player_id"), "order", "订单 " + o.s("no") + " 顾客已付款，可以开始了", o.i("id"));
        note(o.i("customer_id"), "order", "订单 " + o.s("no") + " 已支付", o.i("id"));
    }

    private static M alipay(M u, String kind, int ref, double amount, String subject) {
        String no = "AP" + LocalDate.now().toString().replace("-", "") + (++seq);
        M pay = m("no", no, "kind", kind, "ref", ref, "user_id", u.i("id"), "amount", r2(amount), "status", "pending", "time", now(),
                "order_string", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + String.format(Locale.US, "%.2f", amount) + "&subject=" + enc(subject));
        L("alipay").add(pay);
        return pay;
    }

    private static void alipayPaid(M pay) {
        pay.put("status", "paid");
        M u = user(pay.i("user_id"));
        double a = pay.d("amount");
        if (u == null) return;
        switch (pay.s("kind")) {
            case "order" -> {
                M o = find("orders", pay.i("ref"));
                o.add("paid_amount", a);
                spend(u, a, "支付宝", "订单 " + o.s("no"));
                if (needPay(o) <= 0 && !o.b("paid")) paidOrder(o);
            }
            case "recharge" -> { find("recharges", pay.i("ref")).put("status", "success"); u.add("balance", a); }
            case "member" -> {
                M plan = find("plans", pay.i("ref"));
                LocalDate from = memberActive(u) ? LocalDate.parse(u.s("member_expire")) : LocalDate.now();
                u.with("member_plan", plan.i("id"), "member_expire", from.plusDays(plan.i("days")).toString());
                spend(u, a, "支付宝", plan.s("name"));
            }
            case "gift" -> {
                M g = find("gifts", pay.i("ref")), pl = user(g.i("player_id"));
                g.put("status", "已支付");
                spend(u, a, "支付宝", "礼物 " + g.s("gift"));
                if (pl != null) {
                    ledger(pl, "礼物", r2(a * C().d("gift_share")), "收到礼物「" + g.s("gift") + "」");
                    note(pl.i("id"), "gift", name(u.i("id")) + " 送了你「" + g.s("gift") + "」", 0);
                }
            }
            case "deposit" -> u.add("deposit", a);
            default -> { }  // certify: the paid payment is taken by certify/start
        }
    }

    private static boolean idChecksum(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int j = 0; j < 17; j++) s += (id.charAt(j) - '0') * w[j];
        return "10X98765432".charAt(s % 11) == id.charAt(17);
    }

    private static void setPrice(M pl, String game, String task, double price) {
        M x = where("player_prices", r -> r.i("player_id") == pl.i("id") && r.s("game").equals(game) && r.s("task").equals(task)).stream().findFirst().orElse(null);
        if (x == null) L("player_prices").add(x = m("id", ++seq, "player_id", pl.i("id"), "game", game, "task", task));
        x.with("price", r2(price), "updated", now());
    }

    private static Object sendCode(String email) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(email.toLowerCase(), code);
        System.out.println("[backend mail] " + email + " " + code);
        try {
            Path f = Path.of("target", "backend-mail.log");
            Files.createDirectories(f.getParent());
            Files.writeString(f, email + " " + code + "\n", UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ok("message", "验证码已发送");
    }

    private static boolean useCode(String email, String code) {
        return !code.isEmpty() && code.equals(codes.get(email.toLowerCase())) && codes.remove(email.toLowerCase()) != null;
    }

    private static void note(int uid, String type, String content, int orderId) {
        L("notifications").add(m("id", ++seq, "user_id", uid, "type", type, "content", content, "is_read", false, "order_id", orderId, "created_at", now()));
    }

    private static void ledger(M u, String type, double amount, String reason) {
        double after = u.add("player_balance", amount);
        L("ledger").add(m("id", ++seq, "user_id", u.i("id"), "type", type, "amount", r2(amount), "balance_after", after, "reason", reason, "time", now()));
    }

    private static void spend(M u, double amount, String method, String note) {
        u.add("total_spent", amount);
        L("spending").add(m("user_id", u.i("id"), "amount", r2(amount), "status", "已支付", "method", method, "time", now(), "note", note));
    }

    private static String store(byte[] b) {
        int id = ++seq;
        files.put(id, b);
        return "https://app.example/api/app/files/" + id;
    }

    // ---------------------------------------------------------------- access checks

    private M me() { return user(sess.i("uid")); }
    private M login() { M u = me(); need(u != null, "未登录，请先登录"); return u; }
    private M player() { M u = login(); need(u.b("is_player"), "还不是打手，请先申请成为打手"); return u; }

    private M claimer() {
        M u = player();
        List<String> miss = gate(u);
        need(miss.isEmpty(), "接单前还需完成：" + String.join("、", miss));
        need(p("agree_safe").equals("1"), "请先同意安全须知");
        return u;
    }

    /** An order the logged-in user is the customer or the player of. */
    private M party(int id) {
        M u = login(), o = find("orders", id);
        need(o != null && (o.i("customer_id") == u.i("id") || o.i("player_id") == u.i("id")), "订单不存在");
        return o;
    }

    private M own(int id) {
        M u = login(), o = find("orders", id);
        need(o != null && o.i("customer_id") == u.i("id"), "订单不存在");
        if (!o.b("paid") && is(o, UNPAID) && System.currentTimeMillis() > o.d("pay_deadline")) o.put("status", CANCELLED);
        return o;
    }

    private M payable(int id) {
        M o = own(id);
        need(!o.b("paid"), "订单已支付");
        need(!is(o, CANCELLED), "订单已超时关闭");
        return o;
    }

    private M mine(int id) {
        M u = player(), o = find("orders", id);
        need(o != null && o.i("player_id") == u.i("id"), "订单不存在");
        return o;
    }

    private M custom(int id) {
        M u = login(), c = find("customs", id);
        need(c != null && c.i("customer_id") == u.i("id"), "需求不存在");
        return c;
    }

    private static boolean canVote(M d, M u) {
        return u != null && is(d, "处理中") && d.i("customer_id") != u.i("id") && d.i("player_id") != u.i("id") && myVote(d, u).isEmpty();
    }

    private static String myVote(M d, M u) { return u == null ? "" : Objects.toString(((Map<?, ?>) d.computeIfAbsent("votes", z -> new M())).get(String.valueOf(u.i("id"))), ""); }
    private static long votes(M d, String side) { return ((Map<?, ?>) d.computeIfAbsent("votes", z -> new M())).values().stream().filter(side::equals).count(); }

    // ---------------------------------------------------------------- small utilities

    private String p(String k) { List<String> v = form.get(k); return v == null || v.isEmpty() ? "" : v.get(0); }
    private List<String> ps(String k) { return form.getOrDefault(k, List.of()); }
    private double num(String k) { try { return Double.parseDouble(p(k).trim()); } catch (NumberFormatException e) { return Double.NaN; } }
    private int id(int j) { return ids.get(j); }

    private byte[] file() {
        byte[] b = upload.values().stream().findFirst().orElse(null);
        need(b != null && b.length > 0, "请选择图片");
        return b;
    }

    private List<M> ofMe(String list, String field) { int id = login().i("id"); return desc(where(list, x -> x.i(field) == id)); }
    private List<M> ofPlayer(String list, String field) { int id = player().i("id"); return desc(where(list, x -> x.i(field) == id)); }
    private static void need(boolean ok, String error) { if (!ok) throw new Biz(error); }
    private static M m(Object... kv) { return new M().with(kv); }
    private static M ok(Object... kv) { return m("ok", true).with(kv); }
    private static Raw html(int code, String body) {
        return new Raw(code, "text/html; charset=utf-8", ("<!doctype html><html><body>" + body + "</body></html>").getBytes(UTF_8));
    }

    private static List<M> L(String name) { return (List<M>) db.computeIfAbsent(name, z -> new ArrayList<M>()); }
    private static M C() { return (M) db.get("config"); }
    private static List<M> users() { return L("users"); }
    private static M user(int id) { return find("users", id); }
    private static M userBy(String f, String v) { return users().stream().filter(x -> x.s(f).equalsIgnoreCase(v)).findFirst().orElse(null); }
    private static M find(String list, int id) { return id == 0 ? null : L(list).stream().filter(x -> x.i("id") == id).findFirst().orElse(null); }
    private static List<M> where(String list, Predicate<M> f) { return L(list).stream().filter(f).collect(Collectors.toList()); }
    private static List<M> desc(List<M> l) { return l.stream().sorted(Comparator.comparingInt((M x) -> -x.i("id"))).toList(); }
    private static boolean is(M x, String... st) { return Arrays.asList(st).contains(x.s("status")); }
    private static double sum(List<M> l, String f) { return r2(l.stream().mapToDouble(x -> x.d(f)).sum()); }
    private static String name(int uid) { M u = user(uid); return u == null ? "已注销用户" : u.s("name"); }
    private static String pname(int uid) { M u = user(uid); return u == null ? "已注销打手" : u.s("player_name"); }
    private static String label(String kind) { return kind.equals("start") ? "开始截图" : kind.equals("complete") ? "完成截图" : kind; }
    private static String shot(M o, String kind) { return o.l("shots").stream().filter(s -> s.s("kind").equals(kind)).map(s -> s.s("url")).reduce("", (a, b) -> b); }
    private static boolean verified(M u) { return u.s("verify_status").equals("已通过"); }
    private static boolean memberActive(M u) { return !u.s("member_expire").isEmpty() && u.s("member_expire").compareTo(today()) >= 0; }
    private static double discount(M u) { M p = u != null && memberActive(u) ? find("plans", u.i("member_plan")) : null; return p == null ? 1.0 : p.d("discount"); }
    private static String fmt(double v) { return java.math.BigDecimal.valueOf(r2(v)).stripTrailingZeros().toPlainString(); }
    private static double r2(double v) { return Math.round(v * 100) / 100.0; }
    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }
    private static String today() { return LocalDate.now().toString(); }
    private static String enc(String s) { return URLEncoder.encode(s, UTF_8); }
    private static String hex() { return new java.math.BigInteger(128, RND).toString(16); }
    private M service(String game, String task) { return where("services", s -> s.s("game").equals(game) && s.s("task").equals(task)).stream().findFirst().orElse(null); }
}
