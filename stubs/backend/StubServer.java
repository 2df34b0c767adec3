/*
 * Stand-in replacement for the app's REST backend, which can't be had here. It is written from the
 * app's own callers (api/I*Service.kt, models/, utils/*TypeAdapter.kt, utils/Constants.kt) and
 * holds real state in memory, loaded at start from a seed file (default stubs/backend/seed.json).
 * Error answers are {"errorMessage":"CODE"}; every date is epoch milliseconds.
 *
 * QR text format (this server's own): BILL|<voucherId>|<issuerName>|<amount in HUF>|<due date
 * yyyy-MM-dd, or empty>|<note, optional>
 *   e.g. BILL|V-1001|City Water Works|12500|2030-01-31|Water, January
 * The same voucherId scanned again answers TRANSACTION_SAME_USER_SCANNED / _PAID or
 * TRANSACTION_OTHER_USER_SCANNED / _PAID (forceCreate:true creates the bill anyway),
 * TRANSACTION_PAYMENTINPROGRESS while it is being paid; a bad text answers QR_DECRYPT_ERROR, an
 * amount above 1 000 000 QR_AMOUNT_TOO_HIGH, a due date already past TRANSACTION_NOT_ALLOWED_TO_PAY.
 *
 * Payment: POST transactions/{id}/pay puts the bill InProgress and answers a paymentUrl served
 * here (payment/<token>), a page whose links complete (Paid, bank code "000"), cancel (Open,
 * "CANC") or decline (Open, "051") the payment; a plain GET on those links does the same.
 * Mails (e-mail validation, password reset, payment confirmation) and the SMS code are not sent:
 * they are printed and kept for lastMail(email) / lastVerificationCode().
 *
 * Run: java -cp <classes>:<gson jar> backend.StubServer [port=8080] [seedPath]
 *      [--min-version=X] [--current-version=Y]
 */
