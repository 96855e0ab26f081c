// Part of the stand-in for the app's backend server: the endpoints. Each path (as the app's
// api/*Api.kt builds it, with or without a "/<token>.html" suffix) maps to a handler that reads and
// changes the server's state and returns the "data" of the envelope, shaped as the entity classes the
// app parses it into (their Gson field names). Paged lists take "page" (from 1) and "size"/"limit".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Endpoints {

    /** An SMS code is valid this long. */
    private static final long SMS_VALID_MILLIS = 5 * 60_000L;

    private final StandInServer s;

    Endpoints(StandInServer server) {
        this.s = server;
    }

    private void on(String path, StandInServer.Handler h) {
        s.routes.put(path, h);
    }

    void register() {
        start();
        home();
        login();
        account();
        courses();
        orders();
        points();
        topicBank();
        forum();
        translation();
        help();
        review();
    }

    // ---------------------------------------------------------------- start, version, pages

    private void start() {
        on("/index/getVersion", r -> s.db.get("version"));
        on("/index/getWxGzh", r -> obj("count", 1, "list", List.of(obj("name", "Follow our official account", "image", s.base() + "media/qrcode.png"))));  // OfficialAccountList
        on("/user_agreement.html", r -> page("User agreement", "<p>This is the stand-in server's user agreement.</p>"));
        on("/h5", r -> page("Share", "<p>Shared page of the stand-in server.</p>"));
        on("/customer", r -> paged(r, s.list("customers")));          // SalesServiceList; also the token-form page
        on("/index/getClassCustomer", r -> s.list("customers"));       // List<CustomerData>
        on("/index/getEnergy", r -> obj("day", clockDays(r.user()), "energy", energy()));  // ShareToPrizeCover
        on("/index/addClock", r -> {                                   // ClickInResult
            JsonObject u = r.user();
            String today = date("yyyy-MM-dd");
            boolean first = !today.equals(str(u, "lastClock"));
            if (first) {
                u.addProperty("lastClock", today);
                u.addProperty("clockDays", clockDays(u) + 1);
                addPoints(u, 5, "Daily clock-in", 1);
            }
            return obj("oauth", obj("head_img", str(u, "headImg"), "nickname", str(u, "nickname"), "signature", str(u, "signature")),
                    "energy", energy(), "num", clockDays(u), "beyond", 80.5);
        });
    }

    // ---------------------------------------------------------------- home and learn tabs

    private void home() {
        on("/index/home", r -> {                                       // HomeData
            JsonArray news = new JsonArray();
            for (JsonElement e : s.list("news")) news.add(pick(e.getAsJsonObject(), "id", "title"));
            return obj("slidesList", s.list("slides"), "classTimeList", s.list("classTimes"), "newsList", news,
                    "categoryList", s.list("languages"),
                    "classList", map(s.list("courses"), c -> num(c, "hot") == 1, this::courseSimplify),
                    "basisClassList", map(s.list("courses"), c -> num(c, "basis") == 1, this::courseSimplify),
                    "collectionList", map(s.list("collections"), c -> true, this::collectionSimplify));
        });
        on("/index/hotClass", r -> map(s.list("courses"), c -> num(c, "hot") == 1, this::courseSimplify));
        on("/index/cateGory", r -> s.list("languages"));             // List<CourseLanguageType>
        on("/index/categorygetid", r -> map(s.list("courses"), c -> num(c, "lang_id") == r.num("id", -1),
                c -> pick(c, "id", "lang_id", "name", "image", "money", "description")));   // List<CourseLanguageValue>
        on("/collection/index", r -> paged(r, map(s.list("collections"), c -> true,
                c -> pick(c, "id", "name", "image", "description", "money"))));            // TrainingList
        on("/index/search", r -> {                                     // SearchResult
            String key = r.str("search").toLowerCase(Locale.ROOT);
            Predicate<JsonObject> match = c -> !key.isEmpty()
                    && (str(c, "name") + " " + str(c, "description")).toLowerCase(Locale.ROOT).contains(key);
            return obj("class", map(s.list("courses"), match, c -> searchItem(c, 1)),
                    "collection", map(s.list("collections"), match, c -> searchItem(c, 2)));
        });
    }

    private JsonObject courseSimplify(JsonObject c) {
        JsonObject first = firstFile(1, num(c, "id"));
        return obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"), "money", c.get("money"),
                "image", c.get("image"), "video_img", c.get("video_img"), "class_id", str(c, "id"), "coll_id", 0,
                "file", first == null ? null : str(first, "file"), "file_name", first == null ? "" : str(first, "fileName"));
    }

    private JsonObject collectionSimplify(JsonObject c) {
        JsonObject first = firstFile(2, num(c, "id"));
        return obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"), "money", c.get("money"),
                "image", c.get("image"), "video_img", c.get("video_img"), "class_id", "", "coll_id", c.get("id"),
                "file", first == null ? null : str(first, "file"), "file_name", first == null ? "" : str(first, "fileName"));
    }

    private JsonObject searchItem(JsonObject c, int courseType) {
        return obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"), "image", c.get("image"),
                "money", c.get("money"), "type", courseType,
                "chapter", map(s.list("files"), f -> num(f, "courseType") == courseType && num(f, "classId") == num(c, "id"), f -> f).size());
    }

    /** The first free file of a course (1) or collection (2), for previews. */
    private JsonObject firstFile(int courseType, int id) {
        for (JsonElement e : s.list("files")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "courseType") == courseType && num(f, "classId") == id && num(f, "isFree") == 1) return f;
        }
        return null;
    }

    // ---------------------------------------------------------------- login

    private void login() {
        on("/api/phone/getCode", r -> {                                 // sends the SMS code; data: []
            String phone = r.str("phone");
            if (!phone.matches("\\d{5,15}")) throw new StandInServer.Fail(1, "Please enter a valid mobile number");
            s.makeSmsCode(phone);
            return new StandInServer.Reply("The code has been sent", new JsonArray());
        });
        on("/api/phone/phoneCodeLogin", r -> {                          // UserInfo; a new number registers
            String phone = r.str("phone");
            checkSmsCode(phone, r.str("code"));
            JsonObject u = userByPhone(phone);
            if (u == null) {
                u = obj("uid", s.nextId("users", "uid"), "phone", phone, "prefix", r.num("prefix", 86), "password", "",
                        "nickname", "User" + phone.substring(Math.max(0, phone.length() - 4)), "headImg", s.base() + "media/avatar.png",
                        "sex", 0, "signature", "", "province", "", "city", "", "country", "", "address", "", "userType", 0,
                        "integral", 0, "money", "0.00", "shareKey", "U" + phone);
                s.list("users").add(u);
            }
            if (!r.str("device").isEmpty()) u.addProperty("devices", str(u, "devices") + "," + r.str("device"));   // known for one-tap login
            return userInfo(u, s.issueToken(u));
        });
        on("/api/phone/phonePwdLogin", r -> {
            JsonObject u = userByPhone(r.str("phone"));
            if (u == null) throw new StandInServer.Fail(1, "This mobile number is not registered");
            if (str(u, "password").isEmpty() || !str(u, "password").equals(r.str("password"))) {
                throw new StandInServer.Fail(1, "Wrong password");
            }
            return userInfo(u, s.issueToken(u));
        });
        on("/api/phone/phoneFingerprint", r -> {                        // one-tap login of a known device
            JsonObject u = userByPhone(r.str("phone"));
            if (u == null) throw new StandInServer.Fail(1, "This mobile number is not registered");
            return userInfo(u, s.issueToken(u));
        });
        on("/api/phone/keylogin", r -> {                                // one-tap login: only a device that logged in with a code
            String phone = r.str("phone");                                // before; else -2 (log in with an SMS code)
            if (!phone.matches("\\d{5,15}")) throw new StandInServer.Fail(1, "Please enter a valid mobile number");
            JsonObject u = userByPhone(phone);
            String device = r.str("device");
            if (u == null || device.isEmpty() || !("," + str(u, "devices") + ",").contains("," + device + ",")) {
                throw new StandInServer.Fail(-2, "Please log in with the SMS code");
            }
            if (!str(u, "password").isEmpty()) return userInfo(u, s.issueToken(u));
            JsonObject reply = obj("code", 201, "msg", "Please set a password", "data", userInfo(u, s.issueToken(u)));   // no password yet
            return new StandInServer.Raw("application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        on("/api/phone/forgetCode", r -> {                              // forgotten password, step one: the SMS code is checked and
            String phone = r.str("phone");                                // the token returned; the new one goes to /api/userinfo/addpwd
            checkSmsCode(phone, r.str("code"));
            JsonObject u = userByPhone(phone);
            if (u == null) throw new StandInServer.Fail(1, "This mobile number is not registered");
            return userInfo(u, s.issueToken(u));
        });
        on("/loginout/loginout", r -> {
            s.tokens.remove(r.token);
            return new JsonArray();
        });
    }

    private void checkSmsCode(String phone, String code) {
        String[] sent = s.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code)) throw new StandInServer.Fail(1, "Wrong verification code");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MILLIS) {
            throw new StandInServer.Fail(1, "The verification code has expired");
        }
        s.smsCodes.remove(phone);
    }

    private static void checkNewPassword(String password, String again) {
        if (password.length() < 6) throw new StandInServer.Fail(1, "The password needs at least 6 characters");
        if (!password.equals(again)) throw new StandInServer.Fail(1, "The two passwords differ");
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement e : s.list("users")) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userById(long uid) {
        return s.find("users", "uid", uid);
    }

    private static JsonObject userInfo(JsonObject u, String token) {
        return obj("uid", u.get("uid"), "nickname", u.get("nickname"), "sex", u.get("sex"), "province", u.get("province"),
                "city", u.get("city"), "country", u.get("country"), "headImg", u.get("headImg"), "shareKey", u.get("shareKey"),
                "autoplay", num(u, "autoplay"), "hasMobile", 1, "token", token, "phone", u.get("phone"), "address", u.get("address"),
                "refreshToken", "", "introduction", u.get("signature"), "birthday", 0, "userType", u.get("userType"),
                "isInitPass", !str(u, "password").isEmpty());
    }

    // ---------------------------------------------------------------- account, mine page

    private void account() {
        on("/mine/index", r -> {                                       // MineDetail
            JsonObject u = r.user();
            long uid = num(u, "uid");
            return obj("oauthId", uid, "headImg", u.get("headImg"), "sex", u.get("sex"), "nickname", u.get("nickname"),
                    "area", (str(u, "country") + " " + str(u, "city")).trim(), "signature", u.get("signature"),
                    "focusCount", count("follows", f -> num(f, "uid") == uid), "fansCount", count("follows", f -> num(f, "focusId") == uid),
                    "collectCount", count("tieLikes", l -> num(l, "uid") == uid && num(l, "type") == 2),
                    "closeCount", count("follows", f -> num(f, "uid") == uid && isFollowing(num(f, "focusId"), uid)),
                    "tieCount", count("ties", t -> num(t, "uid") == uid), "shareCount", 0, "userType", u.get("userType"),
                    "autoplay", num(u, "autoplay"), "unreadMsg", count("messages", m -> num(m, "uid") == uid && num(m, "is_read") == 0));
        });
        on("/mine/watchLog", r -> {                                    // StudyTrackListBean: the lessons the user studied, of one file type
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("watchLog")) {
                JsonObject w = e.getAsJsonObject(), f = s.find("files", "fileId", num(w, "class_file_id"));
                if (num(w, "uid") != num(u, "uid") || f == null || num(f, "type") != r.num("type", -1)) continue;
                JsonObject c = s.find("courses", "id", num(f, "classId"));
                list.add(obj("classId", f.get("classId"), "courseType", f.get("courseType"), "fileId", f.get("fileId"), "fileName", f.get("fileName"),
                        "videoImg", f.get("videoImg"), "langId", c == null ? 0 : num(c, "lang_id"),
                        "createTime", date("yyyy-MM-dd HH:mm", num(w, "create_time"))));
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
            return paged(r, newest);
        });
        on("/mine/autoplay", r -> {                                    // the user's autoplay switch (older versions' play/download settings)
            r.user().addProperty("autoplay", r.num("autoplay", 0));
            return "";
        });
        on("/file/download", r -> {                                    // a courseware file sent to an e-mail address: kept in the outbox "mails"
            JsonObject f = s.find("files", "fileId", r.num("fileId", -1));
            if (f == null) throw new StandInServer.Fail(1, "No such file");
            s.list("mails").add(obj("uid", r.user().get("uid"), "email", r.str("email"), "fileId", f.get("fileId"), "file", f.get("file")));
            return new StandInServer.Reply("The file has been sent to " + r.str("email"), null);
        });
        on("/userinfo/updateUserInfo", r -> {                          // fields of UploadUserInfo
            JsonObject u = r.user();
            for (String f : new String[]{"nickname", "sex", "province", "city", "country", "signature"}) {
                if (r.p.containsKey(f)) u.addProperty(f, r.str(f));
            }
            if (r.str("nickname").isEmpty() && r.p.containsKey("nickname")) throw new StandInServer.Fail(1, "The nickname is empty");
            String head = !r.str("head_img").isEmpty() ? r.str("head_img") : r.str("head_image");
            if (!head.isEmpty()) u.addProperty("headImg", head);
            return new JsonArray();
        });
        on("/api/userinfo/addpwd", r -> {                              // {password, token}: the app compares the two fields itself
            JsonObject u = r.user();
            checkNewPassword(r.str("password"), r.str("password"));
            u.addProperty("password", r.str("password"));
            return "";
        });
        on("/userinfo/updatepwd", r -> {
            JsonObject u = r.user();
            if (!str(u, "password").equals(r.str("password"))) throw new StandInServer.Fail(1, "Wrong password");
            checkNewPassword(r.str("new_password"), r.str("repassword"));
            u.addProperty("password", r.str("new_password"));
            return "";
        });
        on("/userinfo/bindPhone", r -> {                               // UserInfo
            JsonObject u = r.user();
            checkSmsCode(r.str("phone"), r.str("code"));
            JsonObject other = userByPhone(r.str("phone"));
            if (other != null && other != u) throw new StandInServer.Fail(1, "This mobile number is already bound");
            u.addProperty("phone", r.str("phone"));
            if (!r.str("password").isEmpty()) {
                checkNewPassword(r.str("password"), r.str("repassword"));
                u.addProperty("password", r.str("password"));
            }
            return userInfo(u, r.token);
        });
        on("/mine/getMoneyLog", r -> {                                 // WalletHistoryList
            JsonObject u = r.user();
            int type = r.num("type", 0);                               // tabs: 0 all, 1 income, 2 withdrawals
            JsonObject page = paged(r, filter("moneyLog", m -> num(m, "uid") == num(u, "uid")
                    && (type == 0 || str(m, "type").equals(type == 1 ? "Income" : "Withdrawal"))));
            page.addProperty("money", str(u, "money"));
            return page;
        });
        on("/mine/addMoney", r -> {                                    // withdraw from the wallet balance
            JsonObject u = r.user();
            java.math.BigDecimal money = new java.math.BigDecimal(r.num("money", 0)), balance = new java.math.BigDecimal(str(u, "money"));
            if (money.signum() <= 0) throw new StandInServer.Fail(1, "Please enter the amount to withdraw");
            if (money.compareTo(balance) > 0) throw new StandInServer.Fail(1, "The amount is more than your balance");
            // Only the stored balance and the money log change here; nothing is paid out to
            // WeChat, as a real withdrawal would do.
            u.addProperty("money", balance.subtract(money).setScale(2).toPlainString());
            addFirst("moneyLog", obj("id", s.nextId("moneyLog", "id"), "uid", u.get("uid"), "money", "-" + money.setScale(2).toPlainString(),
                    "remark", "Withdrawal to WeChat", "type", "Withdrawal", "create_time", now()));
            return "";
        });
        on("/userinfo/isBindWechat", r -> obj("nickname", str(r.user(), "wxNickname")));   // WechatNickName
        on("/mine/getShareMoney", r -> {                               // ShareToPrizeData
            JsonObject u = r.user();                                   // what can be withdrawn is the wallet's balance
            return obj("hasWithdrawalMoney", 0, "WithdrawalMoney", (int) Double.parseDouble(str(u, "money")), "highCommission", 10,
                    "class", obj("class_id", "1", "class_name", str(s.find("courses", "id", 1), "name")), "moneylog", new JsonArray());
        });
        on("/feedback/create", r -> {
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write your feedback");
            JsonObject u = r.userOrNull();
            s.list("feedback").add(obj("id", s.nextId("feedback", "id"), "uid", u == null ? 0 : num(u, "uid"),
                    "phone", r.str("phone"), "content", r.str("content"), "create_time", now()));
            return new JsonArray();
        });
    }

    // ---------------------------------------------------------------- courses

    private void courses() {
        on("/class/introduce", r -> courseDetail(r, "courses", 1));    // CourseDetail
        on("/collection/introduce", r -> courseDetail(r, "collections", 2));
        on("/file/list", r -> {                                        // CourseDetailVideoListResult
            // a course's files; courseType picks the list's group (1 basic/audio, 2 high/word; a file's "group", 1 when unset)
            int classId = r.num("class_id", -1), group = r.num("courseType", 1), type = r.num("type", 0);
            JsonObject course = s.find("courses", "id", classId);
            if (course == null) throw new StandInServer.Fail(1, "No such course");
            boolean bought = owns(r.userOrNull(), 1, course);
            JsonObject page = paged(r, map(s.list("files"), f -> num(f, "courseType") == 1 && num(f, "classId") == classId
                    && Math.max(1, num(f, "group")) == group && (type == 0 || num(f, "type") == type), f -> fileItem(f, bought)));
            page.addProperty("hasBuy", bought ? 1 : 0);
            page.addProperty("title", str(course, "name"));
            return page;
        });
        on("/collection/getlist", r -> {                               // CompilationList
            int id = r.num("classId", -1);
            JsonObject coll = s.find("collections", "id", id);
            if (coll == null) throw new StandInServer.Fail(1, "No such course");
            boolean bought = owns(r.userOrNull(), 2, coll);
            JsonArray list = map(s.list("files"), f -> num(f, "courseType") == 2 && num(f, "classId") == id, f -> {
                JsonObject open = fileItem(f, bought);
                return obj("id", f.get("fileId"), "coll_id", id, "file", open.get("file"), "file_name", f.get("fileName"),
                        "video_img", f.get("videoImg"), "content", f.get("description"), "description", f.get("description"),
                        "is_free_id", f.get("isFree"), "sort_weigh", f.get("fileId"), "type", f.get("type"), "switch", 1,
                        "downloadVideo", open.get("downloadVideo"));
            });
            return obj("hasBuy", bought ? 1 : 0, "count", list.size(), "list", list);
        });
        on("/class/mine", r -> {                                       // MineCourseList: the paid courses
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : paidOrders(u, "class")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement id : o.getAsJsonArray("items")) {
                    JsonObject c = s.find("courses", "id", id.getAsLong());
                    list.add(obj("classId", c.get("id"), "class_iid", c.get("id"), "class_pid", c.get("lang_id"), "class_name", c.get("name"),
                            "image", c.get("image"), "description", c.get("description"), "status", "1", "createTime", o.get("createTime")));
                }
            }
            return paged(r, list);
        });
        on("/collection/mine", r -> {                                  // CompilationList: the paid collections
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : paidOrders(u, "collection")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject c = s.find("collections", "id", o.getAsJsonArray("items").get(0).getAsLong());
                list.add(obj("id", c.get("id"), "coll_id", c.get("id"), "coll_name", c.get("name"), "name", c.get("name"),
                        "description", c.get("description"), "image", c.get("image"), "video_img", c.get("video_img"),
                        "pay_money", o.get("pay_money"), "order_sn", o.get("order_sn"), "create_time", o.get("create_time")));
            }
            return obj("hasBuy", 1, "count", list.size(), "list", list);
        });
        on("/class/addClassWatch", r -> {
            JsonObject u = r.user();
            s.list("watchLog").add(obj("uid", u.get("uid"), "class_id", r.num("class_id", 0), "class_file_id", r.num("class_file_id", 0),
                    "class_file_name", r.str("class_file_name"), "create_time", now()));
            return "";
        });
        // questions (commends) and evaluations of a course
        on("/class/getClassProblem", r -> paged(r, filter("commends", c -> num(c, "class_id") == r.num("id", -1))));   // CommendList
        on("/class/addClassProblem", r -> {
            JsonObject u = r.user();
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write something");
            addFirst("commends", obj("id", s.nextId("commends", "id"), "class_id", r.num("id", 0), "oauth_id", u.get("uid"),
                    "nickname", u.get("nickname"), "head_img", u.get("headImg"), "from_content", r.str("content"), "to_content", "",
                    "create_time", now()));
            return "";
        });
        on("/index/content", r -> paged(r, filter("evaluations", c -> num(c, "class_id") == r.num("id", -1))));  // EvaluationList
        on("/class/addClassContent", r -> {
            JsonObject u = r.user();
            JsonObject course = s.find("courses", "id", r.num("id", -1));
            if (course == null) throw new StandInServer.Fail(1, "No such course");
            if (!owns(u, 1, course)) throw new StandInServer.Fail(1, "Buy the course before writing an evaluation");
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write something");
            addFirst("evaluations", obj("id", s.nextId("evaluations", "id"), "class_id", course.get("id"), "oauth_id", u.get("uid"),
                    "nickname", u.get("nickname"), "head_img", u.get("headImg"), "content", r.str("content"),
                    "star", r.num("star", 5), "status", 1, "create_time", date("yyyy-MM-dd HH:mm")));
            return "";
        });
        // shopping cart
        on("/class/getShopClass", r -> filter("cart", c -> num(c, "oauth_id") == num(r.user(), "uid")));   // List<ShoppingCarList>
        on("/class/addShopClass", r -> {
            JsonObject u = r.user();
            JsonObject c = s.find("courses", "id", r.num("class_id", -1));
            if (c == null) throw new StandInServer.Fail(1, "No such course");
            if (owns(u, 1, c)) throw new StandInServer.Fail(1, "You have bought this course");
            if (count("cart", x -> num(x, "oauth_id") == num(u, "uid") && num(x, "class_id") == num(c, "id")) > 0) {
                throw new StandInServer.Fail(1, "The course is already in the cart");
            }
            // money: what the course costs in an order, after its discount (prepayApp), which the cart sums
            s.list("cart").add(obj("id", s.nextId("cart", "id"), "class_id", c.get("id"), "oauth_id", u.get("uid"), "create_time", now(),
                    "image", c.get("image"), "money", String.format(Locale.ROOT, "%.2f",
                            Double.parseDouble(str(c, "money")) - Double.parseDouble(str(c, "preferentialMoney"))), "name", c.get("name")));
            return "";
        });
        on("/class/delShopClass", r -> {
            JsonObject u = r.user();
            List<Long> ids = ids(r.str("ids"));
            removeIf("cart", c -> num(c, "oauth_id") == num(u, "uid") && ids.contains((long) num(c, "id")));
            return new JsonArray();
        });
        // certificates and teachers
        on("/class/getCertificate", r -> map(s.list("certificates"), c -> num(c, "uid") == num(r.user(), "uid"),
                c -> pick(c, "id", "class_pid", "class_name", "cate_name")));
        on("/class/getCertificateDetails", r -> {
            JsonObject u = r.user();
            JsonObject c = s.find("certificates", "id", r.num("id", -1));
            if (c == null || num(c, "uid") != num(u, "uid")) throw new StandInServer.Fail(1, "No such certificate");
            JsonObject d = pick(c, "id", "class_id", "class_pid", "class_name", "graduation_time");
            d.add("nickname", u.get("nickname"));
            d.add("head_img", u.get("headImg"));
            return d;
        });
        on("/mine/getCalssTeach", r -> {                               // MineTeacherList: teachers of the paid courses
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : paidOrders(u, "class")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement id : o.getAsJsonArray("items")) {
                    JsonObject c = s.find("courses", "id", id.getAsLong());
                    JsonObject t = s.find("teachers", "id", num(c, "teach_id"));
                    list.add(obj("order_id", o.get("id"), "order_class_id", c.get("id"), "pay_money", o.get("pay_money"),
                            "class_name", c.get("name"), "class_time_id", 0, "teach_id", t.get("id"), "class_teach_id", t.get("id"),
                            "name", t.get("name"), "image", t.get("image")));
                }
            }
            return paged(r, list);
        });
        on("/mine/getCalssTeachDetail", r -> {                         // MineTeacherDetail
            JsonObject t = s.find("teachers", "id", r.num("id", -1));
            if (t == null) throw new StandInServer.Fail(1, "No such teacher");
            return obj("teach_id", str(t, "id"), "class_time_id", "0", "period", 12, "status", 1, "order_id", null,
                    "teach", pick(t, "image", "name", "content"), "list", filter("teacherCommends", c -> num(c, "teach_id") == num(t, "id")));
        });
        on("/mine/addContent", r -> {
            JsonObject u = r.user();
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write something");
            addFirst("teacherCommends", obj("id", s.nextId("teacherCommends", "id"), "oauth_id", u.get("uid"),
                    "teach_id", r.num("teach_id", 0), "order_class_id", r.num("order_class_id", 0), "content", r.str("content"),
                    "create_time", date("yyyy-MM-dd HH:mm")));
            return "";
        });
    }

    private JsonObject courseDetail(StandInServer.Req r, String collection, int courseType) {
        JsonObject c = s.find(collection, "id", r.num("id", -1));
        if (c == null) throw new StandInServer.Fail(1, "No such course");
        return obj("id", c.get("id"), "classId", c.get("id"), "title", c.get("name"), "image", c.get("image"),
                "content", c.get("content"), "money", c.get("money"), "preferentialMoney", has(c, "preferentialMoney") ? c.get("preferentialMoney") : "0",
                "count", count("files", f -> num(f, "courseType") == courseType && num(f, "classId") == num(c, "id")),
                "number", num(c, "number"), "hasBuy", owns(r.userOrNull(), courseType, c) ? 1 : 0);
    }

    /** A course file (CourseListData); the file of a locked lesson is left out. */
    private static JsonObject fileItem(JsonObject f, boolean bought) {
        String url = bought || num(f, "isFree") == 1 ? str(f, "file") : "";
        JsonArray video = new JsonArray();
        // the three clarities (types 1-3) a lesson is offered in, here all the same file
        for (int t = 1; t <= 3 && !url.isEmpty(); t++) video.add(obj("file", url, "transterFile", url, "status", 1, "type", t));
        // a file's courseType answers the list's group it came in (1 basic, 2 high), as the app names a download by it
        return obj("fileId", f.get("fileId"), "classId", f.get("classId"), "courseType", Math.max(1, num(f, "group")), "file", url,
                "fileName", f.get("fileName"), "videoImg", f.get("videoImg"), "icon", f.get("videoImg"), "content", f.get("description"),
                "description", f.get("description"), "isFree", f.get("isFree"), "sort_weigh", f.get("fileId"), "type", f.get("type"),
                "createTime", "2024-01-01", "isDownload", 0, "downloadVideo", video);
    }

    /** Free courses belong to everyone logged in; others once a paid order holds them. */
    private boolean owns(JsonObject u, int courseType, JsonObject course) {
        if (u == null) return false;
        if (Double.parseDouble(str(course, "money")) == 0) return true;
        for (JsonElement e : paidOrders(u, courseType == 2 ? "collection" : "class")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("items")) {
                if (id.getAsLong() == num(course, "id")) return true;
            }
        }
        return false;
    }

    private JsonArray paidOrders(JsonObject u, String kind) {
        return filter("orders", o -> num(o, "uid") == num(u, "uid") && str(o, "kind").equals(kind) && num(o, "pay_status") == 1);
    }

    // ---------------------------------------------------------------- orders (they stay unpaid)

    private void orders() {
        // Orders are made here and stay unpaid: only StandInServer.markOrderPaid, which a test calls, pays one.
        on("/class/prepayApp", r -> {
            JsonObject u = r.user();
            List<Long> ids = ids(r.p.getOrDefault("classIds", r.str("classIds[]")));
            if (ids.isEmpty()) throw new StandInServer.Fail(1, "No course chosen");
            double money = 0, discount = 0;
            for (long id : ids) {
                JsonObject c = s.find("courses", "id", id);
                if (c == null) throw new StandInServer.Fail(1, "No such course");
                money += Double.parseDouble(str(c, "money"));
                discount += Double.parseDouble(str(c, "preferentialMoney"));   // the course's discount
            }
            JsonObject o = charge(r, u, "class", ids, money, discount);
            removeIf("cart", c -> num(c, "oauth_id") == num(u, "uid") && ids.contains((long) num(c, "class_id")));
            return payInfo(o);
        });
        on("/collection/pay", r -> {
            JsonObject u = r.user();
            JsonObject c = s.find("collections", "id", r.num("id", -1));
            if (c == null) throw new StandInServer.Fail(1, "No such course");
            return payInfo(charge(r, u, "collection", List.of((long) num(c, "id")), Double.parseDouble(str(c, "money")), 0));
        });
        on("/order/getOrder", r -> {                                    // OrderCourseList: course orders (collections: /collection/mine)
            JsonObject u = r.user();
            return paged(r, map(s.list("orders"), o -> num(o, "uid") == num(u, "uid") && str(o, "kind").equals("class"), o -> {
                JsonObject c = s.find("courses", "id", o.getAsJsonArray("items").get(0).getAsLong());
                return obj("id", o.get("id"), "order_sn", o.get("order_sn"), "pay_money", o.get("pay_money"), "money", o.get("money"),
                        "createTime", o.get("createTime"), "class_name", c.get("name"), "class_iid", c.get("id"), "image", c.get("image"),
                        "description", c.get("description"), "pay_status", o.get("pay_status"), "kind", o.get("kind"));
            }));
        });
        StandInServer.Handler orderDetail = r -> {                      // OrderCourseDetail / VideoDetailInfo
            JsonObject u = r.user();
            JsonObject o = s.find("orders", "id", r.num("id", -1));
            if (o == null || num(o, "uid") != num(u, "uid")) throw new StandInServer.Fail(1, "No such order");
            return obj("id", o.get("id"), "order_sn", o.get("order_sn"), "pay_money", o.get("pay_money"), "pay_type", payTypeName(o),
                    "total", Double.parseDouble(str(o, "money")), "integral", num(o, "integral"), "preferentialMoney", str(o, "discount"),
                    "coupon", str(o, "coupon"), "create_time", o.get("createTime"), "pay_status", o.get("pay_status"));
        };
        on("/order/getOrderDetails", orderDetail);
        on("/collection/getOrderDetails", orderDetail);
        on("/coupon/list", r -> {                                       // CouponList; type 1 usable, 2 used, 3 expired
            JsonObject u = r.user();
            int type = r.num("type", 1);
            long nowSec = now();
            // kept in seconds; CouponItem reads startTime/endTime as the texts it shows
            return paged(r, map(s.list("coupons"), c -> num(c, "uid") == num(u, "uid") && (type == 2 ? num(c, "status") == 2
                    : type == 3 ? num(c, "status") == 1 && num(c, "endTime") < nowSec : num(c, "status") == 1 && num(c, "endTime") >= nowSec),
                    c -> obj("id", c.get("id"), "name", c.get("name"), "money", c.get("money"), "full", c.get("full"), "status", c.get("status"),
                            "startTime", date("yyyy-MM-dd", num(c, "startTime")), "endTime", date("yyyy-MM-dd", num(c, "endTime")))));
        });
    }

    /** An unpaid order of courses costing money: the app's checkout takes off the courses' discount, the coupon
     *  (couponId) and the points (reduceMoney, the money they take off), and the order is charged the rest. */
    private JsonObject charge(StandInServer.Req r, JsonObject u, String kind, List<Long> ids, double money, double discount) {
        double total = money - discount;
        JsonObject coupon = r.num("couponId", 0) > 0 ? s.find("coupons", "id", r.num("couponId", 0)) : null;
        if (coupon != null) {
            if (num(coupon, "uid") != num(u, "uid") || num(coupon, "status") != 1 || num(coupon, "endTime") < now()) {
                throw new StandInServer.Fail(1, "This coupon cannot be used");
            }
            if (total < Double.parseDouble(str(coupon, "full"))) throw new StandInServer.Fail(1, "The order is below the coupon's threshold");
            total -= Double.parseDouble(str(coupon, "money"));
        }
        double points = r.str("reduceMoney").isEmpty() ? 0 : Double.parseDouble(r.str("reduceMoney"));
        JsonObject o = newOrder(u, kind, ids, Math.max(0, total - points), r.num("payType", 1));
        o.addProperty("money", String.format(Locale.ROOT, "%.2f", money));        // the price; pay_money is charged
        o.addProperty("discount", String.format(Locale.ROOT, "%.2f", discount));
        o.addProperty("couponId", coupon == null ? 0 : num(coupon, "id"));   // used up when the order is paid
        o.addProperty("coupon", coupon == null ? "0.00" : str(coupon, "money"));
        o.addProperty("integral", (int) points);
        return o;
    }

    /** The order details show the payment type as the text they get: the name the payment dialog gives it. */
    private static String payTypeName(JsonObject o) {
        return num(o, "pay_type") == 2 ? "WeChat Pay" : "Alipay";
    }

    private JsonObject newOrder(JsonObject u, String kind, List<Long> items, double money, int payType) {
        long id = s.nextId("orders", "id");
        JsonArray its = new JsonArray();
        items.forEach(its::add);
        JsonObject o = obj("id", id, "order_sn", "SI" + date("yyyyMMdd") + String.format("%05d", id), "kind", kind, "uid", u.get("uid"),
                "items", its, "money", String.format(Locale.ROOT, "%.2f", money), "pay_money", String.format(Locale.ROOT, "%.2f", money),
                "pay_type", payType, "pay_status", 0, "status", 0, "create_time", now(), "createTime", date("yyyy-MM-dd HH:mm"));
        s.list("orders").add(o);
        return o;
    }

    /** What the payment SDKs would be handed; the stand-in takes no payment, so the order stays unpaid. */
    private static JsonObject payInfo(JsonObject o) {
        // appid, partnerid and sign are empty, and prepayid and noncestr reuse the order number,
        // so these carry none of the merchant ids or the signature that a real backend's prepay
        // data holds.
        return obj("id", o.get("id"), "order_sn", o.get("order_sn"), "price", o.get("pay_money"), "appid", "", "partnerid", "",
                "prepayid", o.get("order_sn"), "package", "Sign=WXPay", "noncestr", o.get("order_sn"), "timestamp", String.valueOf(now()), "sign", "");
    }

    // ---------------------------------------------------------------- points, points mall, addresses

    private void points() {
        on("/integral/list", r -> {                                     // PointDetail
            JsonObject u = r.user();
            JsonObject page = paged(r, filter("pointsLog", p -> num(p, "uid") == num(u, "uid")));
            page.addProperty("sum", str(u, "integral"));
            page.addProperty("rest", num(u, "integral"));
            page.addProperty("date", date("yyyy-MM-dd"));
            page.addProperty("isSign", date("yyyy-MM-dd").equals(str(u, "lastClock")) ? 1 : 0);
            return page;
        });
        on("/index/goods", r -> {                                       // PointsMallHome
            JsonObject u = r.userOrNull();
            int cate = r.num("cate_id", 0);
            JsonArray data = map(s.list("goodsTypes"), t -> cate == 0 || num(t, "id") == cate, t -> obj("id", t.get("id"),
                    "name", t.get("name"), "goods_type", t.get("goods_type"), "goods", map(s.list("goods"), g -> num(g, "cate_id") == num(t, "id"),
                    g -> obj("id", g.get("id"), "image", g.get("image"), "title", g.get("name"), "inventory", g.get("stock"),
                            "integral", g.get("points"), "content", g.get("description"), "endDate", g.get("endDate")))));   // PointsMallCommodity's names
            return obj("integral", u == null ? 0 : num(u, "integral"), "silidesImage", s.base() + "media/banner.png", "data", data);
        });
        on("/goods/order", r -> {                                       // exchange goods for points
            JsonObject u = r.user();
            JsonObject g = s.find("goods", "id", r.num("id", -1));
            int n = Math.max(1, r.num("num", 1));
            if (g == null) throw new StandInServer.Fail(1, "No such item");
            if (num(g, "stock") < n) throw new StandInServer.Fail(1, "Out of stock");
            int cost = num(g, "points") * n;
            if (num(u, "integral") < cost) throw new StandInServer.Fail(1, "Not enough points");
            JsonObject goodsType = s.find("goodsTypes", "id", num(g, "cate_id"));
            boolean needsAddress = goodsType != null && num(goodsType, "goods_type") == 1;
            if (needsAddress && s.find("addresses", "id", r.num("address_id", -1)) == null) {
                throw new StandInServer.Fail(1, "Please choose a delivery address");
            }
            g.addProperty("stock", num(g, "stock") - n);
            addPoints(u, -cost, str(g, "name"), 2);
            long id = s.nextId("pointOrders", "id");
            addFirst("pointOrders", obj("id", id, "name", g.get("name"), "image", g.get("image"), "title", g.get("name"),
                    "oauth_id", u.get("uid"), "goods_id", g.get("id"), "integral", cost, "create_time", now(), "status", needsAddress ? "To be shipped" : "Completed",
                    "type", needsAddress ? 1 : 2, "courier", "", "order_no", "PM" + date("yyyyMMdd") + String.format("%05d", id),
                    "phone", r.str("phone"), "address_id", r.num("address_id", 0), "logistics", "", "traces", new JsonArray()));   // tracking rows come once shipped
            return "";
        });
        on("/goods/getOrderList", r -> pageOnly(r, filter("pointOrders", o -> num(o, "oauth_id") == num(r.user(), "uid"))));
        on("/goods/getOrderDetail", r -> {                              // OrderPointDetail
            JsonObject o = ownPointOrder(r);
            // the list shows status and the detail shows type on its status row, each as the text it gets
            return obj("order_no", o.get("order_no"), "create_time", date("yyyy-MM-dd HH:mm", num(o, "create_time")), "courier", o.get("courier"),
                    "logistics", o.get("logistics"), "type", str(o, "status"), "integral", o.get("integral"));
        });
        on("/goods/kdn", r -> {                                         // LogisticsDetail
            JsonObject o = ownPointOrder(r).deepCopy();
            JsonObject a = s.find("addresses", "id", num(o, "address_id"));
            // name stays the item's (LogisticsInfo shows it as the commodity); the address gives the phone; logistics lists the
            // order's own tracking rows (traces, newest first), and status is the courier's state (0 nothing yet, 2 on its way)
            o.addProperty("phone", a == null ? str(o, "phone") : str(a, "phone"));
            o.addProperty("status", o.getAsJsonArray("traces").size() > 0 ? 2 : 0);
            o.add("logistics", o.get("traces"));
            return o;
        });
        on("/goods/getaddress", r -> filter("addresses", a -> num(a, "uid") == num(r.user(), "uid")));  // List<ReceiptData>
        on("/goods/address", r -> {                                     // add or change an address
            JsonObject u = r.user();
            for (String f : new String[]{"name", "phone", "address"}) {
                if (r.str(f).isEmpty()) throw new StandInServer.Fail(1, "Please fill in the " + f);
            }
            JsonObject a = r.num("id", 0) > 0 ? s.find("addresses", "id", r.num("id", 0)) : null;
            if (a == null) {
                a = obj("id", s.nextId("addresses", "id"), "uid", u.get("uid"));
                s.list("addresses").add(a);
            }
            for (String f : new String[]{"name", "phone", "country", "address"}) a.addProperty(f, r.str(f));
            a.addProperty("provinces", r.str("country"));               // ReceiptData reads the region as provinces + city + county
            a.addProperty("city", "");
            a.addProperty("county", "");
            a.addProperty("status", r.num("status", 0));
            return a;
        });
        on("/goods/delAddress", r -> {
            JsonObject u = r.user();
            removeIf("addresses", a -> num(a, "uid") == num(u, "uid") && num(a, "id") == r.num("id", -1));
            return "";
        });
        on("/goods/infoAddress", r -> {
            JsonObject a = s.find("addresses", "id", r.num("id", -1));
            if (a == null || num(a, "uid") != num(r.user(), "uid")) throw new StandInServer.Fail(1, "No such address");
            return a;
        });
    }

    private JsonObject ownPointOrder(StandInServer.Req r) {
        JsonObject o = s.find("pointOrders", "id", r.num("id", -1));
        if (o == null || num(o, "oauth_id") != num(r.user(), "uid")) throw new StandInServer.Fail(1, "No such order");
        return o;
    }

    private void addPoints(JsonObject u, int points, String what, int type) {
        u.addProperty("integral", num(u, "integral") + points);
        addFirst("pointsLog", obj("id", s.nextId("pointsLog", "id"), "uid", u.get("uid"), "integral", points,
                "orderId", 0, "createTime", date("yyyy-MM-dd HH:mm"), "className", what, "type", type,
                "typeChina", points >= 0 ? "earned" : "spent"));
    }

    // ---------------------------------------------------------------- topic bank and level test

    private void topicBank() {
        on("/bank/getClassCateGory", r -> map(s.list("courses"), c -> count("practices", p -> num(p, "class_id") == num(c, "id")) > 0,
                c -> obj("id", c.get("id"), "lang_id", c.get("lang_id"), "name", c.get("name"))));      // List<ChapterData>
        on("/bank/getClassIndex", r -> {                                 // List<NewChapterData>, one per course
            JsonObject u = r.userOrNull();
            int id = r.num("id", 0);
            return map(s.list("courses"), c -> (id == 0 || num(c, "id") == id) && count("practices", p -> num(p, "class_id") == num(c, "id")) > 0,
                    c -> {
                        JsonArray practice = map(s.list("practices"), p -> num(p, "class_id") == num(c, "id"), p -> practiceItem(p, u));
                        return obj("class_name", c.get("name"), "class_id", c.get("id"), "count", practice.size(),
                                "questions", obj("practice", practice), "questions_word", obj("practice", new JsonArray()));
                    });
        });
        on("/bank/countQuestionset", r -> {                             // TopicHomeData: the questions answered (type 2 = not answered)
            JsonObject u = r.user();
            JsonArray answered = filter("answers", x -> num(x, "uid") == num(u, "uid") && num(x, "type") != 2);
            return obj("count", s.list("questions").size(), "have", answered.size(), "accuracy", accuracy(answered),
                    "record", bestRecord(u, 0));
        });
        on("/bank/getQuestions", r -> questions(r, q -> num(q, "k_id") == r.num("id", -1)));      // List<Topic>
        on("/bank/add", r -> {                                           // collect a question
            JsonObject u = r.user();
            JsonObject q = s.find("questions", "id", r.num("q_id", -1));
            if (q == null) throw new StandInServer.Fail(1, "No such question");
            if (count("collected", c -> num(c, "uid") == num(u, "uid") && num(c, "q_id") == num(q, "id")) == 0) {
                s.list("collected").add(obj("id", s.nextId("collected", "id"), "uid", u.get("uid"), "oauth_id", u.get("uid"),
                        "q_id", q.get("id"), "k_id", q.get("k_id"), "class_id", r.num("class_id", 0), "create_time", now()));
            }
            return "";
        });
        on("/bank/del", r -> {
            JsonObject u = r.user();
            removeIf("collected", c -> num(c, "uid") == num(u, "uid") && (num(c, "id") == r.num("id", -1) || num(c, "q_id") == r.num("id", -1)));
            return "";
        });
        on("/bank/getBank", r -> {                                       // List<ServiceCollectTopic>, grouped by course
            JsonObject u = r.user();
            JsonArray mine = filter("collected", c -> num(c, "uid") == num(u, "uid"));
            return map(s.list("courses"), c -> count(mine, x -> classOfPractice(num(x, "k_id")) == num(c, "id")) > 0, c -> {
                JsonArray practices = map(s.list("practices"), p -> num(p, "class_id") == num(c, "id")
                        && count(mine, x -> num(x, "k_id") == num(p, "id")) > 0, p -> obj("id", p.get("id"),
                        "subject_name", p.get("subject_name"), "class_id", c.get("id"), "count", count(mine, x -> num(x, "k_id") == num(p, "id"))));
                return obj("class_id", c.get("id"), "class_name", c.get("name"), "pay_money", c.get("money"),
                        "count", count(mine, x -> classOfPractice(num(x, "k_id")) == num(c, "id")), "questions", practices);
            });
        });
        on("/bank/getCollectionQuestions", r -> {                         // List<CollectTopicChild> of one practice
            JsonObject u = r.user();
            return map(s.list("collected"), c -> num(c, "uid") == num(u, "uid") && num(c, "k_id") == r.num("id", -1), c -> {
                JsonObject p = s.find("practices", "id", num(c, "k_id"));
                JsonObject course = s.find("courses", "id", num(p, "class_id"));
                JsonObject out = pick(c, "id", "oauth_id", "q_id", "k_id", "create_time");
                out.add("class_id", course.get("id"));
                out.add("class_name", course.get("name"));
                out.add("k_name", p.get("subject_name"));
                out.add("questions", topic(s.find("questions", "id", num(c, "q_id")), u));
                return out;
            });
        });
        on("/bank/addError", r -> {                                      // data: JSON list of UpdateWrongBook
            JsonObject u = r.user();
            for (JsonElement e : jsonList(r.str("data"))) {
                JsonObject w = e.getAsJsonObject();
                long qid = num(w, "q_id"), at = num(w, "create_time") > 0 ? num(w, "create_time") : now();   // when it was answered
                // type 1 = answered wrong (2 = not answered, 3 = answered right): each question's latest answer is kept,
                // and the wrong ones go to the wrong book
                removeIf("answers", x -> num(x, "uid") == num(u, "uid") && num(x, "q_id") == qid);
                s.list("answers").add(obj("uid", u.get("uid"), "q_id", qid, "k_id", num(w, "k_id"), "type", num(w, "type"), "create_time", at));
                if (num(w, "type") == 1 && count("wrong", x -> num(x, "uid") == num(u, "uid") && num(x, "q_id") == qid) == 0) {
                    s.list("wrong").add(obj("id", s.nextId("wrong", "id"), "uid", u.get("uid"), "oauth_id", u.get("uid"), "q_id", qid,
                            "k_id", num(w, "k_id"), "class_id", num(w, "class_id"), "type", num(w, "type"), "create_time", at));
                }
            }
            return "";
        });
        on("/bank/delErrorQuestionset", r -> {                         // data: [{wrong-book entry id, state}], state 3 = now right, 1 = wrong again
            JsonObject u = r.user();
            List<Long> right = new ArrayList<>(), redone = new ArrayList<>();
            for (JsonElement e : jsonList(r.str("data"))) {
                JsonObject o = e.getAsJsonObject();
                long id = num(o, "errorId") + num(o, "error_id") + (has(o, "errorId") || has(o, "error_id") ? 0 : num(o, "id"));
                int state = num(o, "type") + num(o, "state") + num(o, "status");
                if (state == 3 || state == 0) right.add(id);
                if (state == 3 || state == 0 || state == 1) redone.add(id);
            }
            for (JsonElement e : filter("wrong", x -> num(x, "uid") == num(u, "uid") && redone.contains((long) num(x, "id")))) {
                for (JsonElement a : filter("answers", x -> num(x, "uid") == num(u, "uid") && num(x, "q_id") == num(e.getAsJsonObject(), "q_id"))) {
                    a.getAsJsonObject().addProperty("type", right.contains((long) num(e.getAsJsonObject(), "id")) ? 3 : 1);   // the redo is the latest answer
                    a.getAsJsonObject().addProperty("create_time", now());
                }
            }
            removeIf("wrong", x -> num(x, "uid") == num(u, "uid") && right.contains((long) num(x, "id")));
            return "";
        });
        on("/bank/getErrorQuestionsetList", r -> {                       // List<Topic>: wrong questions of a practice
            JsonObject u = r.user();
            return map(s.list("wrong"), x -> num(x, "uid") == num(u, "uid") && num(x, "k_id") == r.num("id", -1), x -> {
                JsonObject t = topic(s.find("questions", "id", num(x, "q_id")), u);
                t.addProperty("errorId", num(x, "id"));
                return t;
            });
        });
        on("/bank/getError", r -> {                                      // the wrong book by course (ServiceWrongBookList)
            JsonObject u = r.user();
            JsonArray wrong = filter("wrong", x -> num(x, "uid") == num(u, "uid")), answers = filter("answers", x -> num(x, "uid") == num(u, "uid"));
            return map(s.list("courses"), c -> count(wrong, x -> classOfPractice(num(x, "k_id")) == num(c, "id")) > 0, c -> obj(
                    "class_id", c.get("id"), "class_name", c.get("name"), "pay_money", c.get("money"),
                    "accuracy", accuracy(map(answers, x -> classOfPractice(num(x, "k_id")) == num(c, "id"), x -> x)),
                    "count", count(wrong, x -> classOfPractice(num(x, "k_id")) == num(c, "id")),
                    "questions", map(s.list("practices"), p -> num(p, "class_id") == num(c, "id"), p -> {
                        JsonObject item = practiceItem(p, u);
                        item.addProperty("errorCount", count(wrong, x -> num(x, "k_id") == num(p, "id")));
                        for (JsonElement a : map(answers, x -> num(x, "k_id") == num(p, "id"), x -> x)) {   // the detail's date: the latest answer's
                            item.addProperty("createtime", Math.max(num(item, "createtime"), num(a.getAsJsonObject(), "create_time")));
                        }
                        return item;
                    })));
        });
        on("/bank/getErrorDetails", r -> {                                // WrongBookDetail
            JsonObject u = r.user();
            JsonObject p = s.find("practices", "id", r.num("id", -1));
            if (p == null) throw new StandInServer.Fail(1, "No such practice");
            JsonArray answers = filter("answers", x -> num(x, "uid") == num(u, "uid") && num(x, "k_id") == num(p, "id"));
            JsonArray typeCount = new JsonArray();                     // how many of each type (1 = wrong, 3 = right)
            for (int type : new int[]{1, 3}) typeCount.add(obj("type", type, "num", count(answers, x -> num(x, "type") == type)));
            return obj("count", count("questions", q -> num(q, "k_id") == num(p, "id")), "subject", obj("subject_name", p.get("subject_name")),
                    "errorCount", answers, "typeCount", typeCount);
        });
        on("/bank/addRecord", r -> {                                     // best run of right answers in a practice
            JsonObject u = r.user();
            int record = r.num("record", 0);
            JsonObject old = null;
            for (JsonElement e : s.list("records")) {
                JsonObject x = e.getAsJsonObject();
                if (num(x, "oauth_id") == num(u, "uid") && num(x, "k_id") == r.num("k_id", -1)) old = x;
            }
            if (old == null) {
                s.list("records").add(obj("id", s.nextId("records", "id"), "oauth_id", u.get("uid"), "k_id", r.num("k_id", 0),
                        "record", record, "create_time", now()));
            } else if (record > num(old, "record")) {
                old.addProperty("record", record);
            }
            return new JsonArray();
        });
        on("/bank/getRecord", r -> {                                     // PairedLeaderboard
            JsonObject u = r.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.list("records")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                JsonObject who = userById(num(x, "oauth_id"));
                x.add("nickname", who.get("nickname"));
                x.add("head_img", who.get("headImg"));
                x.add("signature", who.get("signature"));
                all.add(x);
            }
            all.sort((a, b) -> num(b, "record") - num(a, "record"));
            JsonArray ranking = new JsonArray();
            all.forEach(ranking::add);
            return obj("count", ranking.size(), "record", bestRecord(u, 0), "ranking", ranking);
        });
        on("/level/index", r -> questions(r, q -> str(q, "type").equals("1") && classOfPractice(num(q, "k_id")) > 0 && langOfPractice(num(q, "k_id")) == r.num("class_pid", -1)
                && (r.str("level").isEmpty() || str(q, "level").equals(r.str("level")))));
        on("/index/getLevel", r -> {                                     // List<ResultCourse>: courses for the level reached
            int points = r.num("points", 0);
            return map(s.list("courses"), c -> num(c, "lang_id") == r.num("langId", -1) && (points >= 60 || num(c, "basis") == 1), c -> {
                JsonObject out = pick(c, "id", "lang_id", "name", "money", "video_img", "description", "content");
                out.addProperty("hasBuy", owns(r.userOrNull(), 1, c) ? 1 : 0);
                out.addProperty("num", count("files", f -> num(f, "courseType") == 1 && num(f, "classId") == num(c, "id")));
                out.addProperty("type", 1);
                out.addProperty("status", 1);
                return out;
            });
        });
        on("/level/addLevel", r -> {
            JsonObject u = r.user();
            s.list("levelContacts").add(obj("uid", u.get("uid"), "langId", r.num("langId", 0), "phone", r.str("phone"), "wx", r.str("wx")));
            return new JsonArray();
        });
    }

    private JsonObject practiceItem(JsonObject p, JsonObject u) {
        long uid = u == null ? -1 : num(u, "uid");
        int total = count("questions", q -> num(q, "k_id") == num(p, "id"));
        int wrong = count("wrong", w -> num(w, "uid") == uid && num(w, "k_id") == num(p, "id"));
        return obj("id", p.get("id"), "subject_name", p.get("subject_name"), "class_id", p.get("class_id"), "createtime", 1700000000,
                "deletetime", 0, "count_questions", total, "count", total, "correct", finished(u, num(p, "id")) ? total - wrong : 0,
                "errorCount", wrong, "topicList", new JsonArray());
    }

    /** Right answers among those answered right or wrong, in percent. */
    private static int accuracy(JsonArray answers) {
        int right = count(answers, a -> num(a, "type") == 3), answered = right + count(answers, a -> num(a, "type") == 1);
        return answered == 0 ? 0 : right * 100 / answered;
    }

    private JsonArray questions(StandInServer.Req r, Predicate<JsonObject> which) {
        JsonObject u = r.userOrNull();
        return map(s.list("questions"), which, q -> topic(q, u));
    }

    /** A question as the app's Topic; "isCollect" is the user's own. */
    private JsonObject topic(JsonObject q, JsonObject u) {
        long uid = u == null ? -1 : num(u, "uid");
        JsonObject t = pick(q, "id", "type", "question", "answer", "selectdata", "describe", "level");
        t.addProperty("selectnumber", q.getAsJsonArray("selectdata").size());
        t.addProperty("subject_id", num(q, "k_id"));
        t.addProperty("status", "1");
        t.addProperty("annex", "");
        t.addProperty("isCollect", count("collected", c -> num(c, "uid") == uid && num(c, "q_id") == num(q, "id")) > 0);
        return t;
    }

    /** A practice counts as done once the app sent its record (it does so at the end of a session). */
    private boolean finished(JsonObject u, long kId) {
        return u != null && count("records", x -> num(x, "oauth_id") == num(u, "uid") && num(x, "k_id") == kId) > 0;
    }

    private int bestRecord(JsonObject u, int best) {
        for (JsonElement e : s.list("records")) {
            if (num(e.getAsJsonObject(), "oauth_id") == num(u, "uid")) best = Math.max(best, num(e.getAsJsonObject(), "record"));
        }
        return best;
    }

    private int classOfPractice(long kId) {
        JsonObject p = s.find("practices", "id", kId);
        return p == null ? 0 : num(p, "class_id");
    }

    private int langOfPractice(long kId) {
        JsonObject c = s.find("courses", "id", classOfPractice(kId));
        return c == null ? 0 : num(c, "lang_id");
    }

    // ---------------------------------------------------------------- forum, news, follows

    private void forum() {
        on("/tie/type", r -> s.list("tieTypes"));                       // List<PostBarType>
        on("/news/getNewsType", r -> s.list("newsTypes"));
        on("/tie/list", r -> {                                          // PostBarResult
            JsonObject u = r.userOrNull();
            int type = r.num("typeId", 0), uid = r.num("uid", 0);
            JsonArray ties = filter("ties", t -> (type == 0 || num(t, "typeId") == type) && (uid == 0 || num(t, "uid") == uid)
                    && num(t, "isDraft") == 0);
            JsonObject page = paged(r, map(newestFirst(ties, "tieId"), t -> true, t -> tieItem(t, u)));
            page.addProperty("unRead", String.valueOf(u == null ? 0 : count("messages", m -> num(m, "uid") == num(u, "uid") && num(m, "is_read") == 0)));
            return page;
        });
        on("/tie/detail", r -> {                                        // PostBarDetail with its comments
            JsonObject u = r.userOrNull();
            JsonObject t = s.find("ties", "tieId", r.num("tieId", -1));
            if (t == null) throw new StandInServer.Fail(1, "The post was deleted");
            JsonObject d = tieItem(t, u);
            d.addProperty("praise", num(d, "praise"));
            d.addProperty("comments", num(d, "comments"));
            JsonArray top = map(s.list("comments"), c -> num(c, "tieId") == num(t, "tieId") && num(c, "replyTo") == 0, c -> commentItem(c, u));
            d.add("commentList", paged(r, top));
            return d;
        });
        on("/tie/create", r -> {
            JsonObject u = r.user();
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write something");
            if (s.find("tieTypes", "id", r.num("typeId", -1)) == null) throw new StandInServer.Fail(1, "Please choose a module");
            long id = s.nextId("ties", "tieId");
            JsonArray files = new JsonArray();
            for (JsonElement f : jsonList(r.str("files"))) {                 // [{"file": url, "type": "1"}]
                String url = f.isJsonObject() ? str(f.getAsJsonObject(), "file") : f.getAsString();
                if (!url.isBlank()) files.add(obj("id", files.size() + 1, "tieId", id, "type", r.num("type", 1), "file", url.trim(), "videoImg", ""));
            }
            s.list("ties").add(obj("tieId", id, "uid", u.get("uid"), "typeId", r.num("typeId", 0), "content", r.str("content"),
                    "createTime", date("yyyy-MM-dd HH:mm"), "isTop", 0, "isDraft", r.num("isDraft", 0), "files", files));
            return "";
        });
        on("/tie/upload", r -> {                                        // UploadResult
            r.user();
            if (r.upload == null) throw new StandInServer.Fail(1, "No file");
            return obj("url", Media.keep(s.media, s.base(), r.uploadName, r.upload));
        });
        on("/tie/delete", r -> {
            JsonObject u = r.user();
            JsonObject t = s.find("ties", "tieId", r.num("tieId", -1));
            if (t == null) throw new StandInServer.Fail(1, "The post was deleted");
            if (num(t, "uid") != num(u, "uid")) throw new StandInServer.Fail(1, "You can only delete your own posts");
            removeIf("ties", x -> x == t);
            removeIf("comments", c -> num(c, "tieId") == num(t, "tieId"));
            return new JsonArray();
        });
        on("/tie/comment", r -> {                                       // a comment, or a reply when comment_id is set
            JsonObject u = r.user();
            JsonObject t = s.find("ties", "tieId", r.num("tieId", -1));
            if (t == null) throw new StandInServer.Fail(1, "The post was deleted");
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write something");
            int replyTo = r.num("comment_id", 0);
            long to = r.num("toUid", 0) > 0 ? r.num("toUid", 0) : num(t, "uid");
            s.list("comments").add(obj("commentId", s.nextId("comments", "commentId"), "tieId", t.get("tieId"), "fromUid", u.get("uid"),
                    "toUid", to, "replyTo", replyTo, "content", r.str("content"), "createTime", date("yyyy-MM-dd HH:mm")));
            message(to, u, "comment", r.str("content"));
            return "";
        });
        on("/tieCollect/create", r -> {                                 // type 1 like, 2 collect
            JsonObject u = r.user();
            JsonObject t = s.find("ties", "tieId", r.num("tieId", -1));
            if (t == null) throw new StandInServer.Fail(1, "The post was deleted");
            int type = r.num("type", 1);
            if (count("tieLikes", l -> num(l, "uid") == num(u, "uid") && num(l, "tieId") == num(t, "tieId") && num(l, "type") == type) > 0) {
                throw new StandInServer.Fail(1, type == 1 ? "You already liked this" : "You already collected this");
            }
            s.list("tieLikes").add(obj("uid", u.get("uid"), "tieId", t.get("tieId"), "type", type));
            if (type == 1) message(num(t, "uid"), u, "like", str(t, "content"));
            return new JsonArray();
        });
        on("/tieCollect/delete", r -> {
            JsonObject u = r.user();
            removeIf("tieLikes", l -> num(l, "uid") == num(u, "uid") && num(l, "tieId") == r.num("tieId", -1) && num(l, "type") == r.num("type", 1));
            return new JsonArray();
        });
        on("/tieCollect/list", r -> {                                   // the user's collected posts (older versions' screen)
            JsonObject u = r.user();
            return paged(r, map(newestFirst(s.list("ties"), "tieId"), t -> count("tieLikes", l -> num(l, "uid") == num(u, "uid")
                    && num(l, "tieId") == num(t, "tieId") && num(l, "type") == 2) > 0, t -> tieItem(t, u)));
        });
        on("/tie/tieOauth", r -> {                                      // OtherUserInfo
            JsonObject me = r.userOrNull();
            JsonObject o = userById(r.num("id", -1));
            if (o == null) throw new StandInServer.Fail(1, "No such user");
            long uid = num(o, "uid");
            return obj("fansCount", count("follows", f -> num(f, "focusId") == uid), "focusCount", count("follows", f -> num(f, "uid") == uid),
                    "closeCount", count("follows", f -> num(f, "uid") == uid && isFollowing(num(f, "focusId"), uid)),
                    "info", obj("head_img", o.get("headImg"), "nickname", o.get("nickname"), "signature", o.get("signature"),
                            "status", me != null && isFollowing(num(me, "uid"), uid) ? 1 : 0));
        });
        on("/focus/create", r -> {
            JsonObject u = r.user();
            long to = r.num("focusId", -1);
            if (userById(to) == null) throw new StandInServer.Fail(1, "No such user");
            if (to == num(u, "uid")) throw new StandInServer.Fail(1, "You cannot follow yourself");
            if (isFollowing(num(u, "uid"), to)) throw new StandInServer.Fail(1, "You already follow this user");
            s.list("follows").add(obj("uid", u.get("uid"), "focusId", to, "create_time", date("yyyy-MM-dd HH:mm")));
            message(to, u, "follow", "");
            return new JsonArray();
        });
        on("/focus/delete", r -> {
            JsonObject u = r.user();
            removeIf("follows", f -> num(f, "uid") == num(u, "uid") && num(f, "focusId") == r.num("focusId", -1));
            return new JsonArray();
        });
        on("/focus/list", r -> friends(r, true));                        // FriendsList: whom I follow
        on("/focus/fans", r -> friends(r, false));                       // FriendsList: who follows me
        // news
        on("/news/list", r -> {                                         // NewsList: the app sends uid, no token
            JsonObject u = r.userOrNull() != null ? r.userOrNull() : userById(r.num("uid", 0));
            int type = r.num("typeId", 0);
            return paged(r, map(newestFirst(s.list("news"), "id"), n -> type == 0 || num(n, "cate_id") == type, n -> newsItem(n, u)));
        });
        on("/news/details", r -> {                                      // NewsDetail
            JsonObject u = r.userOrNull();
            JsonObject n = s.find("news", "id", r.num("id", -1));
            if (n == null) throw new StandInServer.Fail(1, "No such news");
            JsonObject d = newsItem(n, u);
            d.add("commentList", paged(r, filter("newsComments", c -> num(c, "newsId") == num(n, "id"))));
            return d;
        });
        on("/newsCollect/CollectCreate", r -> {                         // like a news item
            JsonObject u = r.user();
            if (s.find("news", "id", r.num("tieId", -1)) == null) throw new StandInServer.Fail(1, "No such news");
            if (count("newsLikes", l -> num(l, "uid") == num(u, "uid") && num(l, "newsId") == r.num("tieId", -1)) > 0) {
                throw new StandInServer.Fail(1, "You already liked this");
            }
            s.list("newsLikes").add(obj("uid", u.get("uid"), "newsId", r.num("tieId", -1), "type", r.num("type", 1)));
            return new JsonArray();
        });
        on("/newsCollect/CollectDelete", r -> {
            JsonObject u = r.user();
            removeIf("newsLikes", l -> num(l, "uid") == num(u, "uid") && num(l, "newsId") == r.num("tieId", -1));
            return new JsonArray();
        });
        on("/newsCollect/create", r -> {                                // a comment on a news item
            JsonObject u = r.user();
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please write something");
            addFirst("newsComments", obj("commentId", s.nextId("newsComments", "commentId"), "newsId", r.num("id", r.num("tieId", 0)),
                    "fromUid", u.get("uid"), "fromNickname", u.get("nickname"), "fromHeadImg", u.get("headImg"), "content", r.str("content"),
                    "createTime", date("yyyy-MM-dd HH:mm"), "isReply", 0, "isReplyText", "", "toNickname", "", "to_uid", 0, "isFocus", 0));
            return new JsonArray();                                     // the app reads a list
        });
    }

    private JsonObject tieItem(JsonObject t, JsonObject me) {
        long myId = me == null ? -1 : num(me, "uid");
        JsonObject author = userById(num(t, "uid"));
        JsonObject type = s.find("tieTypes", "id", num(t, "typeId"));
        return obj("tieId", t.get("tieId"), "uid", t.get("uid"), "nickname", author.get("nickname"), "headImg", author.get("headImg"),
                "phone", author.get("phone"), "name", type == null ? "" : str(type, "name"), "content", t.get("content"),
                "praise", String.valueOf(count("tieLikes", l -> num(l, "tieId") == num(t, "tieId") && num(l, "type") == 1)),
                "comments", String.valueOf(count("comments", c -> num(c, "tieId") == num(t, "tieId"))),
                "isTop", num(t, "isTop"), "createTime", t.get("createTime"), "canDelete", num(t, "uid") == myId ? 1 : 0,
                "isPraise", count("tieLikes", l -> num(l, "uid") == myId && num(l, "tieId") == num(t, "tieId") && num(l, "type") == 1) > 0 ? 1 : 0,
                "isCollect", count("tieLikes", l -> num(l, "uid") == myId && num(l, "tieId") == num(t, "tieId") && num(l, "type") == 2) > 0 ? 1 : 0,
                // isFocus: 1 the author is followed, 0 not, 2 the post is one's own (the list hides the button)
                "isFocus", num(t, "uid") == myId ? 2 : isFollowing(myId, num(t, "uid")) ? 1 : 0, "files", t.get("files"));
    }

    /** A comment (ReviewData) with its replies (ReviewDataLevelTwo). */
    private JsonObject commentItem(JsonObject c, JsonObject me) {
        long myId = me == null ? -1 : num(me, "uid");
        JsonObject from = userById(num(c, "fromUid")), to = userById(num(c, "toUid"));
        JsonArray replies = map(s.list("comments"), x -> num(x, "replyTo") == num(c, "commentId"), x -> {
            JsonObject xf = userById(num(x, "fromUid")), xt = userById(num(x, "toUid"));
            return obj("id", x.get("commentId"), "tie_id", x.get("tieId"), "comment_id", c.get("commentId"), "from_uid", x.get("fromUid"),
                    "from_nickname", xf.get("nickname"), "from_head_img", xf.get("headImg"), "to_uid", x.get("toUid"),
                    "to_nickname", xt == null ? "" : str(xt, "nickname"), "content", x.get("content"), "is_reply", 1, "is_read", 1, "create_time", now());
        });
        return obj("commentId", c.get("commentId"), "fromUid", c.get("fromUid"), "fromNickname", from.get("nickname"),
                "fromHeadImg", from.get("headImg"), "fromPhone", from.get("phone"), "to_uid", c.get("toUid"),
                "toNickname", to == null ? "" : str(to, "nickname"), "content", c.get("content"), "createTime", c.get("createTime"),
                "isReply", 0, "isReplyText", "", "comCount", replies.size(), "comList", replies,
                "isFocus", isFollowing(myId, num(c, "fromUid")) ? 1 : 0);
    }

    private JsonObject newsItem(JsonObject n, JsonObject me) {
        long myId = me == null ? -1 : num(me, "uid");
        JsonObject item = pick(n, "id", "cate_id", "title", "content", "cover_image", "describe", "create_time", "is_top");
        item.addProperty("switch", 1);
        item.addProperty("weigh", 0);
        item.addProperty("update_time", num(n, "create_time"));
        item.addProperty("praise", count("newsLikes", l -> num(l, "newsId") == num(n, "id")));
        item.addProperty("isPraise", count("newsLikes", l -> num(l, "uid") == myId && num(l, "newsId") == num(n, "id")) > 0 ? 1 : 0);
        item.addProperty("comments", count("newsComments", c -> num(c, "newsId") == num(n, "id")));
        return item;
    }

    private JsonObject friends(StandInServer.Req r, boolean following) {
        JsonObject u = r.user();
        long uid = num(u, "uid");
        return paged(r, map(s.list("follows"), f -> num(f, following ? "uid" : "focusId") == uid, f -> {
            JsonObject o = userById(num(f, following ? "focusId" : "uid"));
            return obj("uid", o.get("uid"), "oauth_id", o.get("uid"), "nickname", o.get("nickname"), "sex", o.get("sex"),
                    "signature", o.get("signature"), "headImg", o.get("headImg"), "create_time", f.get("create_time"),
                    "isClose", isFollowing(uid, num(o, "uid")) && isFollowing(num(o, "uid"), uid) ? 1 : 0);
        }));
    }

    private boolean isFollowing(long uid, long focusId) {
        return count("follows", f -> num(f, "uid") == uid && num(f, "focusId") == focusId) > 0;
    }

    /** A message for the user's message centre (comment, like, follow). */
    private void message(long toUid, JsonObject from, String kind, String content) {
        if (toUid == num(from, "uid")) return;
        s.list("messages").add(obj("id", s.nextId("messages", "id"), "uid", toUid, "from_uid", from.get("uid"),
                "from_nickname", from.get("nickname"), "kind", kind, "content", content, "is_read", 0, "create_time", now()));
    }

    // ---------------------------------------------------------------- translation

    private void translation() {
        // List<TranslateLanguage>: the level test's languages, which it sends back as the courses' language (class_pid, langId)
        on("/index/getClassType", r -> s.list("languages"));
        on("/translation/getClassType", r -> s.list("translateLanguages"));
        on("/fastTranslation/add", r -> {                               // FastTranslatePay: an unpaid order
            JsonObject u = r.user();
            String text = r.str("content");
            if (text.isEmpty()) throw new StandInServer.Fail(1, "Please enter the text to translate");
            double price = text.length() * Double.parseDouble(s.db.get("translatePrice").getAsString());
            JsonObject o = newOrder(u, "fastTranslation", List.of(), price, 1);
            o.addProperty("content", text);
            o.addProperty("form_cate_id", r.str("form_cate_id"));
            o.addProperty("to_cate_id", r.str("to_cate_id"));
            return obj("id", o.get("id"), "price", o.get("pay_money"), "order_sn", o.get("order_sn"));
        });
        on("/fastTranslation/prepayApp", r -> {                          // pay data for the SDKs; the order stays unpaid
            JsonObject o = ownOrder(r);
            o.addProperty("pay_type", r.num("payType", 1));
            return payInfo(o);
        });
        on("/fastTranslation/list", r -> pageOnly(r, map(s.list("orders"),
                o -> str(o, "kind").equals("fastTranslation") && num(o, "uid") == num(r.user(), "uid"), this::fastOrder)));
        on("/fastTranslation/getOauthOrderDetails", r -> fastOrder(ownOrder(r)));
        on("/fastTranslation/addEvaluation", r -> {
            JsonObject o = ownOrder(r);
            o.addProperty("evaluation", r.str("evaluation"));
            o.addProperty("praise", r.num("praise", 0));
            return "";
        });
        // the translator's side (userType 3): paid fast orders wait (status 1), are taken (2), then translated (3)
        on("/fastTranslation/getCount", r -> obj("count", count("orders", o -> str(o, "kind").equals("fastTranslation")
                && num(o, "status") == 1)));                                 // Count
        on("/fastTranslation/getOrder", r -> {                           // List<TranslatorOrdersList>; type 1 waiting, 2/3 mine in that status
            JsonObject u = r.user();
            int type = r.num("type", 1);
            return pageOnly(r, map(s.list("orders"), o -> str(o, "kind").equals("fastTranslation") && num(o, "status") == type
                    && (type == 1 || num(o, "add_order_oauth_id") == num(u, "uid")), this::fastOrder));
        });
        on("/fastTranslation/getOrderDetails", r -> {                    // TranslatorOrderDetail: create_time in seconds
            JsonObject o = fastOrderFor(r), d = fastOrder(o);
            d.add("create_time", o.get("create_time"));
            return d;
        });
        on("/fastTranslation/addOrder", r -> {                           // the translator takes the order
            JsonObject u = r.user(), o = fastOrderFor(r);
            if (num(o, "status") != 1) throw new StandInServer.Fail(1, "This order cannot be taken");
            o.addProperty("add_order_oauth_id", num(u, "uid"));
            o.addProperty("add_order_time", now());
            o.addProperty("status", 2);
            return new JsonArray();
        });
        on("/fastTranslation/addContent", r -> {                         // the translator hands in the translation
            JsonObject u = r.user(), o = fastOrderFor(r);
            if (num(o, "add_order_oauth_id") != num(u, "uid")) throw new StandInServer.Fail(1, "This is not your order");
            if (r.str("content").isEmpty()) throw new StandInServer.Fail(1, "Please enter the translation");
            o.addProperty("to_content", r.str("content"));
            o.addProperty("status", 3);
            return new JsonArray();
        });
        // the sales side (userType 1): bookings of human translators wait (status 0) until one is taken (1)
        on("/translation/getCount", r -> obj("count", count("artificial", a -> num(a, "status") == 0)));
        on("/translation/getOrder", r -> pageOnly(r, map(s.list("artificial"), a -> true, this::salesOrder)));   // List<SalesTranslateOrder>
        on("/translation/getOrderDetails", r -> salesOrder(booking(r)));
        on("/translation/addOrder", r -> {
            JsonObject u = r.user(), a = booking(r);
            if (num(a, "status") != 0) throw new StandInServer.Fail(1, "This order was already taken");
            a.addProperty("status", 1);
            a.addProperty("addOrderStatus", 1);
            a.addProperty("add_order_oauth_id", str(u, "uid"));
            a.addProperty("add_order_time", now());
            return new JsonArray();
        });
        on("/translation/add", r -> {                                    // book a human translator
            JsonObject u = r.user();
            if (r.str("name").isEmpty() || r.str("phone").isEmpty()) throw new StandInServer.Fail(1, "Please fill in your name and phone");
            if (r.num("booking_time", 0) <= 0) throw new StandInServer.Fail(1, "Please choose a date");
            JsonObject lang = s.find("translateLanguages", "id", r.num("cate_id", -1));
            addFirst("artificial", obj("id", s.nextId("artificial", "id"), "oauth_id", u.get("uid"), "cate_id", r.num("cate_id", 0),
                    "cate_name", lang == null ? "" : str(lang, "name"), "name", r.str("name"), "phone", r.str("phone"), "type", r.num("type", 1),
                    "booking_time", r.num("booking_time", 0), "create_time", date("yyyy-MM-dd HH:mm"), "status", 0));
            return "";
        });
        on("/translation/list", r -> filter("artificial", a -> num(a, "oauth_id") == num(r.user(), "uid")));
        // machine translation, word by word; the app reads replies from the switched server as envelopes, and this
        // service's success code is 200
        on("/api/trans/vip/translate", r -> {
            String from = r.str("from"), to = r.str("to"), q = r.str("q");
            JsonObject dict = s.db.getAsJsonObject("dictionary").getAsJsonObject(from + "-" + to);
            if (q.isEmpty() || dict == null) throw new StandInServer.Fail(54000, q.isEmpty() ? "empty query" : "unsupported language");
            StringBuilder out = new StringBuilder();
            // Chinese source text is looked up one character at a time and other text one
            // space-separated word at a time. A word missing from the dictionary goes out as
            // typed, so the result is a word-for-word substitution rather than a translation of
            // the sentence.
            for (String word : q.split(from.equals("zh") ? "" : "\\s+")) {
                String key = word.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}]", "");
                out.append(out.length() > 0 && !to.equals("zh") ? " " : "").append(dict.has(key) ? dict.get(key).getAsString() : word);
            }
            JsonArray result = new JsonArray();
            result.add(obj("src", q, "dst", out.toString()));
            return new StandInServer.Raw("application/json", obj("code", 200, "msg", "", "data", obj("from", from, "to", to, "trans_result", result))
                    .toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private JsonObject fastOrderFor(StandInServer.Req r) {
        r.user();
        JsonObject o = s.find("orders", "id", r.num("id", -1));
        if (o == null || !str(o, "kind").equals("fastTranslation")) throw new StandInServer.Fail(1, "No such order");
        return o;
    }

    private JsonObject booking(StandInServer.Req r) {
        r.user();
        JsonObject a = s.find("artificial", "id", r.num("id", -1));
        if (a == null) throw new StandInServer.Fail(1, "No such order");
        return a;
    }

    /** The app sends a language's id and shows what it gets back as the language: its name (none for 0, the side the user left open). */
    private String languageName(String id) {
        JsonObject lang = id.matches("\\d+") ? s.find("translateLanguages", "id", Integer.parseInt(id)) : null;
        return lang == null ? "" : str(lang, "name");
    }

    /** A booking as the staff side reads it: cate_id is shown as the language (its name). */
    private JsonObject salesOrder(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("cate_id", str(a, "cate_name"));
        return o;
    }

    private JsonObject ownOrder(StandInServer.Req r) {
        JsonObject o = s.find("orders", "id", r.num("id", -1));
        if (o == null || num(o, "uid") != num(r.user(), "uid")) throw new StandInServer.Fail(1, "No such order");
        return o;
    }

    private JsonObject fastOrder(JsonObject o) {
        return obj("id", o.get("id"), "order_sn", o.get("order_sn"), "creareTime", o.get("createTime"), "create_time", o.get("createTime"),
                "form_cate_id", languageName(str(o, "form_cate_id")), "to_cate_id", languageName(str(o, "to_cate_id")), "oauth_id", o.get("uid"), "content", str(o, "content"),
                "price", o.get("pay_money"), "to_content", str(o, "to_content"), "status", num(o, "status"), "evaluation", str(o, "evaluation"),
                "praise", num(o, "praise"), "payType", payTypeName(o), "pay_type", num(o, "pay_type"), "pay_status", num(o, "pay_status"),
                "add_order_oauth_id", num(o, "add_order_oauth_id"), "add_order_time", num(o, "add_order_time"),
                "addOrderStatus", num(o, "add_order_oauth_id") > 0 ? 1 : 0, "desc_order_time", 30);   // minutes to translate
    }

    // ---------------------------------------------------------------- help

    private void help() {
        on("/question/list", r -> paged(r, s.list("problems")));         // ProblemList
        on("/question/detail", r -> {                                    // ProblemDetail
            JsonObject p = s.find("problems", "id", r.num("id", -1));
            if (p == null) throw new StandInServer.Fail(1, "No such question");
            return p;
        });
    }

    // ---------------------------------------------------------------- review (older versions' screens)

    /**
     * Reciting words (type 1) and sentences (type 2) of a class's test; a user's collection
     * (mark 1) and wrong-word book (mark 2) are kept in the user as lists of recite ids.
     */
    private void review() {
        on("/class/select", r -> { r.user(); return s.list("reviewClasses"); });       // List<ClassSelectBean>
        on("/recite/list", r -> {                                        // {list: List<ReciteWordOrSentenceBean>}
            JsonObject u = r.user();
            return obj("list", map(s.list("recites"), w -> num(w, "classId") == r.num("classId", -1)
                    && num(w, "testId") == r.num("typeId", -1) && num(w, "type") == r.num("type", -1), w -> recite(w, u)));
        });
        on("/recite/addBatch", r -> {
            JsonArray marks = reciteMarks(r.user(), r.num("type", 0));
            for (long id : ids(r.str("reciteIds[]"))) {
                if (s.find("recites", "reciteId", id) == null) throw new StandInServer.Fail(1, "No such word");
                if (!marks.contains(new com.google.gson.JsonPrimitive(id))) marks.add(id);
            }
            return new StandInServer.Reply(r.num("type", 0) == 1 ? "Added to favourites" : "Added to the wrong-word book", null);
        });
        on("/recite/delete", r -> {
            reciteMarks(r.user(), r.num("type", 0)).remove(new com.google.gson.JsonPrimitive((long) r.num("reciteId", -1)));
            return new StandInServer.Reply("Removed", null);
        });
        on("/recite/mine", r -> {                                        // CollectOrWrongListsBean
            JsonArray marks = reciteMarks(r.user(), r.num("type", 0));
            JsonArray out = map(s.list("recites"), w -> marks.contains(w.get("reciteId")) && num(w, "classId") == r.num("classId", -1)
                    && num(w, "type") == r.num("reciteType", -1), w -> obj("id", w.get("reciteId"), "reciteId", w.get("reciteId"), "word", w.get("word")));
            return paged(r, out);
        });
        on("/recite/detail", r -> {                                      // WrongWordDetailBean
            JsonObject w = s.find("recites", "reciteId", r.num("id", -1));
            if (w == null) throw new StandInServer.Fail(1, "No such word");
            JsonObject d = recite(w, r.user());
            d.add("id", w.get("reciteId"));
            return d;
        });
    }

    private JsonObject recite(JsonObject w, JsonObject u) {
        JsonObject o = pick(w, "reciteId", "word", "file", "size", "classId", "answers");
        o.addProperty("isCollect", reciteMarks(u, 1).contains(w.get("reciteId")) ? 1 : 0);
        return o;
    }

    private static JsonArray reciteMarks(JsonObject u, int mark) {
        String field = mark == 1 ? "reciteCollect" : "reciteWrong";
        if (!u.has(field)) u.add(field, new JsonArray());
        return u.getAsJsonArray(field);
    }

    // ---------------------------------------------------------------- helpers

    /** {"count": all, "list": the page}; page from 1, size from "size" or "limit" (10). */
    private static JsonObject paged(StandInServer.Req r, JsonArray all) {
        return obj("count", all.size(), "list", pageOnly(r, all));
    }

    private static JsonArray pageOnly(StandInServer.Req r, JsonArray all) {
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("size", r.num("limit", 10)));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    private JsonArray filter(String collection, Predicate<JsonObject> which) {
        return map(s.list(collection), which, o -> o);
    }

    private static JsonArray map(JsonArray from, Predicate<JsonObject> which, java.util.function.Function<JsonObject, JsonElement> to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            if (which.test(e.getAsJsonObject())) out.add(to.apply(e.getAsJsonObject()));
        }
        return out;
    }

    private int count(String collection, Predicate<JsonObject> which) {
        return count(s.list(collection), which);
    }

    private static int count(JsonArray from, Predicate<JsonObject> which) {
        return map(from, which, o -> o).size();
    }

    /** Newest first: lists of comments, evaluations and logs show the latest on top. */
    private void addFirst(String collection, JsonObject item) {
        JsonArray list = s.list(collection), copy = new JsonArray();
        copy.addAll(list);
        while (list.size() > 0) list.remove(0);
        list.add(item);
        list.addAll(copy);
    }

    private void removeIf(String collection, Predicate<JsonObject> which) {
        JsonArray list = s.list(collection);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (which.test(list.get(i).getAsJsonObject())) list.remove(i);
        }
    }

    private static JsonArray newestFirst(JsonArray items, String idField) {
        List<JsonObject> l = new ArrayList<>();
        items.forEach(e -> l.add(e.getAsJsonObject()));
        l.sort((a, b) -> top(b) != top(a) ? top(b) - top(a) : num(b, idField) - num(a, idField));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static int top(JsonObject o) {
        return num(o, "isTop") + num(o, "is_top");
    }

    private JsonElement energy() {
        JsonArray all = s.list("energy");
        return all.get((int) (System.currentTimeMillis() / 86_400_000L % all.size()));
    }

    private static int clockDays(JsonObject u) {
        return num(u, "clockDays");
    }

    private static StandInServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Numbers in a text such as "1,2", "[1, 2]" or "1". */
    private static List<Long> ids(String text) {
        List<Long> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(text);
        while (m.find()) out.add(Long.parseLong(m.group()));
        return out;
    }

    private static JsonArray jsonList(String text) {
        if (text.isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement j ? j : StandInServer.GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) o.add(f, from.get(f));
        }
        return o;
    }

    private static boolean has(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull();
    }

    private static String str(JsonObject o, String field) {
        return o != null && has(o, field) ? o.get(field).getAsString() : "";
    }

    private static int num(JsonObject o, String field) {
        if (o == null || !has(o, field)) return 0;
        try {
            return o.get(field).getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    /** A time in seconds, as the pattern writes it. */
    private static String date(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(seconds * 1000L));
    }
}
