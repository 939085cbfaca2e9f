/*
 * Routes each request by path prefix to one of four handlers. /v1/ form calls go to
 * XdtState.handle. /img/ serves uploaded bytes, or a generated PNG for a name found in the seed.
 * /h5/ builds small HTML pages from the same state. Every other path is the upload endpoint. Each
 * handler and each test accessor touches XdtState only inside synchronized(state), and the
 * accessors return shallow copies. start binds the socket before reading stubs/server/seed.json
 * (relative to the working directory), because "{base}" in the seed is replaced with the bound
 * address before parsing.
 */
package com.mirovio.xdt.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend server (POST /v1/&lt;part1&gt;/&lt;part2&gt;, form-encoded, answers
 * {code,msg,data}), for its image host (GET /img/&lt;name&gt;) and for Qiniu's form upload (multipart
 * POST / with token, key, file). Listens on 127.0.0.1 only; state in memory; the seed file
 * (stubs/server/seed.json) holds what other parties create. `sign` is not checked.
 *
 * Start: XdtServer.start(port) (0 = a free port), or main(port) (default 8765). The app is pointed
 * at it by the system property xdt.baseUrl (read by ApiClient when it is loaded).
 */
public class XdtServer {

    public static final String BASE_URL_PROPERTY = "xdt.baseUrl";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern IMG_NAME = Pattern.compile("/img/([A-Za-z0-9_.\\-]+)");

    private static XdtServer shared;

    private final HttpServer http;
    private final XdtState state;