package backend;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ExclusionStrategy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {

    static final long DAY = 24L * 3600 * 1000;
    static final long QR_MAX_AMOUNT = 1_000_000;
    static final long EXPORT_INTERVAL = 60_000, MAIL_INTERVAL = 60_000, RESET_INTERVAL = 300_000;
    static final long REFRESH_TTL = 30 * DAY, REFRESH_GRACE = 30_000;
    static final long REVIEW_INTERVAL = DAY, REVIEW_AGAIN_AFTER = 90 * DAY, MOBILE_INTERVAL = 60_000;

    /** Kept in the state and the seed file, never sent to the app. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Hidden {}

    // ---- state, in the JSON shapes of the app's models ----

    static class User {
        long id;
        String nickName, email, status = "Active", langCode = "hu";
        long createdAt;
        String braderioUserName;
        boolean braderioEnabled;
        long acceptedAtVersion, acceptedAszfVersion, acceptedDmVersion;
        String postLoyaltyCardNumber, mobileNumber;
        boolean mobileValidated, dataMigration, simplePayConsent;
        long maxVisibleTransactions = 50;
        int simplePaymentMethod;
        String simplePayEmail, billingName, billingZipCode;
        Long billingCityId;
        String billingCityName, billingCountryId, billingCountryName, billingState, billingAddress,
                billingAddress2, billingPhoneNumber;
        @Hidden String password;
        @Hidden boolean emailValidated;
        @Hidden String alert;
        @Hidden Ad ad;
        @Hidden List<PushSetting> pushSettings;
        @Hidden String fcmToken, hmsToken, pendingMobileCode;
        @Hidden long lastExport, lastReview, lastMobileChange, lastReset;
        @Hidden List<JsonObject> reviews = new ArrayList<>();
    }

    static class Ad {
        long id;
        String buttonCaption, buttonUrl, messageText, picture;
        @Hidden boolean reported, clicked;
    }

    static class PushSetting {
        String pushType;
        boolean enabled;
        int days = 2;
    }

    static class Term {
        String termType, htmlUrl;
        long version;
        boolean required;
        @Hidden String text;
    }

    static class Event {
        String tranPrevStatus, tranCurrentStatus;
        long createdAt;
    }

    static class Bill {
        long id;
        String issuerName;
        int amount;
        String currencyCode = "HUF";
        long createdAt;
        String transactionType = "QR", status = "Open";
        long statusTime;
        Long invoiceDate, dueDate;
        boolean dueDateModifiable;
        String userComment, checkNote, mobileNumber, bankResponseCode;
        @Hidden long ownerId;
        @Hidden String voucherId;
        @Hidden Integer ageDays, dueInDays, paidDaysAgo;
        @Hidden long lastMail;
        @Hidden List<Event> events = new ArrayList<>();

        void setStatus(String to, long now) {
            Event e = new Event();
            e.tranPrevStatus = status;
            e.tranCurrentStatus = to;
            e.createdAt = now;
            events.add(e);
            status = to;
            statusTime = now;
        }
    }

    static class Provider { long topupProviderId; String name; }

    static class Product { long topupProductId, topupProviderId; String name; long price; }

    static class Country { String id, name, enName; }

    static class City { Long id; String countryId, countryName, zipCode, name, stateName; }

    static class PartnerAccount { String userName, password; }

    static class Versions { String minimumVersion = "0.0.0", currentVersion = "0.0.0"; }

    static class Seed {
        Versions appVersion = new Versions();
        List<User> users = new ArrayList<>();
        List<Term> terms = new ArrayList<>();
        List<Bill> transactions = new ArrayList<>();
        List<Provider> topupProviders = new ArrayList<>();
        List<Product> topupProducts = new ArrayList<>();
        List<Country> countries = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        List<PartnerAccount> braderioAccounts = new ArrayList<>();
    }

    record Session(long userId, long expires) {}

    record Payment(long billId, int method) {}

    /** A finished answer with its own status and content type (pages, CSV, 201). */
    record Reply(int status, String contentType, byte[] body) {}

    /** Thrown to answer {"errorMessage":code} with the given status. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String code) {
            super(code, null, false, false);
            this.status = status;
        }
    }

    static class Call {
        String method;
        Matcher path;
        Map<String, String> query;
        JsonObject body;
        User user;

        String q(String name) { return query.get(name); }

        long id(int group) { return Long.parseLong(path.group(group)); }
    }

    interface Handler { Object handle(Call c) throws Exception; }

    record Route(String method, Pattern path, int auth, Handler handler) {}

    static final int NONE = 0, TOKEN = 1, OPTIONAL = 2;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
        public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(Hidden.class) != null; }

        public boolean shouldSkipClass(Class<?> c) { return false; }
    }).create();
    private final SecureRandom random = new SecureRandom();
    private final int requestedPort;
    private final Seed state;
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, String> validationCodes = new HashMap<>(), resetCodes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private volatile long accessTokenTtl = 30 * 60_000;
    private volatile String lastVerificationCode;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port, String seedPath) throws IOException {
        this.requestedPort = port;
        this.state = gson.fromJson(Files.readString(Path.of(seedPath), StandardCharsets.UTF_8), Seed.class);
        long now = System.currentTimeMillis();
        for (User u : state.users) {
            if (u.createdAt == 0) u.createdAt = now - 400 * DAY;
            if (u.pushSettings == null) u.pushSettings = new ArrayList<>();
        }
        for (Bill b : state.transactions) {
            if (b.createdAt == 0) b.createdAt = now - (b.ageDays == null ? 0 : b.ageDays) * DAY;
            if (b.invoiceDate == null) b.invoiceDate = b.createdAt;
            if (b.dueDate == null && b.dueInDays != null) b.dueDate = now + b.dueInDays * DAY;
            if (b.statusTime == 0) {
                b.statusTime = "Paid".equals(b.status) && b.paidDaysAgo != null ? now - b.paidDaysAgo * DAY : b.createdAt;
            }
            Event e = new Event();
            e.tranCurrentStatus = b.status;
            e.createdAt = b.statusTime;
            b.events.add(e);
        }
        addRoutes();
    }

    public StubServer(int port) throws IOException { this(port, "stubs/backend/seed.json"); }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The 6-digit code of the last mobile number sent (the SMS the server would send). */
    public String lastVerificationCode() { return lastVerificationCode; }

    /** The last mail the server would have sent to this address, or null. */
    public synchronized String lastMail(String email) { return outbox.get(email); }

    /** The push (FCM) token the app last sent for this user, or null. */
    public synchronized String fcmToken(long userId) { User u = userById(userId); return u == null ? null : u.fcmToken; }

    /** The answer of appVersion/Android; login and refresh answer 410 below the minimum. */
    public synchronized void setVersions(String minimumVersion, String currentVersion) {
        state.appVersion.minimumVersion = minimumVersion;
        state.appVersion.currentVersion = currentVersion;
    }

    public void setAccessTokenTtl(long millis) { accessTokenTtl = millis; }

    /** Every access token given so far expires now; refresh tokens stay valid. */
    public synchronized void expireAccessTokens() { accessTokens.clear(); }

    /** Every refresh token given so far expires now, so the next refresh answers JWT_INVALIDREFRESHTOKEN. */
    public synchronized void expireRefreshTokens() { refreshTokens.clear(); }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String seed = "stubs/backend/seed.json", min = null, current = null;
        int positional = 0;
        for (String a : args) {
            if (a.startsWith("--min-version=")) min = a.substring(14);
            else if (a.startsWith("--current-version=")) current = a.substring(18);
            else if (positional++ == 0) port = Integer.parseInt(a);
            else seed = a;
        }
        StubServer s = new StubServer(port, seed);
        if (min != null || current != null) {
            s.setVersions(min != null ? min : s.state.appVersion.minimumVersion,
                    current != null ? current : s.state.appVersion.currentVersion);
        }
        s.start();
        System.out.println("Stand-in backend listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void route(String method, String path, int auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = json(f.status, error(f.getMessage()));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = json(500, error("OPERATION_FAILED"));
        }
        if (reply.contentType() != null) ex.getResponseHeaders().set("Content-Type", reply.contentType());
        boolean empty = reply.body().length == 0;
        ex.sendResponseHeaders(reply.status(), empty ? -1 : reply.body().length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        String bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(method)) continue;
            synchronized (this) {
                Call c = new Call();
                c.method = method;
                c.path = m;
                c.query = query(ex.getRequestURI().getRawQuery());
                c.body = parseBody(bodyText);
                if (r.auth() != NONE) c.user = authorize(ex.getRequestHeaders().getFirst("Authorization"), r.auth());
                Object answer;
                try {
                    answer = r.handler().handle(c);
                } catch (Fail | IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new Fail(400, "OPERATION_FAILED");
                }
                if (answer == null) return new Reply(204, null, new byte[0]);
                if (answer instanceof Reply reply) return reply;
                return json(200, answer instanceof JsonElement je ? je : gson.toJsonTree(answer));
            }
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "METHOD_NOT_ALLOWED" : "NOT_FOUND");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static JsonObject parseBody(String text) {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "OPERATION_FAILED");
        }
    }

    private User authorize(String header, int auth) {
        if (header == null && auth == OPTIONAL) return null;
        Session s = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7).trim()) : null;
        User u = s == null || s.expires() < System.currentTimeMillis() ? null : userById(s.userId());
        if (u == null) throw new Fail(401, "SESSION_EXPIRED");
        return u;
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("errorMessage", code);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement je) o.add((String) kv[i], je);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static Reply html(int status, String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + bodyHtml + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) throw new Fail(400, "FIELD_EMPTY");
        return s;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private void mail(String to, String text) {
        outbox.put(to, text);
        System.out.println("[stand-in backend] mail to " + to + ": " + text);
    }

    // ---- lookups and rules ----

    private User userById(long id) {
        return state.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private User userByEmail(String email) {
        return email == null ? null : state.users.stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    /** The {userId} path segment must be the signed-in user. */
    private User self(Call c) {
        if (c.id(1) != c.user.id) throw new Fail(404, "USER_NOT_FOUND");
        return c.user;
    }

    private Bill bill(Call c, int group) {
        long id = c.id(group);
        return state.transactions.stream().filter(b -> b.id == id && b.ownerId == c.user.id).findFirst()
                .orElseThrow(() -> new Fail(404, "TRANSACTION_NOT_FOUND"));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        String digits = i < p.length ? p[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void checkAppVersion(JsonObject body) {
        String v = str(body, "appVersion");
        if (v != null && compareVersions(v, state.appVersion.minimumVersion) < 0) {
            throw new Fail(410, "APPVERSION_NOT_SUPPORTED");
        }
    }

    static boolean validPassword(String p) {
        return p != null && p.length() >= 8 && p.length() <= 30 && p.matches(".*[a-z].*") && p.matches(".*[A-Z].*")
                && p.matches(".*\\d.*");
    }

    private long acceptedVersion(User u, String type) {
        return switch (type) {
            case "ASZF" -> u.acceptedAszfVersion;
            case "AT" -> u.acceptedAtVersion;
            default -> u.acceptedDmVersion;
        };
    }

    private void setAccepted(User u, String type, long version) {
        switch (type) {
            case "ASZF" -> u.acceptedAszfVersion = version;
            case "AT" -> u.acceptedAtVersion = version;
            case "DM" -> u.acceptedDmVersion = version;
            default -> throw new Fail(400, "OPERATION_FAILED");
        }
    }

    private void acceptTerms(User u, JsonElement terms) {
        if (terms == null || !terms.isJsonArray()) return;
        for (JsonElement e : terms.getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            String type = str(t, "termType");
            Term current = state.terms.stream().filter(x -> x.termType.equals(type)).findFirst()
                    .orElseThrow(() -> new Fail(400, "OPERATION_FAILED"));
            boolean accepted = t.has("accepted") && t.get("accepted").getAsBoolean();
            setAccepted(u, type, accepted ? current.version : 0);
        }
    }

    private JsonArray termsOf(User u, String base) {
        JsonArray a = new JsonArray();
        for (Term t : state.terms) {
            JsonObject o = gson.toJsonTree(t).getAsJsonObject();
            if (!t.htmlUrl.startsWith("http")) o.addProperty("htmlUrl", base + t.htmlUrl);
            o.addProperty("accepted", u != null && acceptedVersion(u, t.termType) >= t.version);
            a.add(o);
        }
        return a;
    }

    private JsonObject tokensFor(User u) {
        String access = token(), refresh = token();
        accessTokens.put(access, new Session(u.id, System.currentTimeMillis() + accessTokenTtl));
        refreshTokens.put(refresh, new Session(u.id, System.currentTimeMillis() + REFRESH_TTL));
        return obj("accessToken", access, "refreshToken", refresh);
    }

    private User refreshUser(String refresh) {
        Session s = refresh == null ? null : refreshTokens.get(refresh);
        return s == null || s.expires() < System.currentTimeMillis() ? null : userById(s.userId());
    }

    /** A used refresh token stays valid a few seconds, for a refresh the app already has on the way. */
    private void retire(String refresh) {
        Session s = refreshTokens.get(refresh);
        long end = System.currentTimeMillis() + REFRESH_GRACE;
        if (s.expires() > end) refreshTokens.put(refresh, new Session(s.userId(), end));
    }

    private boolean visible(User u, Bill b) {
        return b.ownerId == u.id && (!"Braderio".equals(b.transactionType) || u.braderioEnabled);
    }

    private Bill newBill(User u, String type, String issuer, int amount, long now) {
        Bill b = new Bill();
        b.id = state.transactions.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        b.ownerId = u.id;
        b.transactionType = type;
        b.issuerName = issuer;
        b.amount = amount;
        b.createdAt = b.statusTime = now;
        b.invoiceDate = now;
        Event e = new Event();
        e.tranCurrentStatus = b.status;
        e.createdAt = now;
        b.events.add(e);
        state.transactions.add(b);
        return b;
    }

    // ---- endpoints ----

    private void addRoutes() {
        String uid = "users/(-?\\d+)";

        // account (IAccountService, ITokenService)
        route("POST", "login", NONE, c -> {
            checkAppVersion(c.body);
            User u = userByEmail(str(c.body, "email"));
            String password = str(c.body, "password"), loginToken = str(c.body, "loginToken");
            boolean ok = u != null && (password != null ? password.equals(u.password)
                    : loginToken != null && refreshUser(loginToken) == u);
            if (!ok) throw new Fail(401, "LOGIN_FAILED");
            if (!u.emailValidated) throw new Fail(403, "EMAIL_ADDRESS_NOT_VALIDATED_BY_USER");
            if (loginToken != null) retire(loginToken);
            JsonObject answer = tokensFor(u);
            answer.add("user", gson.toJsonTree(u));
            answer.add("terms", termsOf(u, baseUrl()));
            return answer;
        });
        route("POST", "token", NONE, c -> {
            String refresh = str(c.body, "refreshToken");
            User u = refreshUser(refresh);
            if (u == null) throw new Fail(401, "JWT_INVALIDREFRESHTOKEN");
            checkAppVersion(c.body);
            retire(refresh);
            return tokensFor(u);
        });
        route("GET", "appVersion/Android", NONE, c ->
                obj("platform", "Android", "minimumVersion", state.appVersion.minimumVersion,
                        "currentVersion", state.appVersion.currentVersion));
        route("POST", "password/reset", NONE, c -> {
            User u = userByEmail(need(c.body, "email"));
            if (u == null) throw new Fail(404, "EMAIL_NOT_FOUND");
            long now = System.currentTimeMillis();
            if (now - u.lastReset < RESET_INTERVAL) throw new Fail(400, "EMAIL_FORGOTTENPASSWORD_ALREADYSENT");
            u.lastReset = now;
            String code = token();
            resetCodes.put(code, u.email);
            mail(u.email, "Open " + baseUrl() + "passwordReset/" + code + " to get a new password.");
            return null;
        });
        route("GET", "passwordReset/([\\w-]+)", NONE, c -> {
            User u = userByEmail(resetCodes.remove(c.path.group(1)));
            if (u == null) return html(404, "Link expired", "<p>This link is no longer valid.</p>");
            String p = "Pw" + (100000 + random.nextInt(900000)) + "x";
            u.password = p;
            mail(u.email, "Your new password: " + p);
            return html(200, "New password", "<p>Your new password: <b>" + p + "</b></p>");
        });
        route("POST", "registration", NONE, c -> {
            checkAppVersion(c.body);
            JsonObject req = c.body.has("user") ? c.body.getAsJsonObject("user") : new JsonObject();
            String email = need(req, "email"), password = need(req, "password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "EMAIL_NOT_VALID");
            if (userByEmail(email) != null) throw new Fail(400, "EMAIL_ALREADY_EXISTS");
            if (!validPassword(password)) throw new Fail(400, "PASSWORD_NOT_VALID");
            User u = new User();
            u.id = state.users.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            u.email = email.trim();
            u.nickName = str(req, "nickName") != null ? str(req, "nickName") : email;
            u.langCode = "en".equals(str(req, "langCode")) ? "en" : "hu";
            u.password = password;
            u.createdAt = System.currentTimeMillis();
            u.simplePayConsent = c.body.has("dmAccepted") && c.body.get("dmAccepted").getAsBoolean();
            u.pushSettings = new ArrayList<>();
            acceptTerms(u, c.body.get("terms"));
            for (Term t : state.terms) {
                if (t.required && acceptedVersion(u, t.termType) < t.version) throw new Fail(400, "TERMS_AND_CONDITIONS");
            }
            state.users.add(u);
            String code = token();
            validationCodes.put(code, u.email);
            mail(u.email, "Open " + baseUrl() + "emailValidation/" + code + " to validate your e-mail address.");
            return new Reply(201, null, new byte[0]);
        });
        route("GET", "emailValidation/([\\w-]+)", NONE, c -> {
            User u = userByEmail(validationCodes.remove(c.path.group(1)));
            if (u == null) return html(404, "Link expired", "<p>This link is no longer valid.</p>");
            u.emailValidated = true;
            return html(200, "E-mail address validated", "<p>You can sign in now.</p>");
        });
        route("GET", "terms", OPTIONAL, c -> obj("terms", termsOf(c.user, baseUrl())));
        route("GET", "terms/(\\w+)", NONE, c -> {
            Term t = state.terms.stream().filter(x -> x.termType.equals(c.path.group(1))).findFirst()
                    .orElseThrow(() -> new Fail(404, "DOCUMENT_NOT_FOUND"));
            return html(200, t.termType + " (version " + t.version + ")", "<p>" + esc(t.text) + "</p>");
        });
        route("PUT", uid + "/terms", TOKEN, c -> {
            acceptTerms(self(c), c.body.get("terms"));
            return null;
        });
        route("GET", uid + "/alert", TOKEN, c -> {
            User u = self(c);
            return u.alert == null ? null : obj("message", u.alert);
        });
        route("GET", uid + "/dmPopup", TOKEN, c -> {
            User u = self(c);
            return u.ad == null || u.ad.reported ? null : u.ad;
        });
        route("PUT", uid + "/dmPopup", TOKEN, c -> {
            User u = self(c);
            String id = c.q("dmPopupId");
            if (u.ad == null || id == null || Long.parseLong(id) != u.ad.id) throw new Fail(404, "NOT_FOUND");
            u.ad.reported = true;
            u.ad.clicked = Boolean.parseBoolean(c.q("clicked"));
            return null;
        });

        // user (IUserService)
        route("GET", uid, TOKEN, this::self);
        route("PUT", uid, TOKEN, c -> {
            User u = self(c), in = gson.fromJson(c.body, User.class);
            if (in.nickName != null) u.nickName = in.nickName;
            if (in.langCode != null) u.langCode = in.langCode;
            if (in.postLoyaltyCardNumber != null && !in.postLoyaltyCardNumber.matches("2\\d{7}")) {
                throw new Fail(400, "CARD_NUMBER_NOT_VALID");
            }
            u.postLoyaltyCardNumber = in.postLoyaltyCardNumber;
            u.simplePaymentMethod = in.simplePaymentMethod;
            u.simplePayEmail = in.simplePayEmail;
            if (in.maxVisibleTransactions > 0) u.maxVisibleTransactions = in.maxVisibleTransactions;
            u.dataMigration = in.dataMigration;
            u.billingName = in.billingName;
            u.billingZipCode = in.billingZipCode;
            u.billingCityId = in.billingCityId;
            u.billingCityName = in.billingCityName;
            u.billingCountryId = in.billingCountryId;
            u.billingCountryName = in.billingCountryName;
            u.billingState = in.billingState;
            u.billingAddress = in.billingAddress;
            u.billingAddress2 = in.billingAddress2;
            u.billingPhoneNumber = in.billingPhoneNumber;
            return u;
        });
        route("PUT", uid + "/password", TOKEN, c -> {
            User u = self(c);
            if (!u.password.equals(str(c.body, "oldPassword"))) throw new Fail(400, "USER_PASSWORD_INVALID");
            String p = str(c.body, "newPassword");
            if (!validPassword(p)) throw new Fail(400, "PASSWORD_NOT_VALID");
            u.password = p;
            return null;
        });
        route("DELETE", uid, TOKEN, c -> {
            User u = self(c);
            state.users.remove(u);
            state.transactions.removeIf(b -> b.ownerId == u.id);
            accessTokens.values().removeIf(s -> s.userId() == u.id);
            refreshTokens.values().removeIf(s -> s.userId() == u.id);
            return null;
        });
        route("POST", uid + "/mobileNumber", TOKEN, c -> {
            User u = self(c);
            String number = str(c.body, "mobileNumber");
            if (number == null || number.isBlank()) throw new Fail(400, "PHONE_NUMBER_MISSING");
            String n = number.replaceAll("[\\s-]", "");
            if (!n.matches("\\+?\\d{8,15}")) throw new Fail(400, "PHONE_NUMBER_NOT_VALID");
            if (state.users.stream().anyMatch(o -> o != u && o.mobileValidated && n.equals(o.mobileNumber))) {
                throw new Fail(400, "MNUM_VALIDATED_BY_OTHER");
            }
            long now = System.currentTimeMillis();
            if (now - u.lastMobileChange < MOBILE_INTERVAL) throw new Fail(400, "MNUM_CHANGE_TOO_FREQUENTLY");
            u.lastMobileChange = now;
            u.mobileNumber = n;
            u.mobileValidated = false;
            u.pendingMobileCode = lastVerificationCode = String.format("%06d", random.nextInt(1_000_000));
            System.out.println("[stand-in backend] SMS to " + n + ": verification code " + u.pendingMobileCode);
            return null;
        });
        route("PUT", uid + "/mobileVerification", TOKEN, c -> {
            User u = self(c);
            String code = str(c.body, "mobileNumberVerification");
            if (u.pendingMobileCode == null || !u.pendingMobileCode.equals(code)) {
                throw new Fail(400, "MNUM_VALIDATION_CODE_INVALID");
            }
            u.pendingMobileCode = null;
            u.mobileValidated = true;
            return null;
        });
        route("GET", uid + "/reviewNeeded", TOKEN, c -> {
            User u = self(c);
            if (u.lastReview != 0 && System.currentTimeMillis() - u.lastReview < REVIEW_AGAIN_AFTER) {
                throw new Fail(404, "REVIEW_NOT_NEEDED");
            }
            return obj();
        });
        route("POST", uid + "/review", TOKEN, c -> {
            User u = self(c);
            long now = System.currentTimeMillis();
            if (now - u.lastReview < REVIEW_INTERVAL) throw new Fail(400, "TOO_FREQUENT_REVIEW");
            u.lastReview = now;
            JsonObject review = c.body.deepCopy();
            review.addProperty("createdAt", now);
            u.reviews.add(review);
            return null;
        });
        route("GET", uid + "/transactionsExport", TOKEN, c -> {
            User u = self(c);
            long from = Long.parseLong(c.q("startDate")), to = Long.parseLong(c.q("endDate"));
            if (from > to) throw new Fail(400, "OPERATION_FAILED");
            long now = System.currentTimeMillis();
            if (now - u.lastExport < EXPORT_INTERVAL) throw new Fail(429, "TOO_FREQUENT_EXPORT");
            u.lastExport = now;
            SimpleDateFormat day = new SimpleDateFormat("yyyy. MM. dd.");
            StringBuilder csv = new StringBuilder("id;issuerName;amount;currencyCode;transactionType;status;createdAt;dueDate;statusTime;bankResponseCode;userComment\n");
            state.transactions.stream().filter(b -> visible(u, b) && b.statusTime >= from && b.statusTime <= to)
                    .sorted(Comparator.comparingLong(b -> b.statusTime)).forEach(b -> csv.append(String.join(";",
                            "" + b.id, quote(b.issuerName), "" + b.amount, b.currencyCode, b.transactionType, b.status,
                            day.format(new Date(b.createdAt)), b.dueDate == null ? "" : day.format(new Date(b.dueDate)),
                            day.format(new Date(b.statusTime)), b.bankResponseCode == null ? "" : b.bankResponseCode,
                            quote(b.userComment))).append('\n'));
            return new Reply(200, "text/csv; charset=utf-8", csv.toString().getBytes(StandardCharsets.UTF_8));
        });
        route("GET", uid + "/notifications", TOKEN, c -> obj("settings", gson.toJsonTree(self(c).pushSettings)));
        route("PUT", uid + "/notifications", TOKEN, c -> {
            User u = self(c);
            for (JsonElement e : c.body.getAsJsonArray("settings")) {
                PushSetting in = gson.fromJson(e, PushSetting.class);
                if (!Set.of("Arrival", "DueDate").contains(in.pushType)) throw new Fail(400, "OPERATION_FAILED");
                u.pushSettings.removeIf(p -> p.pushType.equals(in.pushType));
                u.pushSettings.add(in);
            }
            return null;
        });
        route("PUT", uid + "/fcmToken", TOKEN, c -> {
            User u = self(c);
            if (c.body.has("fcmToken")) u.fcmToken = need(c.body, "fcmToken");
            else u.hmsToken = need(c.body, "hmsToken");
            return null;
        });
        route("POST", uid + "/braderioToggle", TOKEN, c -> {
            User u = self(c);
            boolean enable = c.body.has("enabled") && c.body.get("enabled").getAsBoolean();
            if (enable) {
                String name = str(c.body, "userName"), password = str(c.body, "password");
                if (state.braderioAccounts.stream().noneMatch(a -> a.userName.equals(name) && a.password.equals(password))) {
                    throw new Fail(400, "BRADERIO_TOGGLE_UNSUCCESS");
                }
                u.braderioUserName = name;
            } else {
                u.braderioUserName = null;
            }
            u.braderioEnabled = enable;
            return null;
        });

        // transactions (ITransactionService)
        route("GET", "transactions", TOKEN, c -> {
            String status = c.query.getOrDefault("status", "all").toLowerCase();
            int page = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageStart", "1")));
            int length = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageLength", "10")));
            List<Bill> bills = state.transactions.stream().filter(b -> visible(c.user, b) && switch (status) {
                case "open" -> b.status.equals("Open") || b.status.equals("InProgress");
                case "all" -> true;
                default -> b.status.equalsIgnoreCase(status);
            }).collect(Collectors.toList());
            if (status.equals("paid")) {
                bills = bills.stream().sorted(Comparator.comparingLong((Bill b) -> b.statusTime).reversed())
                        .limit(c.user.maxVisibleTransactions).collect(Collectors.toList());
            }
            Comparator<Bill> order = switch (c.query.getOrDefault("sortingField", "dueDate")) {
                case "issuerName" -> Comparator.comparing((Bill b) -> b.issuerName, String.CASE_INSENSITIVE_ORDER);
                case "paidDate" -> Comparator.comparingLong((Bill b) -> b.statusTime);
                case "amount" -> Comparator.comparingInt((Bill b) -> b.amount);
                default -> Comparator.comparing((Bill b) -> b.dueDate, Comparator.nullsLast(Comparator.naturalOrder()));
            };
            order = order.thenComparingLong(b -> b.id);
            if ("desc".equalsIgnoreCase(c.q("sortingOrder"))) order = order.reversed();
            List<Bill> sorted = bills.stream().sorted(order).collect(Collectors.toList());
            int from = Math.min(sorted.size(), (page - 1) * length);
            return obj("transactions", gson.toJsonTree(sorted.subList(from, Math.min(sorted.size(), from + length))));
        });
        route("GET", "transactions/(\\d+)", TOKEN, c -> bill(c, 1));
        route("GET", "transactions/(\\d+)/billPicture", TOKEN, c -> {
            Bill b = bill(c, 1);
            if (!"Braderio".equals(b.transactionType)) throw new Fail(400, "NOT_BRADERIO_QR");
            return obj("billPicture", Base64.getEncoder().encodeToString(invoicePdf(b)));
        });
        route("GET", "transactions/(\\d+)/events", TOKEN, c -> obj("events", gson.toJsonTree(bill(c, 1).events)));
        route("POST", "transactions/(\\d+)/pay", TOKEN, c -> {
            Bill b = bill(c, 1);
            if (!b.status.equals("Open")) throw new Fail(400, "TRANSACTION_INVALID_STATUS");
            if (b.dueDate != null && b.dueDate < startOfToday()) throw new Fail(400, "TRANSACTION_NOT_ALLOWED_TO_PAY");
            User u = c.user;
            if (isEmpty(u.billingZipCode) && isEmpty(u.billingCityName) && isEmpty(u.billingCountryName)
                    && isEmpty(u.billingAddress)) {
                throw new Fail(400, "MISSING_BILLING_DATA");
            }
            int method = c.q("simplePaymentMethod") != null ? Integer.parseInt(c.q("simplePaymentMethod")) : u.simplePaymentMethod;
            if (method < 1 || method > 3) throw new Fail(400, "PAYMENT_SYSTEM_ERROR");
            String t = token();
            payments.put(t, new Payment(b.id, method));
            b.bankResponseCode = null;
            b.setStatus("InProgress", System.currentTimeMillis());
            return obj("description", b.issuerName + ", " + b.amount + " " + b.currencyCode, "paymentUrl", baseUrl() + "payment/" + t);
        });
        route("GET", "payment/([\\w-]+)(?:/(complete|cancel|decline))?", NONE, c -> {
            String t = c.path.group(1), action = c.path.group(2);
            Payment p = payments.get(t);
            Bill b = p == null ? null : state.transactions.stream().filter(x -> x.id == p.billId()).findFirst().orElse(null);
            if (b == null) return html(404, "Payment not found", "<p>This payment is closed or unknown.</p>");
            if (action == null) {
                String base = "/payment/" + t + "/";
                return html(200, "Payment", "<p>" + esc(b.issuerName) + ": " + b.amount + " " + b.currencyCode
                        + " (method " + p.method() + ")</p><p><a href=\"" + base + "complete\">Pay</a></p><p><a href=\""
                        + base + "decline\">Decline (bank refusal)</a></p><p><a href=\"" + base + "cancel\">Cancel</a></p>");
            }
            payments.remove(t);
            long now = System.currentTimeMillis();
            switch (action) {
                case "complete" -> {
                    b.bankResponseCode = "000";
                    b.setStatus("Paid", now);
                }
                case "cancel" -> {
                    b.bankResponseCode = "CANC";
                    b.setStatus("Open", now);
                }
                default -> {
                    b.bankResponseCode = "051";
                    b.setStatus("Open", now);
                }
            }
            return html(200, action.equals("complete") ? "Payment complete" : "Payment not completed",
                    "<p>Bank response code: " + b.bankResponseCode + ". You can return to the app.</p>");
        });
        route("POST", "qrDecoder", TOKEN, c -> decodeQr(c.user, str(c.body, "qrData"),
                c.body.has("forceCreate") && c.body.get("forceCreate").getAsBoolean()));
        route("GET", "transactions/(\\d+)/email", TOKEN, c -> {
            Bill b = bill(c, 1);
            if (!b.status.equals("Paid")) throw new Fail(400, "TRANSACTION_INVALID_STATUS");
            long now = System.currentTimeMillis();
            if (now - b.lastMail < MAIL_INTERVAL) throw new Fail(400, "EMAIL_SUCC_TRAN_FREQUENCY_ERROR");
            b.lastMail = now;
            String to = isEmpty(c.user.simplePayEmail) ? c.user.email : c.user.simplePayEmail;
            mail(to, "Payment confirmation: " + b.issuerName + ", " + b.amount + " " + b.currencyCode
                    + ", bill " + b.id + ", bank response code " + b.bankResponseCode);
            return null;
        });
        route("PUT", "transactions/(\\d+)", TOKEN, c -> {
            Bill b = bill(c, 1);
            if (!b.status.equals("Open")) throw new Fail(400, "TRANSACTION_INVALID_STATUS");
            b.setStatus("Refused", System.currentTimeMillis());
            return null;
        });
        route("PUT", "transactions/(\\d+)/duedate", TOKEN, c -> {
            Bill b = bill(c, 1);
            if (!b.status.equals("Open") || !b.dueDateModifiable) throw new Fail(400, "TRANSACTION_INVALID_STATUS");
            long due = c.body.get("dueDate").getAsLong();
            if (due < startOfToday() + DAY) throw new Fail(400, "OPERATION_FAILED");
            b.dueDate = due;
            return null;
        });
        route("PUT", "transactions/(\\d+)/comment", TOKEN, c -> {
            bill(c, 1).userComment = str(c.body, "userComment");
            return null;
        });

        // top-ups (ITopupsService)
        route("GET", "topups/providers", TOKEN, c -> obj("topupProviders", gson.toJsonTree(state.topupProviders)));
        route("GET", "topups/providers/(\\d+)/products", TOKEN, c -> {
            long pid = c.id(1);
            if (state.topupProviders.stream().noneMatch(p -> p.topupProviderId == pid)) throw new Fail(404, "NOT_FOUND");
            return obj("topupProducts", gson.toJsonTree(state.topupProducts.stream()
                    .filter(p -> p.topupProviderId == pid).collect(Collectors.toList())));
        });
        route("GET", "topups/products", TOKEN, c -> obj("topupProducts", gson.toJsonTree(state.topupProducts)));
        route("POST", "topups", TOKEN, c -> {
            long pid = c.body.get("providerId").getAsLong(), prodId = c.body.get("productId").getAsLong();
            Provider provider = state.topupProviders.stream().filter(p -> p.topupProviderId == pid).findFirst()
                    .orElseThrow(() -> new Fail(400, "PROVIDER_NOT_SELECTED"));
            Product product = state.topupProducts.stream().filter(p -> p.topupProductId == prodId && p.topupProviderId == pid)
                    .findFirst().orElseThrow(() -> new Fail(400, "PRODUCT_NOT_SELECTED"));
            String number = str(c.body, "phoneNumber");
            String n = number == null ? "" : number.replaceAll("[\\s-]", "");
            if (!n.matches("(\\+36|0036|06|36)?(20|30|31|50|70)\\d{7}")) throw new Fail(400, "MNUM_CANNOT_BE_CHARGED");
            Bill b = newBill(c.user, "Topup", provider.name + " " + product.name, (int) product.price, System.currentTimeMillis());
            b.mobileNumber = n;
            b.userComment = str(c.body, "comment");
            return b;
        });

        // general (IGeneralService), from the host root
        route("GET", "cities", NONE, c -> {
            String country = c.q("countryId"), zip = c.q("zipCode"), prefix = c.q("nameBeginsWith");
            if (country == null) throw new Fail(400, "COUNTRY_NOT_SELECTED");
            return obj("cities", gson.toJsonTree(state.cities.stream().filter(x -> x.countryId.equals(country)
                    && (zip == null || x.zipCode.equals(zip))
                    && (prefix == null || x.name.toLowerCase().startsWith(prefix.toLowerCase())))
                    .collect(Collectors.toList())));
        });
        route("GET", "countries", NONE, c -> obj("countries", gson.toJsonTree(state.countries)));
    }

    private Bill decodeQr(User u, String text, boolean force) {
        String[] f = text == null ? new String[0] : text.trim().split("\\|", -1);
        if (f.length < 4 || !f[0].equals("BILL") || f[1].isBlank() || f[2].isBlank() || !f[3].matches("\\d{1,9}")) {
            throw new Fail(400, "QR_DECRYPT_ERROR");
        }
        long amount = Long.parseLong(f[3]);
        if (amount <= 0) throw new Fail(400, "QR_DECRYPT_ERROR");
        if (amount > QR_MAX_AMOUNT) throw new Fail(400, "QR_AMOUNT_TOO_HIGH");
        Long due = null;
        if (f.length > 4 && !f[4].isBlank()) {
            try {
                due = LocalDate.parse(f[4].trim()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (RuntimeException e) {
                throw new Fail(400, "QR_DECRYPT_ERROR");
            }
            if (due < startOfToday()) throw new Fail(400, "TRANSACTION_NOT_ALLOWED_TO_PAY");
        }
        String voucher = f[1].trim();
        for (Bill b : state.transactions) {
            if (!voucher.equals(b.voucherId) || !Set.of("Open", "InProgress", "Paid").contains(b.status)) continue;
            if (b.status.equals("InProgress")) throw new Fail(400, "TRANSACTION_PAYMENTINPROGRESS");
            if (force) continue;
            boolean mine = b.ownerId == u.id, paid = b.status.equals("Paid");
            throw new Fail(400, "TRANSACTION_" + (mine ? "SAME" : "OTHER") + "_USER_" + (paid ? "PAID" : "SCANNED"));
        }
        Bill b = newBill(u, "QR", f[2].trim(), (int) amount, System.currentTimeMillis());
        b.voucherId = voucher;
        b.dueDate = due;
        b.dueDateModifiable = true;
        b.checkNote = f.length > 5 && !f[5].isBlank() ? f[5].trim() : null;
        return b;
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String quote(String s) { return s == null ? "" : "\"" + s.replace("\"", "\"\"") + "\""; }

    /** A one-page PDF with the bill's data, made here: catalog, pages, page, content, font, xref. */
    static byte[] invoicePdf(Bill b) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy. MM. dd.");
        String[] lines = {
                "Invoice " + b.id, "Issuer: " + b.issuerName, "Amount: " + b.amount + " " + b.currencyCode,
                "Invoice date: " + (b.invoiceDate == null ? "-" : day.format(new Date(b.invoiceDate))),
                "Due date: " + (b.dueDate == null ? "-" : day.format(new Date(b.dueDate))), "Status: " + b.status};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td 20 TL\n");
        for (String l : lines) {
            String ascii = Normalizer.normalize(l, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^\\x20-\\x7e]", "?");
            text.append('(').append(ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
