/*
 * Serves the app's endpoints from in-memory maps of users, products, orders, red packets,
 * withdrawals, albums and share grants, filled at construction from a JSON seed (templates,
 * courier events, partner sellers with their albums). handle joins the two path parts into a key
 * and dispatches to one method per endpoint; each method returns a JSON object with code, msg and
 * data, and any Failure thrown inside becomes an error object with the Failure's code and message.
 * A new user from third_login gets a default album, mutual share grants with every seed partner,
 * and a copy of every seed order and red packet. Ids come from nextId's per-prefix counters
 * starting at 10001, and the shared serial field numbers new entries so that lists sorted by date
 * break ties newest first.
 */
package com.mirovio.xdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's state (in memory) and the answer of every endpoint, computed from it. What the app
 * creates is stored here; what only other parties create comes from the seed. Callers hold the lock
 * (XdtServer synchronizes on this object).
 */
public class XdtState {

    public static final int OK = 1000;
    public static final int BAD_PARAM = 1001;
    public static final int NOT_FOUND = 1003;
    public static final int PHONE_FREE = 1004;
    public static final int PHONE_BOUND = 1005;
    public static final int BAD_SMS_CODE = 1006;
    public static final int NO_BALANCE = 1007;
    public static final int BAD_STATE = 1008;

    /** comm status of a product whose id and QR code are reserved but which is not created yet */
    public static final int RESERVED = -1;

    private static final long SMS_TTL = 10 * 60 * 1000L;
    private static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    // ------------------------------------------------------------------ entities

    public static class User {
        public String uid;
        public int third_type;
        public String third_id = "";
        public String nick_name = "";
        public int gender;
        public String icon_url = "";
        public String location = "";
        public String phone_num = "";
        public String open_id = "";
        public String official_account = "";
        public String create_date;
    }

    public static class Spec {
        public String spec_id;
        public String spec_name = "";
        public BigDecimal price = ZERO;
        public int num;
        public int sale_num;
    }

    public static class Comm {
        public String comm_id;
        public String uid;
        public int status = RESERVED;
        public String name = "";
        public String tags = "";
        public String icon_url = "";
        public String wiki_url = "";
        public String qrcode_url = "";
        public String preview_url = "";
        public String remark = "";
        public BigDecimal deliver_price = ZERO;
        /** detail images in image_seq order */
        public List<String> images = new ArrayList<String>();
        public List<Spec> spec = new ArrayList<Spec>();
        public String create_date;
        long no;
    }

    public static class OrderItem {
        public String comm_id = "";
        public String comm_name = "";
        public String icon_url = "";
        public String spec_name = "";
        public BigDecimal price = ZERO;
        public int num = 1;
    }

    public static class Logistics {
        /** the courier's type code (e.g. SFEXPRESS) */
        public String logistics_name = "";
        public String logistics_code = "";
    }

    public static class Order {
        public String order_id;
        public String uid;
        public int status;
        public String receiver = "";
        public String receiver_phone = "";
        public String receiver_address = "";
        public String msg2saler = "";
        public BigDecimal deliver_price = ZERO;
        public List<OrderItem> comm = new ArrayList<OrderItem>();
        public List<Logistics> logistics = new ArrayList<Logistics>();
        public String create_date;
        public String ship_date = "";
        long no;

        public BigDecimal totalPrice() {
            BigDecimal t = ZERO;
            for (OrderItem it : comm) {
                t = t.add(it.price.multiply(BigDecimal.valueOf(it.num)));
            }
            return t;
        }

        public BigDecimal realPrice() {
            return totalPrice().add(deliver_price);
        }
    }

    public static class RedPacket {
        public String uid;
        public BigDecimal sum = ZERO;
        public String remark = "";
        public String create_date;
        long no;
    }

    public static class Withdrawal {
        public String withdraw_id;
        public String uid;
        public int withdraw_type;
        public String account = "";
        public String account_name = "";
        public BigDecimal sum = ZERO;
        public String create_date;
        /** status set by the back office (setWithdrawStatus); null = follow the seed's schedule */
        public Integer set_status;
        long created;
        long no;
    }

    public static class Feedback {
        public String uid;
        public String opinion;
        public String contact;
    }

    public static class Album {
        public String album_id;
        public String uid;
        public String album_name = "";
        public int seq;
        public boolean is_default;
        public String create_date;
        long no;
    }

    public static class AlbumImage {
        public String img_id;
        public String album_id;
        public String comm_id;
        public String create_date;
    }

    /** album_id shared to grantee_uid (the grantee opened the album's share link) */
    public static class ShareGrant {
        public String album_id;
        public String grantee_uid;
        public String shared_date;
        long no;
    }

    static class SmsCode {
        String code;
        long expires;
    }

    static class Event {
        String time;
        String status;
        long no;
    }

    // ------------------------------------------------------------------ state

    final String base;
    private final JsonObject seed;
    private final Random random = new Random();
    private final Map<String, Integer> counters = new HashMap<String, Integer>();
    private long serial;

    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<String, Comm> comms = new LinkedHashMap<String, Comm>();
    final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    final List<RedPacket> redPackets = new ArrayList<RedPacket>();
    final Map<String, Withdrawal> withdrawals = new LinkedHashMap<String, Withdrawal>();
    final List<Feedback> feedback = new ArrayList<Feedback>();
    final Map<String, Album> albums = new LinkedHashMap<String, Album>();
    final Map<String, AlbumImage> albumImages = new LinkedHashMap<String, AlbumImage>();
    final List<ShareGrant> grants = new ArrayList<ShareGrant>();
    /** phone -> last code sent */
    final Map<String, SmsCode> smsCodes = new HashMap<String, SmsCode>();
    /** phone -> time until which a validated phone may be bound */
    private final Map<String, Long> validatedPhones = new HashMap<String, Long>();
    /** tracking number -> events */
    private final Map<String, List<Event>> events = new HashMap<String, List<Event>>();
    /** uploaded pictures: key -> bytes */
    final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
    /** picture names (under /img/) the host answers for besides the uploads */
    final Set<String> imageNames = new HashSet<String>();
    /** template_id -> hot (grows as contents are fetched) */
    private final Map<String, Integer> hot = new HashMap<String, Integer>();
    private final List<String> partnerUids = new ArrayList<String>();

    String appStatus = "0";
    String alertMsg = "";