    private XdtServer(HttpServer http, XdtState state) {
        this.http = http;
        this.state = state;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the seed loaded. */
    public static XdtServer start(int port) throws IOException {
        final HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        String seedText = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), UTF8).replace("{base}", base);
        XdtState state = new XdtState(new JsonParser().parse(seedText).getAsJsonObject(), base);
        Matcher m = IMG_NAME.matcher(seedText);
        while (m.find()) {
            state.imageNames.add(m.group(1));
        }
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "xdt-server");
                t.setDaemon(true);
                return t;
            }
        });
        final XdtServer server = new XdtServer(http, state);
        http.setExecutor(executor);
        http.createContext("/v1/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.api(ex);
            }
        });
        http.createContext("/img/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.image(ex);
            }
        });
        http.createContext("/h5/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.page(ex);
            }
        });
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.upload(ex);
            }
        });
        // the dispatcher thread takes the daemon flag of the thread that starts it: a server
        // started by a test does not keep the JVM alive
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                http.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }

    /**
     * One server per class loader, started on a free port on first use, with xdt.baseUrl set to it
     * (ApiClient reads the property once, when it is loaded, so all tests of a JVM share this one).
     */
    public static synchronized XdtServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        XdtServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ------------------------------------------------------------------ state for tests

    /** The code last sent by user/send_message to this phone (null when none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCode(phone);
        }
    }

    /** What app/app_upgrade answers from now on ("0" = up to date). */
    public void setUpgradeStatus(String appStatus, String alertMsg) {
        synchronized (state) {
            state.appStatus = appStatus;
            state.alertMsg = alertMsg;
        }
    }

    /** The back office moves a withdrawal on: 0 submitted, 1 processing, 2 paid. */
    public void setWithdrawStatus(String withdrawId, int status) {
        synchronized (state) {
            state.withdrawals.get(withdrawId).set_status = status;
        }
    }

    /** WeChat's side: the user follows the official account, which gives the payout openid. */
    public void setOfficialAccount(String uid, String openId, String officialAccount) {
        synchronized (state) {
            XdtState.User u = state.users.get(uid);
            u.open_id = openId;
            u.official_account = officialAccount;
        }
    }

    public Map<String, XdtState.User> users() {
        synchronized (state) {
            return new LinkedHashMap<String, XdtState.User>(state.users);
        }
    }

    /** products by comm_id (a RESERVED one has its id and QR code but was not created yet) */
    public Map<String, XdtState.Comm> products() {
        synchronized (state) {
            return new LinkedHashMap<String, XdtState.Comm>(state.comms);
        }
    }

    public Map<String, XdtState.Order> orders() {
        synchronized (state) {
            return new LinkedHashMap<String, XdtState.Order>(state.orders);
        }
    }

    public Map<String, XdtState.Album> albums() {
        synchronized (state) {
            return new LinkedHashMap<String, XdtState.Album>(state.albums);
        }
    }

    public Map<String, XdtState.AlbumImage> albumImages() {
        synchronized (state) {
            return new LinkedHashMap<String, XdtState.AlbumImage>(state.albumImages);
        }
    }

    public Map<String, XdtState.Withdrawal> withdrawals() {
        synchronized (state) {
            return new LinkedHashMap<String, XdtState.Withdrawal>(state.withdrawals);
        }
    }

    public List<XdtState.Feedback> feedback() {
        synchronized (state) {
            return new ArrayList<XdtState.Feedback>(state.feedback);
        }
    }

    /** uploaded pictures by key */
    public Map<String, byte[]> uploads() {
        synchronized (state) {
            return new LinkedHashMap<String, byte[]>(state.uploads);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void api(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        // "", "v1", part1, part2
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readBody(ex), UTF8), params);
        JsonObject answer = null;
        if (parts.length == 4) {
            synchronized (state) {
                answer = state.handle(parts[2], parts[3], params);
            }
        }
        if (answer == null) {
            send(ex, 404, "application/json;charset=UTF-8",
                    GSON.toJson(XdtState.err(404, "no such endpoint")).getBytes(UTF8));
            return;
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(UTF8));
    }

    private void image(HttpExchange ex) throws IOException {
        readBody(ex);
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        byte[] bytes;
        synchronized (state) {
            bytes = state.uploads.get(name);
            if (bytes == null && state.imageNames.contains(name)) {
                bytes = Png.forName(name);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            return;
        }
        send(ex, 200, contentType(bytes), "HEAD".equals(ex.getRequestMethod()) ? null : bytes);
    }

    /** Qiniu form upload: multipart fields token, key, file; answers key, hash and the picture's url. */
    private void upload(HttpExchange ex) throws IOException {
        byte[] body = readBody(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/notdelete/")) {
            // the image host's fixed pictures (the app-download QR code of the shop poster)
            send(ex, 200, "image/png", Png.forName(ex.getRequestURI().getPath().substring("/notdelete/".length())));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod()) || type == null || !type.startsWith("multipart/form-data")) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            return;
        }
        Map<String, byte[]> fields = parseMultipart(body, type);
        String reqId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        ex.getResponseHeaders().set("X-Reqid", reqId);
        byte[] file = fields.get("file");
        JsonObject r = new JsonObject();
        // Any non-empty token is accepted, whereas Qiniu rejects an upload token whose signature,
        // scope or deadline does not check out.
        if (fields.get("token") == null || fields.get("token").length == 0) {
            r.addProperty("error", "token not specified");
            send(ex, 401, "application/json", GSON.toJson(r).getBytes(UTF8));
            return;
        }
        if (file == null || file.length == 0) {
            r.addProperty("error", "file is empty");
            send(ex, 400, "application/json", GSON.toJson(r).getBytes(UTF8));
            return;
        }
        // The hash here is the lowercase hex SHA-1 of the bytes, and it is also used as the key
        // when none is sent. Qiniu instead answers its own etag in URL-safe Base64 as hash, and as
        // the default key.
        String hash = sha1(file);
        String key = fields.get("key") != null ? new String(fields.get("key"), UTF8) : hash;
        synchronized (state) {
            state.uploads.put(key, file);
        }
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        // The url field is added by this server only; Qiniu's default answer holds just key and
        // hash.
        r.addProperty("url", baseUrl() + "/img/" + key);
        send(ex, 200, "application/json", GSON.toJson(r).getBytes(UTF8));
    }

    /** The buyers' pages behind preview_url / album_share_url / the ad's and activity's click_url. */
    private void page(HttpExchange ex) throws IOException {
        readBody(ex);
        String[] parts = ex.getRequestURI().getPath().split("/");
        String html = null;
        if (parts.length == 4) {
            synchronized (state) {
                html = html(parts[2], parts[3]);
            }
        }
        if (html == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            return;
        }
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(UTF8));
    }

    private String html(String kind, String id) {
        StringBuilder b = new StringBuilder();
        if (kind.equals("comm")) {
            XdtState.Comm c = state.comms.get(id);
            if (c == null || c.status == XdtState.RESERVED) {
                return null;
            }
            b.append("<h1>").append(esc(c.name)).append("</h1>");
            if (c.status != 1) {
                b.append("<p>商品已下架</p>");
            } else {
                b.append("<img src=\"").append(esc(c.icon_url)).append("\">");
                b.append("<p>").append(esc(c.remark)).append("</p><ul>");
                for (XdtState.Spec s : c.spec) {
                    b.append("<li>").append(esc(s.spec_name)).append(" ¥").append(XdtState.fmt(s.price))
                            .append(" 库存").append(s.num).append("</li>");
                }
                b.append("</ul><p>运费 ¥").append(XdtState.fmt(c.deliver_price)).append("</p>");
            }
        } else if (kind.equals("album")) {
            XdtState.Album a = state.albums.get(id);
            if (a == null) {
                return null;
            }
            b.append("<h1>").append(esc(a.album_name)).append("</h1><ul>");
            for (XdtState.AlbumImage im : state.imagesOf(a.album_id)) {
                XdtState.Comm c = state.comms.get(im.comm_id);
                b.append("<li><a href=\"").append(esc(c.preview_url)).append("\"><img src=\"")
                        .append(esc(c.icon_url)).append("\">").append(esc(c.name)).append("</a></li>");
            }
            b.append("</ul>");
        } else if (kind.equals("ad") || kind.equals("activity")) {
            JsonObject o = XdtState.obj(state.seedObject(kind), "page");
            if (!id.equals(XdtState.str(state.seedObject(kind), kind + "_id", null))) {
                return null;
            }
            b.append("<h1>").append(esc(XdtState.str(o, "title", ""))).append("</h1><p>")
                    .append(esc(XdtState.str(o, "text", ""))).append("</p>");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(kind) + "</title></head><body>"
                + b + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
        ex.close();
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** name -> content of each part of a multipart/form-data body */
    private static Map<String, byte[]> parseMultipart(byte[] body, String contentType) {
        Map<String, byte[]> fields = new HashMap<String, byte[]>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return fields;
        }
        String text = new String(body, LATIN1);
        String delimiter = "--" + bm.group(1);
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
                if (nm.find()) {
                    fields.put(nm.group(1), part.substring(headerEnd + 4).getBytes(LATIN1));
                }
            }
            pos = next + 2;
        }
        return fields;
    }

    private static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