    XdtState(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        JsonObject up = obj(seed, "upgrade");
        appStatus = str(up, "app_status", "0");
        alertMsg = str(up, "alert_msg", "");
        for (JsonElement e : arr(seed, "templates")) {
            JsonObject t = e.getAsJsonObject();
            hot.put(str(t, "template_id", ""), integer(t, "hot", 0));
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(seed, "logistics_events")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement ev : arr(o, "events")) {
                JsonObject x = ev.getAsJsonObject();
                addEvent(str(o, "logistics_code", ""), date(now - hours(x)), str(x, "status", ""));
            }
        }
        for (JsonElement e : arr(seed, "partners")) {
            loadPartner(e.getAsJsonObject(), now);
        }
    }

    /** A seller who is not an app user here: his album is shared to every user who registers. */
    private void loadPartner(JsonObject p, long now) {
        User u = new User();
        u.uid = nextId("p");
        u.nick_name = str(p, "nick_name", "");
        u.icon_url = str(p, "icon_url", "");
        u.location = str(p, "location", "");
        u.gender = integer(p, "gender", 0);
        u.create_date = date(now);
        users.put(u.uid, u);
        partnerUids.add(u.uid);
        JsonObject a = obj(p, "album");
        Album album = newAlbum(u.uid, str(a, "album_name", "默认相册"), 0, true);
        for (JsonElement e : arr(a, "products")) {
            JsonObject c = e.getAsJsonObject();
            Comm comm = reserveComm(u.uid);
            comm.name = str(c, "name", "");
            comm.remark = str(c, "remark", "");
            comm.icon_url = str(c, "icon_url", "");
            comm.wiki_url = str(c, "wiki_url", "");
            comm.deliver_price = money(str(c, "deliver_price", "0"));
            comm.status = integer(c, "status", 1);
            for (JsonElement se : arr(c, "specs")) {
                JsonObject s = se.getAsJsonObject();
                Spec spec = new Spec();
                spec.spec_id = nextId("s");
                spec.spec_name = str(s, "spec_name", "");
                spec.price = money(str(s, "price", "0"));
                spec.num = integer(s, "num", 0);
                spec.sale_num = integer(s, "sale_num", 0);
                comm.spec.add(spec);
            }
            addAlbumImage(album.album_id, comm.comm_id);
        }
    }

    // ------------------------------------------------------------------ hooks and accessors

    public String lastSmsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** Current status of a withdrawal: the one set by the back office, else the seed's schedule. */
    public int withdrawStatus(Withdrawal w) {
        if (w.set_status != null) {
            return w.set_status;
        }
        long age = System.currentTimeMillis() - w.created;
        int status = 0;
        for (JsonElement e : arr(seed, "withdraw_progress")) {
            JsonObject o = e.getAsJsonObject();
            if (age >= (long) (dbl(o, "after_minutes", 0) * 60000L)) {
                status = Math.max(status, integer(o, "status", 0));
            }
        }
        return status;
    }

    /** an object of the seed (e.g. "ad", "activity") */
    JsonObject seedObject(String key) {
        return obj(seed, key);
    }

    // ------------------------------------------------------------------ dispatch

    JsonObject handle(String part1, String part2, Map<String, String> p) {
        try {
            String path = part1 + "/" + part2;
            switch (path) {
                case "user/check_phone": return checkPhone(p);
                case "user/third_login": return thirdLogin(p);
                case "user/edit_user_info": return editUserInfo(p);
                case "user/send_message": return sendMessage(p);
                case "user/validate_message": return validateMessage(p);
                case "user/get_user_info": return userInfo(p);
                case "app/app_config": return appConfig();
                case "app/app_index": return appIndex(p);
                case "app/app_opinion": return appOpinion(p);
                case "app/app_upgrade": return appUpgrade();
                case "app/app_ad": return seedData("ad");
                case "app/app_activity": return seedData("activity");
                case "template/get_template_category": return templateCategory();
                case "template/get_template_list": return templateList(p, false);
                case "template/get_proxy_list": return templateList(p, true);
                case "template/get_template_content": return templateContent(p);
                case "comm/get_comm_list": return commList(p);
                case "comm/get_comm_name": return commName(p);
                case "comm/edit_comm_status": return editCommStatus(p);
                case "comm/create_comm": return createComm(p);
                case "comm/create_qrcode": return createQrcode(p);
                case "comm/edit_comm": return editComm(p);
                case "comm/get_comm_detail": return commDetail(p);
                case "order/get_order_list": return orderList(p);
                case "order/edit_order_status": return editOrderStatus(p);
                case "order/get_order_detail": return orderDetail(p);
                case "order/set_logistics": return setLogistics(p);
                case "order/query_logistics_code": return logisticsCompanies();
                case "order/query_logistics": return queryLogistics(p);
                case "income/get_user_income": return userIncome(p);
                case "income/get_income_list": return incomeList(p);
                case "income/get_withdraw_list": return withdrawList(p);
                case "income/apply_withdraw": return applyWithdraw(p);
                case "income/profit_loss_detail": return profitLossDetail(p);
                case "income/get_withdraw_status": return withdrawStatus(p);
                case "album/get_albums": return getAlbums(p);
                case "album/create_album": return createAlbum(p);
                case "album/rename_album": return renameAlbum(p);
                case "album/delete_album": return deleteAlbum(p);
                case "album/get_album_images": return albumImages(p);
                case "album/move_album_images": return moveAlbumImages(p);
                case "album/delete_album_images": return deleteAlbumImages(p);
                case "album/get_share_albums": return shareAlbums(p);
                default: return null;
            }
        } catch (Failure f) {
            return err(f.code, f.getMessage());
        }
    }

    // ------------------------------------------------------------------ user

    private JsonObject thirdLogin(Map<String, String> p) {
        String thirdId = need(p, "third_id");
        int thirdType = intParam(p, "third_type", 1);
        User user = null;
        for (User u : users.values()) {
            if (u.third_type == thirdType && thirdId.equals(u.third_id)) {
                user = u;
            }
        }
        if (user == null) {
            user = createUser();
            user.third_type = thirdType;
            user.third_id = thirdId;
            user.nick_name = s(p, "nick_name");
            user.gender = intParam(p, "gender", 0);
            user.icon_url = s(p, "user_icon");
            user.location = s(p, "location");
            applyFollower(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.uid);
        return ok(data);
    }

    private JsonObject checkPhone(Map<String, String> p) {
        String phone = need(p, "phone_num");
        if (userByPhone(phone) != null) {
            return err(PHONE_BOUND, "该手机号已绑定");
        }
        return err(PHONE_FREE, "该手机号未绑定");
    }

    private JsonObject userInfo(Map<String, String> p) {
        User u = user(p);
        JsonObject d = new JsonObject();
        d.addProperty("uid", u.uid);
        d.addProperty("nick_name", u.nick_name);
        d.addProperty("gender", u.gender);
        d.addProperty("icon_url", u.icon_url);
        d.addProperty("location", u.location);
        d.addProperty("phone_num", u.phone_num);
        d.addProperty("open_id", u.open_id);
        d.addProperty("official_account", u.official_account);
        d.addProperty("create_date", u.create_date);
        return ok(d);
    }

    private JsonObject editUserInfo(Map<String, String> p) {
        User u = user(p);
        String phone = s(p, "phone_num");
        if (phone.length() > 0 && !phone.equals(u.phone_num)) {
            User other = userByPhone(phone);
            if (other != null) {
                throw new Failure(PHONE_BOUND, "该手机号已绑定其他账号");
            }
            useValidatedPhone(phone);
            u.phone_num = phone;
        }
        if (s(p, "nick_name").length() > 0) {
            u.nick_name = s(p, "nick_name");
        }
        if (p.containsKey("gender")) {
            u.gender = intParam(p, "gender", u.gender);
        }
        if (s(p, "icon_url").length() > 0) {
            u.icon_url = s(p, "icon_url");
        }
        if (s(p, "location").length() > 0) {
            u.location = s(p, "location");
        }
        return ok(null);
    }

    private JsonObject sendMessage(Map<String, String> p) {
        String phone = need(p, "phone_num");
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + SMS_TTL;
        smsCodes.put(phone, c);
        // The code is only printed to standard output, not sent as a text message, so it has to be
        // read from the log (or from lastSmsCode) and entered by hand for validate_message or
        // apply_withdraw.
        System.out.println("[xdt-server] SMS to " + phone + ": 验证码 " + c.code);
        return ok(null);
    }

    private JsonObject validateMessage(Map<String, String> p) {
        String phone = need(p, "phone_num");
        useSmsCode(phone, s(p, "sms_code"));
        validatedPhones.put(phone, System.currentTimeMillis() + SMS_TTL);
        return ok(null);
    }

    private User createUser() {
        long now = System.currentTimeMillis();
        User u = new User();
        u.uid = nextId("");
        u.create_date = date(now);
        users.put(u.uid, u);
        Album def = newAlbum(u.uid, "默认相册", 0, true);
        for (String partner : partnerUids) {
            JsonObject ps = partnerSeed(partner);
            long at = now - hours(ps);
            for (Album a : albums.values()) {
                if (a.uid.equals(partner)) {
                    grant(a.album_id, u.uid, at);
                }
            }
            grant(def.album_id, partner, at);
        }
        for (JsonElement e : arr(seed, "orders")) {
            assignOrder(u.uid, e.getAsJsonObject(), now);
        }
        for (JsonElement e : arr(seed, "red_packets")) {
            JsonObject o = e.getAsJsonObject();
            RedPacket r = new RedPacket();
            r.uid = u.uid;
            r.sum = money(str(o, "sum", "0"));
            r.remark = str(o, "remark", "");
            r.create_date = date(now - hours(o));
            r.no = ++serial;
            redPackets.add(r);
        }
        return u;
    }

    private JsonObject partnerSeed(String partnerUid) {
        return arr(seed, "partners").get(partnerUids.indexOf(partnerUid)).getAsJsonObject();
    }

    /** A buyer's order from the seed, given to a new seller. */
    private void assignOrder(String uid, JsonObject o, long now) {
        Order order = new Order();
        order.order_id = nextId("o");
        order.uid = uid;
        order.status = integer(o, "status", 0);
        order.receiver = str(o, "receiver", "");
        order.receiver_phone = str(o, "receiver_phone", "");
        order.receiver_address = str(o, "receiver_address", "");
        order.msg2saler = str(o, "msg2saler", "");
        order.deliver_price = money(str(o, "deliver_price", "0"));
        order.create_date = date(now - hours(o));
        if (o.has("shipped_hours_ago")) {
            order.ship_date = date(now - (long) (dbl(o, "shipped_hours_ago", 0) * 3600000L));
        }
        for (JsonElement e : arr(o, "items")) {
            JsonObject i = e.getAsJsonObject();
            OrderItem it = new OrderItem();
            it.comm_id = str(i, "comm_id", "");
            it.comm_name = str(i, "comm_name", "");
            it.icon_url = str(i, "icon_url", "");
            it.spec_name = str(i, "spec_name", "");
            it.price = money(str(i, "price", "0"));
            it.num = integer(i, "num", 1);
            order.comm.add(it);
        }
        for (JsonElement e : arr(o, "logistics")) {
            JsonObject l = e.getAsJsonObject();
            Logistics lg = new Logistics();
            lg.logistics_name = str(l, "logistics_name", "");
            lg.logistics_code = str(l, "logistics_code", "");
            order.logistics.add(lg);
        }
        order.no = ++serial;
        orders.put(order.order_id, order);
    }

    /**
     * WeChat's side: a user who follows the official account has its openid (seed, by third_id: the user the
     * sign-in stand-in answers as, whose head picture /img/ serves).
     */
    private void applyFollower(User u) {
        for (JsonElement e : arr(seed, "wechat_followers")) {
            JsonObject f = e.getAsJsonObject();
            if (u.third_id.equals(str(f, "third_id", null))) {
                u.open_id = str(f, "open_id", "");
                u.official_account = str(f, "official_account", "");
            }
        }
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone_num)) {
                return u;
            }
        }
        return null;
    }

    private void useSmsCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || code.length() == 0 || !c.code.equals(code) || c.expires < System.currentTimeMillis()) {
            throw new Failure(BAD_SMS_CODE, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    private void useValidatedPhone(String phone) {
        Long until = validatedPhones.remove(phone);
        if (until == null || until < System.currentTimeMillis()) {
            throw new Failure(BAD_SMS_CODE, "请先验证手机号");
        }
    }

    // ------------------------------------------------------------------ app

    private JsonObject appConfig() {
        JsonObject c = obj(seed, "config");
        JsonObject d = new JsonObject();
        d.addProperty("app_grade", str(c, "app_grade", ""));
        d.addProperty("withdrawals_limit", str(c, "withdrawals_limit", "0"));
        d.add("app_carousel", arr(c, "app_carousel").deepCopy());
        return ok(d);
    }

    private JsonObject appIndex(Map<String, String> p) {
        User u = user(p);
        int total = 0;
        int[] byStatus = new int[3];
        for (Order o : orders.values()) {
            if (o.uid.equals(u.uid)) {
                total++;
                if (o.status >= 0 && o.status < 3) {
                    byStatus[o.status]++;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_order", String.valueOf(total));
        d.addProperty("undeliver_order", String.valueOf(byStatus[0]));
        d.addProperty("delivered_order", String.valueOf(byStatus[1]));
        d.addProperty("finished_order", String.valueOf(byStatus[2]));
        d.addProperty("total_income", fmt(balances(u.uid)[1]));
        d.add("index_pic", arr(obj(seed, "config"), "index_pic").deepCopy());
        return ok(d);
    }

    private JsonObject appOpinion(Map<String, String> p) {
        String opinion = s(p, "opinion").trim();
        if (opinion.length() == 0) {
            throw new Failure(BAD_PARAM, "请输入您的意见");
        }
        Feedback f = new Feedback();
        f.uid = s(p, "uid");
        f.opinion = opinion;
        f.contact = s(p, "contact");
        feedback.add(f);
        return ok(null);
    }

    private JsonObject appUpgrade() {
        JsonObject d = new JsonObject();
        d.addProperty("app_status", appStatus);
        d.addProperty("alert_msg", alertMsg);
        return ok(d);
    }

    /** The current ad / activity of the seed, or data null when there is none. */
    private JsonObject seedData(String key) {
        JsonElement e = seed.get(key);
        return ok(e == null || e.isJsonNull() ? null : e.deepCopy());
    }

    // ------------------------------------------------------------------ template

    private JsonObject templateCategory() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : arr(seed, "categories")) {
            list.add(e.getAsJsonObject());
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return integer(a, "seq", 0) - integer(b, "seq", 0);
            }
        });
        JsonArray data = new JsonArray();
        for (JsonObject c : list) {
            JsonObject d = new JsonObject();
            d.addProperty("category_id", str(c, "category_id", ""));
            d.addProperty("category_name", str(c, "category_name", ""));
            d.addProperty("seq", integer(c, "seq", 0));
            data.add(d);
        }
        return ok(data);
    }

    private JsonObject templateList(Map<String, String> p, boolean proxy) {
        String category = proxy ? "" : s(p, "category_id");
        String query = s(p, "query_condition").trim();
        String start = s(p, "start_date");
        String end = s(p, "end_date");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : arr(seed, "templates")) {
            JsonObject t = e.getAsJsonObject();
            String created = str(t, "create_date", "");
            if (bool(t, "is_proxy") != proxy
                    || (category.length() > 0 && !category.equals(str(t, "category_id", "")))
                    || (query.length() > 0 && !str(t, "template_name", "").contains(query))
                    || (start.length() > 0 && created.compareTo(start) < 0)
                    || (end.length() > 0 && created.substring(0, Math.min(created.length(), end.length())).compareTo(end) > 0)) {
                continue;
            }
            list.add(t);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return hot.get(str(b, "template_id", "")) - hot.get(str(a, "template_id", ""));
            }
        });
        JsonArray all = new JsonArray();
        for (JsonObject t : list) {
            JsonObject d = new JsonObject();
            d.addProperty("template_id", str(t, "template_id", ""));
            d.addProperty("template_name", str(t, "template_name", ""));
            d.addProperty("category_id", str(t, "category_id", ""));
            d.addProperty("wiki_url", str(t, "wiki_url", ""));
            d.addProperty("width", integer(t, "width", 0));
            d.addProperty("height", integer(t, "height", 0));
            d.addProperty("hot", hot.get(str(t, "template_id", "")));
            d.addProperty("version", integer(t, "version", 1));
            d.addProperty("create_date", str(t, "create_date", ""));
            all.add(d);
        }
        return page(all, p, 10);
    }

    private JsonObject templateContent(Map<String, String> p) {
        String id = need(p, "template_id");
        for (JsonElement e : arr(seed, "templates")) {
            JsonObject t = e.getAsJsonObject();
            if (id.equals(str(t, "template_id", ""))) {
                JsonObject d = new JsonObject();
                d.addProperty("template_id", id);
                d.addProperty("version", String.valueOf(integer(t, "version", 1)));
                d.addProperty("width", integer(t, "width", 0));
                d.addProperty("height", integer(t, "height", 0));
                d.add("blocks", arr(obj(t, "content"), "blocks").deepCopy());
                hot.put(id, hot.get(id) + 1);
                JsonObject r = ok(d);
                r.addProperty("msg_type", 0);
                return r;
            }
        }
        throw new Failure(NOT_FOUND, "模板不存在");
    }

    // ------------------------------------------------------------------ comm

    private JsonObject createQrcode(Map<String, String> p) {
        User u = user(p);
        Comm c = reserveComm(u.uid);
        JsonObject d = new JsonObject();
        d.addProperty("comm_id", c.comm_id);
        d.addProperty("qrcode_url", c.qrcode_url);
        return ok(d);
    }

    /** A new comm id with its QR code (pointing at the product's buyer page); not listed until created. */
    private Comm reserveComm(String uid) {
        Comm c = new Comm();
        c.comm_id = nextId("c");
        c.uid = uid;
        c.preview_url = base + "/h5/comm/" + c.comm_id;
        String qr = "qr_" + c.comm_id + "_300x300.png";
        imageNames.add(qr);
        c.qrcode_url = base + "/img/" + qr;
        c.create_date = date(System.currentTimeMillis());
        c.no = ++serial;
        comms.put(c.comm_id, c);
        return c;
    }

    private JsonObject createComm(Map<String, String> p) {
        JsonObject r;
        try {
            User u = user(p);
            Comm c = ownComm(p, u);
            if (c.status != RESERVED) {
                throw new Failure(BAD_STATE, "商品已创建");
            }
            String name = need(p, "name");
            int status = statusParam(p);
            List<Spec> specs = specs(p, false, c);
            BigDecimal deliver = moneyParam(p, "deliver_price");
            TreeMap<Integer, String> images = new TreeMap<Integer, String>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                Matcher m = Pattern.compile("images\\[(\\d+)\\]\\.image_url").matcher(e.getKey());
                if (m.matches()) {
                    String seq = s(p, "images[" + m.group(1) + "].image_seq");
                    images.put(seq.length() > 0 ? parseInt(seq, "image_seq") : Integer.parseInt(m.group(1)), e.getValue());
                }
            }
            c.name = name;
            c.tags = s(p, "tags");
            c.status = status;
            c.icon_url = s(p, "icon_url");
            c.wiki_url = s(p, "wiki_url");
            if (s(p, "qrcode_url").length() > 0) {
                c.qrcode_url = s(p, "qrcode_url");
            }
            c.remark = s(p, "remark");
            c.deliver_price = deliver;
            c.images = new ArrayList<String>(images.values());
            c.spec = specs;
            c.create_date = date(System.currentTimeMillis());
            c.no = ++serial;
            addAlbumImage(defaultAlbum(u.uid).album_id, c.comm_id);
            r = ok(null);
            r.addProperty("note", "商品创建成功");
        } catch (Failure f) {
            r = err(f.code, f.getMessage());
            r.addProperty("note", f.getMessage());
        }
        return r;
    }

    private JsonObject editComm(Map<String, String> p) {
        User u = user(p);
        Comm c = ownComm(p, u);
        if (c.status == RESERVED) {
            throw new Failure(NOT_FOUND, "商品不存在");
        }
        String name = need(p, "comm_name");
        BigDecimal deliver = moneyParam(p, "deliver_price");
        List<Spec> specs = specs(p, true, c);
        c.name = name;
        c.remark = s(p, "remark");
        c.deliver_price = deliver;
        c.spec = specs;
        return ok(null);
    }

    /** spec[j].* of a create/edit request; on edit a spec_id keeps the spec's sale count. */
    private List<Spec> specs(Map<String, String> p, boolean edit, Comm c) {
        List<Spec> list = new ArrayList<Spec>();
        for (int j = 0; p.containsKey("spec[" + j + "].spec_name") || p.containsKey("spec[" + j + "].price"); j++) {
            String k = "spec[" + j + "].";
            Spec s = new Spec();
            String id = edit ? s(p, k + "spec_id") : "";
            if (id.length() > 0) {
                Spec old = null;
                for (Spec o : c.spec) {
                    if (o.spec_id.equals(id)) {
                        old = o;
                    }
                }
                if (old == null) {
                    throw new Failure(NOT_FOUND, "规格不存在");
                }
                s.spec_id = id;
                s.sale_num = old.sale_num;
            } else {
                s.spec_id = nextId("s");
            }
            s.spec_name = s(p, k + "spec_name");
            s.price = moneyParam(p, k + "price");
            String num = s(p, k + "num").trim();
            try {
                s.num = (int) Float.parseFloat(num);
            } catch (NumberFormatException e) {
                throw new Failure(BAD_PARAM, "库存格式错误");
            }
            if (s.num < 0) {
                throw new Failure(BAD_PARAM, "库存格式错误");
            }
            list.add(s);
        }
        if (list.isEmpty()) {
            throw new Failure(BAD_PARAM, "请填写商品规格");
        }
        return list;
    }

    private JsonObject commList(Map<String, String> p) {
        User u = user(p);
        String status = s(p, "status");
        List<Comm> list = new ArrayList<Comm>();
        for (Comm c : comms.values()) {
            if (c.uid.equals(u.uid) && c.status != RESERVED
                    && (status.length() == 0 || String.valueOf(c.status).equals(status))) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Comm>() {
            @Override
            public int compare(Comm a, Comm b) {
                return Long.compare(b.no, a.no);
            }
        });
        JsonArray all = new JsonArray();
        for (Comm c : list) {
            all.add(commJson(c));
        }
        return page(all, p, 10);
    }

    private JsonObject commDetail(Map<String, String> p) {
        User u = user(p);
        Comm c = ownComm(p, u);
        if (c.status == RESERVED) {
            throw new Failure(NOT_FOUND, "商品不存在");
        }
        return ok(commJson(c));
    }

    private JsonObject commJson(Comm c) {
        JsonObject d = new JsonObject();
        d.addProperty("comm_id", c.comm_id);
        d.addProperty("comm_name", c.name);
        d.addProperty("status", c.status);
        d.addProperty("tags", c.tags);
        d.addProperty("create_date", c.create_date);
        d.addProperty("icon_url", c.icon_url);
        d.addProperty("wiki_url", c.wiki_url);
        d.addProperty("qrcode_url", c.qrcode_url);
        d.addProperty("preview_url", c.preview_url);
        d.addProperty("remark", c.remark);
        d.addProperty("deliver_price", fmt(c.deliver_price));
        JsonArray images = new JsonArray();
        for (int i = 0; i < c.images.size(); i++) {
            JsonObject im = new JsonObject();
            im.addProperty("image_seq", i);
            im.addProperty("image_url", c.images.get(i));
            images.add(im);
        }
        d.add("images", images);
        JsonArray specs = new JsonArray();
        for (Spec s : c.spec) {
            JsonObject o = new JsonObject();
            o.addProperty("spec_id", s.spec_id);
            o.addProperty("spec_name", s.spec_name);
            o.addProperty("price", fmt(s.price));
            o.addProperty("num", s.num);
            o.addProperty("sale_num", s.sale_num);
            specs.add(o);
        }
        d.add("spec", specs);
        return d;
    }

    private JsonObject commName(Map<String, String> p) {
        User u = user(p);
        List<Comm> list = new ArrayList<Comm>();
        for (Comm c : comms.values()) {
            if (c.uid.equals(u.uid) && c.status != RESERVED) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Comm>() {
            @Override
            public int compare(Comm a, Comm b) {
                return Long.compare(b.no, a.no);
            }
        });
        Set<String> names = new LinkedHashSet<String>();
        for (Comm c : list) {
            names.add(c.name);
        }
        JsonArray data = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            data.add(o);
        }
        return ok(data);
    }

    private JsonObject editCommStatus(Map<String, String> p) {
        User u = user(p);
        Comm c = ownComm(p, u);
        if (c.status == RESERVED) {
            throw new Failure(NOT_FOUND, "商品不存在");
        }
        c.status = statusParam(p);
        return ok(null);
    }

    private int statusParam(Map<String, String> p) {
        String status = s(p, "status");
        if (!status.equals("0") && !status.equals("1")) {
            throw new Failure(BAD_PARAM, "商品状态错误");
        }
        return Integer.parseInt(status);
    }

    private Comm ownComm(Map<String, String> p, User u) {
        Comm c = comms.get(need(p, "comm_id"));
        if (c == null || !c.uid.equals(u.uid)) {
            throw new Failure(NOT_FOUND, "商品不存在");
        }
        return c;
    }

    // ------------------------------------------------------------------ order

    private JsonObject orderList(Map<String, String> p) {
        User u = user(p);
        String status = s(p, "status");
        JsonArray all = new JsonArray();
        for (Order o : ordersOf(u.uid)) {
            if (status.length() == 0 || String.valueOf(o.status).equals(status)) {
                all.add(orderJson(o, false));
            }
        }
        return page(all, p, 20);
    }

    private JsonObject orderDetail(Map<String, String> p) {
        return ok(orderJson(ownOrder(p), true));
    }

    private JsonObject orderJson(Order o, boolean detail) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.order_id);
        d.addProperty("status", o.status);
        d.addProperty("create_date", o.create_date);
        d.addProperty("ship_date", o.ship_date);
        d.addProperty("deliver_price", fmt(o.deliver_price));
        d.addProperty("total_price", fmt(o.totalPrice()));
        d.addProperty("real_price", fmt(o.realPrice()));
        d.addProperty("msg2saler", o.msg2saler);
        d.addProperty("receiver", o.receiver);
        d.addProperty("receiver_phone", o.receiver_phone);
        d.addProperty("receiver_address", o.receiver_address);
        JsonArray items = new JsonArray();
        for (OrderItem it : o.comm) {
            JsonObject i = new JsonObject();
            i.addProperty("comm_id", it.comm_id);
            i.addProperty("comm_name", it.comm_name);
            i.addProperty("icon_url", it.icon_url);
            i.addProperty("spec_name", it.spec_name);
            if (detail) {
                i.addProperty("price", it.price);
                Comm c = comms.get(it.comm_id);
                Spec s = null;
                if (c != null) {
                    for (Spec x : c.spec) {
                        if (x.spec_name.equals(it.spec_name)) {
                            s = x;
                        }
                    }
                }
                i.addProperty("sale_num", s == null ? 0 : s.sale_num);
                i.addProperty("rep_num", s == null ? 0 : s.num);
            } else {
                i.addProperty("price", fmt(it.price));
            }
            i.addProperty("num", String.valueOf(it.num));
            items.add(i);
        }
        d.add(detail ? "comms" : "comm", items);
        JsonArray logistics = new JsonArray();
        for (Logistics l : o.logistics) {
            JsonObject x = new JsonObject();
            x.addProperty("logistics_name", l.logistics_name);
            x.addProperty("logistics_code", l.logistics_code);
            logistics.add(x);
        }
        d.add("logistics", logistics);
        return d;
    }

    private JsonObject setLogistics(Map<String, String> p) {
        Order o = ownOrder(p);
        if (o.status != 0) {
            throw new Failure(BAD_STATE, "订单已发货");
        }
        String code = need(p, "logistics_code");
        String type = s(p, "logistics_name");
        Logistics l = new Logistics();
        l.logistics_name = type;
        l.logistics_code = code;
        o.logistics.clear();
        o.logistics.add(l);
        String company = companyName(type);
        addEvent(code, date(System.currentTimeMillis()),
                "卖家已发货，" + (company.length() > 0 ? company + "，" : "") + "运单号：" + code);
        return ok(null);
    }

    private JsonObject editOrderStatus(Map<String, String> p) {
        Order o = ownOrder(p);
        String status = s(p, "status");
        if (!status.equals("1") || o.status != 0) {
            throw new Failure(BAD_STATE, "订单状态不允许此操作");
        }
        o.status = 1;
        o.ship_date = date(System.currentTimeMillis());
        return ok(null);
    }

    private JsonObject logisticsCompanies() {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("msg", "ok");
        r.add("result", arr(seed, "logistics_companies").deepCopy());
        return r;
    }

    private JsonObject queryLogistics(Map<String, String> p) {
        String code = s(p, "logistics_code");
        List<Event> list = events.get(code);
        JsonObject r = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("number", code);
        result.addProperty("type", s(p, "logistics_name"));
        JsonArray items = new JsonArray();
        if (list == null || list.isEmpty()) {
            r.addProperty("status", "205");
            r.addProperty("msg", "没有信息");
        } else {
            List<Event> sorted = new ArrayList<Event>(list);
            Collections.sort(sorted, new Comparator<Event>() {
                @Override
                public int compare(Event a, Event b) {
                    int c = b.time.compareTo(a.time);
                    return c != 0 ? c : Long.compare(b.no, a.no);
                }
            });
            for (Event e : sorted) {
                JsonObject x = new JsonObject();
                x.addProperty("time", e.time);
                x.addProperty("status", e.status);
                items.add(x);
            }
            r.addProperty("status", "0");
            r.addProperty("msg", "ok");
        }
        result.add("list", items);
        r.add("result", result);
        return r;
    }

    private void addEvent(String code, String time, String status) {
        List<Event> list = events.get(code);
        if (list == null) {
            list = new ArrayList<Event>();
            events.put(code, list);
        }
        Event e = new Event();
        e.time = time;
        e.status = status;
        e.no = ++serial;
        list.add(e);
    }

    private String companyName(String type) {
        for (JsonElement e : arr(seed, "logistics_companies")) {
            if (type.equals(str(e.getAsJsonObject(), "type", null))) {
                return str(e.getAsJsonObject(), "name", "");
            }
        }
        return "";
    }

    private Order ownOrder(Map<String, String> p) {
        User u = user(p);
        Order o = orders.get(need(p, "order_id"));
        if (o == null || !o.uid.equals(u.uid)) {
            throw new Failure(NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private List<Order> ordersOf(String uid) {
        List<Order> list = new ArrayList<Order>();
        for (Order o : orders.values()) {
            if (o.uid.equals(uid)) {
                list.add(o);
            }
        }
        Collections.sort(list, new Comparator<Order>() {
            @Override
            public int compare(Order a, Order b) {
                int c = b.create_date.compareTo(a.create_date);
                return c != 0 ? c : Long.compare(b.no, a.no);
            }
        });
        return list;
    }

    // ------------------------------------------------------------------ income

    /** {today, total, frozen, withdrawable} of a seller: order income, red packets, withdrawals. */
    BigDecimal[] balances(String uid) {
        String today = date(System.currentTimeMillis()).substring(0, 10);
        BigDecimal todayNum = ZERO;
        BigDecimal total = ZERO;
        BigDecimal frozen = ZERO;
        for (Order o : orders.values()) {
            if (o.uid.equals(uid)) {
                total = total.add(o.realPrice());
                if (o.status == 0) {
                    frozen = frozen.add(o.realPrice());
                }
                if (o.create_date.startsWith(today)) {
                    todayNum = todayNum.add(o.realPrice());
                }
            }
        }
        for (RedPacket r : redPackets) {
            if (r.uid.equals(uid)) {
                total = total.add(r.sum);
                if (r.create_date.startsWith(today)) {
                    todayNum = todayNum.add(r.sum);
                }
            }
        }
        BigDecimal out = ZERO;
        for (Withdrawal w : withdrawals.values()) {
            if (w.uid.equals(uid)) {
                out = out.add(w.sum);
            }
        }
        return new BigDecimal[]{todayNum, total, frozen, total.subtract(frozen).subtract(out)};
    }

    private JsonObject userIncome(Map<String, String> p) {
        BigDecimal[] b = balances(user(p).uid);
        JsonObject d = new JsonObject();
        d.addProperty("today_num", b[0]);
        d.addProperty("total_num", b[1]);
        d.addProperty("frozen_num", b[2]);
        d.addProperty("withdraw_num", b[3]);
        return ok(d);
    }

    private JsonObject incomeList(Map<String, String> p) {
        User u = user(p);
        JsonArray all = new JsonArray();
        for (Order o : ordersOf(u.uid)) {
            JsonObject d = new JsonObject();
            d.addProperty("income_id", "i" + o.order_id.substring(1));
            d.addProperty("order_id", o.order_id);
            d.addProperty("comm_name", o.comm.isEmpty() ? "" : o.comm.get(0).comm_name);
            d.addProperty("income_num", fmt(o.realPrice()));
            d.addProperty("create_date", o.create_date);
            d.addProperty("status", o.status == 0 ? "0" : "1");
            all.add(d);
        }
        return page(all, p, 20);
    }

    private JsonObject withdrawList(Map<String, String> p) {
        User u = user(p);
        JsonArray all = new JsonArray();
        for (Withdrawal w : withdrawalsOf(u.uid)) {
            JsonObject d = new JsonObject();
            d.addProperty("withdraw_id", w.withdraw_id);
            d.addProperty("withdraw_type", w.withdraw_type);
            d.addProperty("sum", w.sum);
            d.addProperty("account", w.account);
            d.addProperty("create_date", w.create_date);
            d.addProperty("status", withdrawStatus(w));
            all.add(d);
        }
        return page(all, p, 20);
    }

    private JsonObject applyWithdraw(Map<String, String> p) {
        User u = user(p);
        int type = intParam(p, "withdraw_type", 0);
        if (type != 1 && type != 2) {
            throw new Failure(BAD_PARAM, "提现方式错误");
        }
        String account = s(p, "account");
        if (account.length() == 0) {
            throw new Failure(BAD_PARAM, type == 1 ? "请先绑定微信账号" : "请填写支付宝账号");
        }
        if (type == 1 && u.official_account.length() == 0) {
            throw new Failure(BAD_PARAM, "请先关注公众号");
        }
        if (u.phone_num.length() == 0) {
            throw new Failure(BAD_PARAM, "请先绑定手机号");
        }
        BigDecimal sum = moneyParam(p, "sum");
        if (sum.signum() <= 0) {
            throw new Failure(BAD_PARAM, "请输入正确的提现金额");
        }
        BigDecimal available = balances(u.uid)[3];
        if (sum.compareTo(available) > 0) {
            throw new Failure(NO_BALANCE, "可提现余额不足");
        }
        BigDecimal limit = money(str(obj(seed, "config"), "withdrawals_limit", "0"));
        if (available.compareTo(limit) < 0) {
            throw new Failure(NO_BALANCE, "余额满" + fmt(limit) + "元才可以提现");
        }
        useSmsCode(u.phone_num, s(p, "sms_code"));
        Withdrawal w = new Withdrawal();
        w.withdraw_id = nextId("w");
        w.uid = u.uid;
        w.withdraw_type = type;
        w.account = account;
        w.account_name = s(p, "account_name");
        w.sum = sum;
        w.created = System.currentTimeMillis();
        w.create_date = date(w.created);
        w.no = ++serial;
        withdrawals.put(w.withdraw_id, w);
        JsonObject d = new JsonObject();
        d.addProperty("withdraw_id", w.withdraw_id);
        d.addProperty("status", withdrawStatus(w));
        return ok(d);
    }

    private JsonObject withdrawStatus(Map<String, String> p) {
        User u = user(p);
        Withdrawal w = withdrawals.get(need(p, "withdraw_id"));
        if (w == null || !w.uid.equals(u.uid)) {
            throw new Failure(NOT_FOUND, "提现记录不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("withdraw_id", w.withdraw_id);
        d.addProperty("status", withdrawStatus(w));
        return ok(d);
    }

    private JsonObject profitLossDetail(Map<String, String> p) {
        User u = user(p);
        List<Object[]> rows = new ArrayList<Object[]>();  // {create_date, no, json}
        for (Order o : ordersOf(u.uid)) {
            rows.add(new Object[]{o.create_date, o.no, payRow("0", o.status == 0 ? "0" : "1", o.realPrice(),
                    o.create_date, (o.comm.isEmpty() ? "" : o.comm.get(0).comm_name) + " 订单收入", o.no)});
        }
        for (Withdrawal w : withdrawalsOf(u.uid)) {
            rows.add(new Object[]{w.create_date, w.no, payRow("1", withdrawStatus(w) == 2 ? "2" : "1", w.sum,
                    w.create_date, w.withdraw_type == 1 ? "提现到微信" : "提现到支付宝", w.no)});
        }
        for (RedPacket r : redPackets) {
            if (r.uid.equals(u.uid)) {
                rows.add(new Object[]{r.create_date, r.no, payRow("10", "2", r.sum, r.create_date, r.remark, r.no)});
            }
        }
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                int c = ((String) b[0]).compareTo((String) a[0]);
                return c != 0 ? c : Long.compare((Long) b[1], (Long) a[1]);
            }
        });
        JsonArray all = new JsonArray();
        for (Object[] r : rows) {
            all.add((JsonObject) r[2]);
        }
        return page(all, p, 20);
    }

    private JsonObject payRow(String type, String status, BigDecimal sum, String date, String remark, long no) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("status", status);
        d.addProperty("sum", fmt(sum));
        d.addProperty("create_date", date);
        d.addProperty("remark", remark);
        d.addProperty("payment_no", "P" + date.substring(0, 10).replace("-", "") + String.format("%06d", no));
        return d;
    }

    private List<Withdrawal> withdrawalsOf(String uid) {
        List<Withdrawal> list = new ArrayList<Withdrawal>();
        for (Withdrawal w : withdrawals.values()) {
            if (w.uid.equals(uid)) {
                list.add(0, w);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ album

    private JsonObject getAlbums(Map<String, String> p) {
        User u = user(p);
        List<Album> own = new ArrayList<Album>();
        for (Album a : albums.values()) {
            if (a.uid.equals(u.uid)) {
                own.add(a);
            }
        }
        Collections.sort(own, new Comparator<Album>() {
            @Override
            public int compare(Album a, Album b) {
                if (a.is_default != b.is_default) {
                    return a.is_default ? -1 : 1;
                }
                return a.seq != b.seq ? a.seq - b.seq : Long.compare(a.no, b.no);
            }
        });
        JsonArray all = new JsonArray();
        for (Album a : own) {
            all.add(albumJson(a, "r/w", ""));
        }
        for (ShareGrant g : grants) {
            Album a = albums.get(g.album_id);
            if (g.grantee_uid.equals(u.uid) && a != null) {
                all.add(albumJson(a, "r", users.get(a.uid).nick_name));
            }
        }
        return page(all, p, 20);
    }

    private JsonObject albumJson(Album a, String auth, String origin) {
        List<AlbumImage> images = imagesOf(a.album_id);
        JsonObject d = new JsonObject();
        d.addProperty("album_id", a.album_id);
        d.addProperty("album_name", a.album_name);
        d.addProperty("create_date", a.create_date);
        d.addProperty("album_share_url", base + "/h5/album/" + a.album_id + "?from=" + a.uid);
        d.addProperty("wiki_url", images.isEmpty() ? "" : imageUrl(images.get(0)));
        d.addProperty("album_auth", auth);
        d.addProperty("album_origin", origin);
        d.addProperty("seq", a.seq);
        d.addProperty("is_default", a.is_default ? 1 : 0);
        d.addProperty("pic_count", images.size());
        JsonArray pics = new JsonArray();
        for (int i = 0; i < images.size() && i < 6; i++) {
            pics.add(imageUrl(images.get(i)));
        }
        d.add("pic_6", pics);
        return d;
    }

    private JsonObject createAlbum(Map<String, String> p) {
        User u = user(p);
        String name = need(p, "album_name").trim();
        Album a = newAlbum(u.uid, name, intParam(p, "seq", 0), false);
        JsonObject d = new JsonObject();
        d.addProperty("album_id", a.album_id);
        d.addProperty("album_name", a.album_name);
        d.addProperty("create_date", a.create_date);
        return ok(d);
    }

    private JsonObject renameAlbum(Map<String, String> p) {
        Album a = ownAlbum(p);
        String name = need(p, "album_name").trim();
        a.album_name = name;
        return ok(null);
    }

    private JsonObject deleteAlbum(Map<String, String> p) {
        Album a = ownAlbum(p);
        if (a.is_default) {
            throw new Failure(BAD_STATE, "默认相册不能删除");
        }
        for (AlbumImage im : imagesOf(a.album_id)) {
            removeImage(im);
        }
        albums.remove(a.album_id);
        for (Iterator<ShareGrant> it = grants.iterator(); it.hasNext(); ) {
            if (it.next().album_id.equals(a.album_id)) {
                it.remove();
            }
        }
        return ok(null);
    }

    private JsonObject albumImages(Map<String, String> p) {
        User u = user(p);
        Album a = albums.get(need(p, "album_id"));
        if (a == null || !(a.uid.equals(u.uid) || granted(a.album_id, u.uid))) {
            throw new Failure(NOT_FOUND, "相册不存在");
        }
        JsonArray data = new JsonArray();
        for (AlbumImage im : imagesOf(a.album_id)) {
            Comm c = comms.get(im.comm_id);
            BigDecimal min = null;
            BigDecimal max = null;
            for (Spec s : c.spec) {
                min = min == null || s.price.compareTo(min) < 0 ? s.price : min;
                max = max == null || s.price.compareTo(max) > 0 ? s.price : max;
            }
            JsonObject d = new JsonObject();
            d.addProperty("img_id", im.img_id);
            d.addProperty("album_id", im.album_id);
            d.addProperty("img_name", c.name);
            d.addProperty("img_url", c.icon_url);
            d.addProperty("create_date", im.create_date);
            d.addProperty("remark", c.remark);
            d.addProperty("comm_id", c.comm_id);
            d.addProperty("comm_price_min", min == null ? ZERO : min);
            d.addProperty("comm_price_max", max == null ? ZERO : max);
            d.addProperty("preview_url", c.preview_url);
            d.addProperty("wiki_url", c.wiki_url);
            d.addProperty("status", c.status);
            data.add(d);
        }
        return ok(data);
    }

    private JsonObject moveAlbumImages(Map<String, String> p) {
        Album target = ownAlbum(p);
        List<AlbumImage> moving = ownImages(target.uid, need(p, "pic_ids"), null);
        for (AlbumImage im : moving) {
            im.album_id = target.album_id;
        }
        return ok(null);
    }

    private JsonObject deleteAlbumImages(Map<String, String> p) {
        Album a = ownAlbum(p);
        for (AlbumImage im : ownImages(a.uid, need(p, "image_ids"), a.album_id)) {
            removeImage(im);
        }
        return ok(null);
    }

    private JsonObject shareAlbums(Map<String, String> p) {
        Album a = ownAlbum(p);
        List<ShareGrant> list = new ArrayList<ShareGrant>();
        for (ShareGrant g : grants) {
            if (g.album_id.equals(a.album_id)) {
                list.add(g);
            }
        }
        Collections.sort(list, new Comparator<ShareGrant>() {
            @Override
            public int compare(ShareGrant a, ShareGrant b) {
                int c = b.shared_date.compareTo(a.shared_date);
                return c != 0 ? c : Long.compare(b.no, a.no);
            }
        });
        JsonArray all = new JsonArray();
        for (ShareGrant g : list) {
            User grantee = users.get(g.grantee_uid);
            JsonObject d = new JsonObject();
            d.addProperty("shared_uid", grantee.uid);
            d.addProperty("shared_name", grantee.nick_name);
            d.addProperty("icon_url", grantee.icon_url);
            d.addProperty("shared_date", g.shared_date);
            all.add(d);
        }
        return page(all, p, 20);
    }

    /** images (ids comma-joined) that all lie in uid's own albums (in album_id when given) */
    private List<AlbumImage> ownImages(String uid, String ids, String albumId) {
        List<AlbumImage> list = new ArrayList<AlbumImage>();
        for (String id : ids.split(",")) {
            if (id.trim().length() == 0) {
                continue;
            }
            AlbumImage im = albumImages.get(id.trim());
            Album a = im == null ? null : albums.get(im.album_id);
            if (a == null || !a.uid.equals(uid) || (albumId != null && !albumId.equals(im.album_id))) {
                throw new Failure(NOT_FOUND, "图片不存在");
            }
            list.add(im);
        }
        if (list.isEmpty()) {
            throw new Failure(BAD_PARAM, "请选择图片");
        }
        return list;
    }

    /** A picture goes with its product: deleting it takes the product away (its buyer page ends). */
    private void removeImage(AlbumImage im) {
        albumImages.remove(im.img_id);
        comms.remove(im.comm_id);
    }

    private Album ownAlbum(Map<String, String> p) {
        User u = user(p);
        Album a = albums.get(need(p, "album_id"));
        if (a == null || !a.uid.equals(u.uid)) {
            throw new Failure(NOT_FOUND, "相册不存在");
        }
        return a;
    }

    private boolean granted(String albumId, String uid) {
        for (ShareGrant g : grants) {
            if (g.album_id.equals(albumId) && g.grantee_uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private Album newAlbum(String uid, String name, int seq, boolean isDefault) {
        Album a = new Album();
        a.album_id = nextId("a");
        a.uid = uid;
        a.album_name = name;
        a.seq = seq;
        a.is_default = isDefault;
        a.create_date = date(System.currentTimeMillis());
        a.no = ++serial;
        albums.put(a.album_id, a);
        return a;
    }

    private Album defaultAlbum(String uid) {
        for (Album a : albums.values()) {
            if (a.uid.equals(uid) && a.is_default) {
                return a;
            }
        }
        throw new Failure(NOT_FOUND, "相册不存在");
    }

    private void addAlbumImage(String albumId, String commId) {
        AlbumImage im = new AlbumImage();
        im.img_id = nextId("pic");
        im.album_id = albumId;
        im.comm_id = commId;
        im.create_date = date(System.currentTimeMillis());
        albumImages.put(im.img_id, im);
    }

    /** newest first */
    List<AlbumImage> imagesOf(String albumId) {
        List<AlbumImage> list = new ArrayList<AlbumImage>();
        for (AlbumImage im : albumImages.values()) {
            if (im.album_id.equals(albumId)) {
                list.add(0, im);
            }
        }
        return list;
    }

    String imageUrl(AlbumImage im) {
        return comms.get(im.comm_id).icon_url;
    }

    private void grant(String albumId, String granteeUid, long at) {
        ShareGrant g = new ShareGrant();
        g.album_id = albumId;
        g.grantee_uid = granteeUid;
        g.shared_date = date(at);
        g.no = ++serial;
        grants.add(g);
    }

    // ------------------------------------------------------------------ helpers

    static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", OK);
        r.addProperty("msg", "ok");
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    static JsonObject err(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    /** One page of a list: page_num echoes the request (one less past the end), page_size as asked. */
    private static JsonObject page(JsonArray all, Map<String, String> p, int defaultSize) {
        int page = Math.max(1, intParam(p, "page_num", 1));
        int size = intParam(p, "page_size", defaultSize);
        if (size <= 0) {
            size = defaultSize;
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            data.add(all.get(i));
        }
        JsonObject r = ok(data);
        r.addProperty("page_num", data.size() == 0 && page > 1 ? page - 1 : page);
        r.addProperty("page_size", size);
        return r;
    }

    private User user(Map<String, String> p) {
        User u = users.get(s(p, "uid"));
        if (u == null) {
            throw new Failure(NOT_FOUND, "用户不存在");
        }
        return u;
    }

    private String nextId(String prefix) {
        Integer n = counters.get(prefix);
        n = n == null ? 10001 : n + 1;
        counters.put(prefix, n);
        return prefix + n;
    }

    static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String need(Map<String, String> p, String key) {
        String v = s(p, key);
        if (v.trim().length() == 0) {
            throw new Failure(BAD_PARAM, "缺少参数" + key);
        }
        return v;
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        String v = s(p, key).trim();
        if (v.length() == 0) {
            return def;
        }
        return parseInt(v, key);
    }

    private static int parseInt(String v, String key) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Failure(BAD_PARAM, "参数格式错误：" + key);
        }
    }

    private static BigDecimal moneyParam(Map<String, String> p, String key) {
        String v = s(p, key).trim();
        try {
            BigDecimal m = money(v.length() == 0 ? "0" : v);
            if (m.signum() < 0) {
                throw new NumberFormatException();
            }
            return m;
        } catch (NumberFormatException e) {
            throw new Failure(BAD_PARAM, "金额格式错误：" + key);
        }
    }

    static BigDecimal money(String v) {
        return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long hours(JsonObject o) {
        return (long) (dbl(o, "hours_ago", 0) * 3600000L);
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : def;
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsDouble() : def;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }
}
