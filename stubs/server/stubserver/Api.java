// Stand-in for the app's backend (see Server): the state and the rules behind every path of the
// Retrofit interfaces. State is plain JSON (Gson trees) seeded from the classpath resource
// stubserver/seed.json; the session user is the form field "user_id" that the app's HttpUtils adds.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import stubserver.Server.Fail;
import stubserver.Server.Req;

public class Api {
    /** A success whose msg the app shows. */
    static class Msg {
        final String msg;
        final Object result;

        Msg(String msg, Object result) {
            this.msg = msg;
            this.result = result;
        }
    }

    interface Handler {
        Object handle(Req q);
    }

    static final int SIZE = 10;
    final Map<String, String> codes = new HashMap<>();
    final JsonObject db;
    private final Server srv;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    Api(Server srv) {
        this.srv = srv;
        InputStream in = Api.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        users();
        goods();
        orders();
        places();
    }

    synchronized Object call(String route, Req q) {
        Handler handler = routes.get(route);
        if (handler == null) throw new Fail(1, "接口不存在：" + route);
        return handler.handle(q);
    }

    /** The user with this phone, for tests (null if none). */
    public synchronized JsonObject userByPhone(String phone) {
        return one("users", "phone", phone);
    }

    /** The back office's ruling on a user's shop ("shops") or agent ("agents") row: "1" approved, "2" frozen; the user's is_shop / is_agent follow it. */
    public synchronized void review(String phone, String kind, String status) {
        JsonObject u = one("users", "phone", phone);
        one(kind, "user_id", str(u, "id")).addProperty("status", status);
        u.addProperty("shops".equals(kind) ? "is_shop" : "is_agent", status);
    }

    /** The whole state, for tests. */
    public JsonObject state() {
        return db;
    }

    // ------------------------------------------------------------------ users, codes, accounts

    private void users() {
        routes.put("Pubout/getPubout", q -> pick(cfg(), "code_status", "alipay_login", "wx_login", "name_verify", "code_login",
                "qq", "start_page_ad", "is_check", "is_android_check", "gxsl", "kefu_mobile"));
        routes.put("Pubout/getPhoneCode", q -> {
            String phone = phone(f(q, "phone"));
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(phone, code);
            if (!db.has("sms_sent")) db.add("sms_sent", new JsonObject());
            db.getAsJsonObject("sms_sent").addProperty(phone, nowSeconds()); // a code lasts 10 minutes
            System.out.println("[stubserver] SMS code for " + phone + ": " + code);
            return new Msg("验证码已发送", "");
        });
        routes.put("Pubout/uploadImage", q -> {
            me(q);
            String[] file = q.files.get(f(q, "handlename"));
            if (file == null && !q.files.isEmpty()) file = q.files.values().iterator().next();
            if (file == null) throw new Fail(1, "请选择图片");
            return srv.url() + "uploads/" + file[1];
        });
        routes.put("Userin/register", q -> {
            String phone = phone(f(q, "phone"));
            if (one("users", "phone", phone) != null) throw new Fail(1, "该手机号已注册");
            String pwd = need(q, "password", "请输入密码");
            if (pwd.length() < 6) throw new Fail(1, "密码至少6位");
            if (!pwd.equals(f(q, "repassword"))) throw new Fail(1, "两次密码不一致");
            String leader = "";
            if (!f(q, "tuijian").isEmpty()) {
                JsonObject l = one("users", "phone", f(q, "tuijian"));
                if (l == null) l = one("users", "id", f(q, "tuijian"));
                if (l == null) throw new Fail(1, "推荐人不存在");
                leader = str(l, "id");
            }
            // the app sends Base64(2 digits + code + 3 digits)
            String enc;
            try {
                enc = new String(java.util.Base64.getDecoder().decode(f(q, "phone_code")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                enc = "";
            }
            checkCode(phone, enc.matches("\\d{2}.+\\d{3}") ? enc.substring(2, enc.length() - 3) : enc);
            JsonObject u = newUser(phone, pwd);
            u.addProperty("first_leader", leader);
            return new Msg("注册成功", "");
        });
        routes.put("Userin/login", q -> {
            String phone = phone(f(q, "phone"));
            JsonObject u = one("users", "phone", phone);
            if ("2".equals(f(q, "login_type"))) {
                checkCode(phone, f(q, "phone_code"));
                if (u == null) throw new Fail(1, "该手机号未注册");
            } else {
                if (u == null) throw new Fail(1, "账号不存在");
                if (!str(u, "password").equals(f(q, "password"))) throw new Fail(1, "密码错误");
            }
            return new Msg("登录成功", login(u, "1"));
        });
        routes.put("Userin/findPassword", q -> {
            String phone = phone(f(q, "phone"));
            JsonObject u = one("users", "phone", phone);
            if (u == null) throw new Fail(1, "该手机号未注册");
            String pwd = need(q, "newpwd", "请输入新密码");
            if (pwd.length() < 6) throw new Fail(1, "密码至少6位");
            if (!pwd.equals(f(q, "confirmpwd"))) throw new Fail(1, "两次密码不一致");
            checkCode(phone, f(q, "phone_code"));
            u.addProperty("password", pwd);
            return new Msg("密码已重置", "");
        });
        routes.put("Userin/userByOpenid", q -> {
            String openid = need(q, "openid", "授权失败");
            for (JsonObject u : rows("users", x -> openid.equals(str(x, "openid"))
                    || (!f(q, "unionid").isEmpty() && f(q, "unionid").equals(str(x, "unionid"))))) {
                return login(u, "1");
            }
            JsonObject r = new JsonObject();
            r.addProperty("wxtype", "2");
            r.addProperty("phone", "");
            r.addProperty("id_card", "");
            return r;
        });
        routes.put("Userin/bindOpenid", q -> {
            String phone = phone(f(q, "phone"));
            String openid = need(q, "openid", "授权失败");
            JsonObject u = one("users", "phone", phone);
            if (u == null) {
                u = newUser(phone, "");
                if (!f(q, "nickname").isEmpty()) u.addProperty("nickname", f(q, "nickname"));
                u.addProperty("headimgurl", f(q, "headimgurl"));
            } else if (!str(u, "openid").isEmpty() && !openid.equals(str(u, "openid"))) {
                throw new Fail(1, "该手机号已绑定其他微信");
            }
            u.addProperty("openid", openid);
            u.addProperty("unionid", f(q, "unionid"));
            return new Msg("绑定成功", login(u, "3"));
        });
        routes.put("Userin/editPassword", q -> {
            JsonObject u = me(q);
            if (!str(u, "password").equals(f(q, "oldpwd"))) throw new Fail(1, "原密码错误");
            String pwd = need(q, "newpwd", "请输入新密码");
            if (pwd.length() < 6) throw new Fail(1, "密码至少6位");
            if (!pwd.equals(f(q, "confirmpwd"))) throw new Fail(1, "新密码两次输入不一致");
            u.addProperty("password", pwd);
            return new Msg("修改完成", "");
        });
        routes.put("Userin/editPayPassword", q -> {
            // type 0 sets the first pay password; type 1 changes it, proved by an SMS code
            JsonObject u = me(q);
            String pwd = f(q, "newpwd");
            if (!pwd.matches("\\d{6}")) throw new Fail(1, "支付密码为6位数字");
            if (!pwd.equals(f(q, "confirmpwd"))) throw new Fail(1, "两次密码不一致");
            if ("1".equals(f(q, "type")) || !str(u, "pay_password").isEmpty()) checkCode(str(u, "phone"), f(q, "phone_code"));
            u.addProperty("pay_password", pwd);
            return new Msg("设置完成", "");
        });
        routes.put("Userin/changePhone", q -> {
            JsonObject u = me(q);
            if (!str(u, "phone").equals(f(q, "phone"))) throw new Fail(1, "原手机号不正确");
            String np = phone(f(q, "newphone"));
            if (one("users", "phone", np) != null) throw new Fail(1, "该手机号已被使用");
            checkCode(str(u, "phone"), f(q, "code"));
            u.addProperty("phone", np);
            return new Msg("修改成功", "");
        });
        routes.put("Userin/nameVerify", q -> {
            JsonObject u = me(q);
            String name = need(q, "realname", "请输入姓名");
            String card = f(q, "id_card").toUpperCase();
            if (!card.matches("\\d{17}[\\dX]")) throw new Fail(1, "请输入正确的身份证号");
            if (!str(u, "phone").equals(f(q, "phone"))) throw new Fail(1, "手机号与账号不一致");
            checkCode(str(u, "phone"), f(q, "phone_code"));
            u.addProperty("realname", name);
            u.addProperty("id_card", card);
            u.addProperty("bank_no", f(q, "bank_no"));
            return new Msg("提交成功", "");
        });
        routes.put("Userin/editUser", q -> {
            JsonObject u = me(q);
            u.addProperty("nickname", need(q, "nickname", "请输入昵称"));
            for (String k : new String[]{"realname", "id_card", "headimgurl"}) {
                if (!f(q, k).isEmpty()) u.addProperty(k, f(q, k));
            }
            return new Msg("修改成功", "");
        });
        routes.put("Userin/log_off", q -> {
            JsonObject u = me(q);
            all("users").remove(u);
            for (String c : new String[]{"carts", "addresses", "banks", "favorites", "footprints", "user_coupons", "signs"}) {
                for (JsonObject o : rows(c, x -> str(u, "id").equals(str(x, "user_id")))) all(c).remove(o);
            }
            return new Msg("注销成功", "");
        });
        routes.put("Userin/sign", this::sign);
        routes.put("Userin/signIn", this::sign);
        routes.put("Userin/sign_list", q -> {
            JsonObject u = me(q);
            JsonArray awards = cfg().getAsJsonArray("sign_awards");
            int streak = streak(u);
            boolean today = signed(u, 0);
            // position of today in the award cycle; days before it in the cycle are signed
            int start = (today ? streak - 1 : streak) % awards.size();
            JsonObject r = new JsonObject();
            r.addProperty("is_check", today ? "1" : "0");
            r.addProperty("rules", str(cfg(), "sign_rules"));
            JsonArray list = new JsonArray();
            for (int i = 0; i < awards.size(); i++) {
                JsonObject d = new JsonObject();
                d.addProperty("sign_award", awards.get(i).getAsString());
                d.addProperty("sign_date", day(i - start).substring(5));
                d.addProperty("is_sign", i < start || (today && i == start) ? 1 : 0);
                d.addProperty("is_special", i == awards.size() - 1 ? 1 : 0);
                list.add(d);
            }
            r.add("list", list);
            return r;
        });
        routes.put("Userin/open_reward", q -> {
            JsonObject u = me(q);
            JsonObject t = task(u);
            if (t.get("have_num").getAsInt() >= t.get("total_num").getAsInt()) throw new Fail(1, "今日任务已完成");
            u.addProperty("task_day", day(0));
            u.addProperty("task_num", t.get("have_num").getAsInt() + 1);
            account(u, "money_wait", dec(str(t, "task_account")), 1, 6, "观看广告奖励");
            return new Msg("任务完成,奖励已发放", "");
        });
        routes.put("Userin/moneyOutCheck", q -> {
            me(q);
            BigDecimal p = positive(f(q, "price"));
            return feeCheck(p, dec(str(cfg(), "tx_fee_rate")), "提现");
        });
        routes.put("Userin/moneyOut", q -> {
            JsonObject u = me(q);
            String type = f(q, "type");
            JsonObject card = one("banks", "id", f(q, "bank_id"));
            if (card == null || !str(card, "user_id").equals(str(u, "id"))) throw new Fail(1, "请选择提现账户");
            payPassword(u, f(q, "pay_password"));
            BigDecimal amount = positive(f(q, "tx_money"));
            JsonObject holder = u;
            String field = "money";
            int utype = 1;
            if ("2".equals(type)) {
                holder = myShop(u);
                field = "shop_money";
                utype = 2;
            } else if ("3".equals(type)) {
                if (!"1".equals(str(u, "is_agent"))) throw new Fail(1, "您还不是代理");
                field = "agent_money";
                utype = 3;
            }
            BigDecimal total = amount.add(amount.multiply(dec(str(cfg(), "tx_fee_rate"))).setScale(2, RoundingMode.HALF_UP));
            if (dec(str(holder, field)).compareTo(total) < 0) throw new Fail(1, "余额不足");
            account(u, holder, field, total.negate(), utype, 5, "提现到" + str(card, "bank_name") + " " + str(card, "cart_no"));
            holder.addProperty("tx_money", m2(dec(str(holder, "tx_money")).add(amount)));
            return new Msg("提现申请已提交", "");
        });
        routes.put("Userin/footprint_del", q -> {
            JsonObject u = me(q);
            for (JsonObject o : rows("footprints", x -> str(x, "user_id").equals(str(u, "id")))) all("footprints").remove(o);
            return "";
        });
        routes.put("Userout/index", q -> userInfo(me(q)));
        routes.put("Userout/baseInfoByPhone", q -> {
            JsonObject u = one("users", "phone", f(q, "phone"));
            if (u == null) throw new Fail(1, "该用户不存在");
            return pick(u, "realname", "nickname", "phone");
        });
        routes.put("Userout/footprint", q -> {
            JsonObject u = me(q);
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> fp = rows("footprints", x -> str(x, "user_id").equals(str(u, "id")));
            fp.sort(Comparator.comparing((JsonObject x) -> x.get("time").getAsLong()).reversed());
            for (JsonObject x : fp) {
                JsonObject g = one("goods", "id", str(x, "goods_id"));
                if (g != null) list.add(goodsOut(g));
            }
            return paged(list, q, "list");
        });
        routes.put("Userout/accountLog", q -> {
            JsonObject u = me(q);
            String utype = f(q, "utype");
            String type = f(q, "type").isEmpty() ? f(q, "deal_type") : f(q, "type");
            List<JsonObject> list = rows("account_logs", x -> str(x, "user_id").equals(str(u, "id"))
                    && str(x, "utype").equals(utype) && str(x, "type").equals(type));
            java.util.Collections.reverse(list);
            JsonObject r = paged(project(list, "id", "remark", "amount", "cre_date"), q, "list");
            r.addProperty("last_id", list.isEmpty() ? "0" : str(list.get(list.size() - 1), "id"));
            return r;
        });
        routes.put("Userout/moneyOutNotice", q -> str(cfg(), "tx_notice"));
        routes.put("Userout/task_info", q -> task(me(q)));
        routes.put("Accountin/addBank", q -> {
            JsonObject u = me(q);
            JsonObject b = new JsonObject();
            b.addProperty("id", id("banks"));
            b.addProperty("user_id", str(u, "id"));
            b.addProperty("name", need(q, "name", "请输入姓名"));
            b.addProperty("cart_no", need(q, "cart_no", "请输入账号"));
            String type = f(q, "type");
            String bank = "1".equals(type) ? "微信" : "2".equals(type) ? "支付宝" : need(q, "bank_name", "请输入开户行");
            b.addProperty("bank_name", bank);
            b.addProperty("bank_address", f(q, "bank_address"));
            b.addProperty("type", type);
            all("banks").add(b);
            return new Msg("添加成功", "");
        });
        routes.put("Accountin/deleteBank", q -> {
            JsonObject u = me(q);
            all("banks").remove(owned("banks", f(q, "id"), u, "银行卡不存在"));
            return new Msg("删除成功", "");
        });
        routes.put("Accountout/fansList", q -> {
            // level 1: users the member brought in; level 2: users those brought in
            JsonObject u = me(q);
            List<JsonObject> first = rows("users", x -> str(u, "id").equals(str(x, "first_leader")));
            List<JsonObject> list = first;
            if ("2".equals(f(q, "level"))) {
                list = new ArrayList<>();
                for (JsonObject x : first) list.addAll(rows("users", y -> str(x, "id").equals(str(y, "first_leader"))));
            }
            JsonArray out = new JsonArray();
            for (JsonObject x : list) {
                JsonObject o = pick(x, "headimgurl", "phone", "cre_date");
                o.addProperty("realname", str(x, "realname").isEmpty() ? str(x, "nickname") : str(x, "realname"));
                out.add(o);
            }
            return out;
        });
        routes.put("Accountout/bankList", q -> {
            JsonObject u = me(q);
            return project(rows("banks", x -> str(x, "user_id").equals(str(u, "id"))), "id", "name", "bank_name", "cart_no", "bank_address", "type");
        });
    }

    private Object sign(Req q) {
        JsonObject u = me(q);
        if (signed(u, 0)) throw new Fail(1, "今天已签到");
        JsonArray awards = cfg().getAsJsonArray("sign_awards");
        int n = streak(u) % awards.size();
        JsonObject s = new JsonObject();
        s.addProperty("user_id", str(u, "id"));
        s.addProperty("day", day(0));
        all("signs").add(s);
        account(u, "money_wait", dec(awards.get(n).getAsString()), 1, 6, "签到奖励");
        return new Msg("签到成功", "");
    }

    private boolean signed(JsonObject u, int offset) {
        String d = day(offset);
        return !rows("signs", x -> str(x, "user_id").equals(str(u, "id")) && str(x, "day").equals(d)).isEmpty();
    }

    /** Consecutive days signed up to today (or up to yesterday when today is not signed yet). */
    private int streak(JsonObject u) {
        int n = 0;
        int i = signed(u, 0) ? 0 : -1;
        while (signed(u, i)) {
            n++;
            i--;
        }
        return n;
    }

    private JsonObject task(JsonObject u) {
        JsonObject t = cfg().getAsJsonObject("task").deepCopy();
        t.addProperty("have_num", day(0).equals(str(u, "task_day")) ? u.get("task_num").getAsInt() : 0);
        return t;
    }

    private JsonObject newUser(String phone, String pwd) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id("users"));
        u.addProperty("phone", phone);
        u.addProperty("password", pwd);
        u.addProperty("pay_password", "");
        u.addProperty("nickname", "用户" + phone.substring(7));
        for (String k : new String[]{"headimgurl", "realname", "id_card", "bank_no", "first_leader", "shop_reason", "openid", "unionid"}) {
            u.addProperty(k, "");
        }
        for (String k : new String[]{"money", "money_wait", "agent_money", "tx_money"}) u.addProperty(k, "0.00");
        u.addProperty("return_ratio", "0");
        u.addProperty("level", "0");
        u.addProperty("level_name", "普通会员");
        u.addProperty("is_shop", "0");
        u.addProperty("is_agent", "0");
        u.addProperty("cre_date", now());
        all("users").add(u);
        return u;
    }

    private JsonObject login(JsonObject u, String wxtype) {
        JsonObject r = pick(u, "id", "nickname", "is_shop", "is_agent", "headimgurl", "phone", "level", "level_name", "id_card");
        r.addProperty("wxtype", wxtype);
        return r;
    }

    private JsonObject userInfo(JsonObject u) {
        String uid = str(u, "id");
        JsonObject r = pick(u, "id", "nickname", "headimgurl", "phone", "realname", "id_card", "bank_no", "money",
                "money_wait", "return_ratio", "level", "level_name", "is_shop", "is_agent", "shop_reason", "agent_money");
        r.addProperty("collection_num", String.valueOf(rows("favorites", x -> str(x, "user_id").equals(uid)).size()));
        String[][] counts = {{"wait_pay_order_num", "0"}, {"wait_deliver_order_num", "1", "-2"},
                {"wait_receive_order_num", "2", "-3"}, {"complete_order_num", "3"}};
        for (String[] c : counts) {
            java.util.Set<String> st = new java.util.HashSet<>(java.util.Arrays.asList(c).subList(1, c.length));
            r.addProperty(c[0], String.valueOf(rows("orders", o -> str(o, "user_id").equals(uid) && !o.has("deleted")
                    && st.contains(str(o, "order_status"))).size()));
        }
        r.addProperty("retreating_order_num", String.valueOf(rows("refunds", x -> str(x, "user_id").equals(uid)
                && !"7".equals(str(x, "refund_status")) && !"9".equals(str(x, "refund_status"))).size()));
        r.addProperty("share_url", str(cfg(), "share_url") + uid);
        JsonObject shop = one("shops", "user_id", uid);
        r.addProperty("shop_name", shop == null ? "" : str(shop, "shop_name"));
        r.addProperty("pay_url", shop == null ? "" : str(cfg(), "pay_url") + str(shop, "shop_id"));
        JsonObject si = new JsonObject();
        si.addProperty("id", shop == null ? "" : str(shop, "shop_id"));
        r.add("shopinfo", si);
        r.addProperty("is_paypwd", str(u, "pay_password").isEmpty() ? 0 : 1);
        JsonObject leader = one("users", "id", str(u, "first_leader"));
        r.addProperty("first_leader_name", leader == null ? "" : str(leader, "nickname"));
        r.addProperty("first_leader_phone", leader == null ? "" : str(leader, "phone"));
        List<JsonObject> first = rows("users", x -> uid.equals(str(x, "first_leader")));
        int second = 0;
        for (JsonObject x : first) second += rows("users", y -> str(x, "id").equals(str(y, "first_leader"))).size();
        r.addProperty("first_num", String.valueOf(first.size()));
        r.addProperty("second_num", String.valueOf(second));
        return r;
    }

    private void checkCode(String phone, String code) {
        if ("0".equals(str(cfg(), "code_status"))) return;
        if (code.isEmpty()) throw new Fail(1, "请输入验证码");
        if (!code.equals(codes.get(phone))) throw new Fail(1, "验证码错误");
        if (nowSeconds() - db.getAsJsonObject("sms_sent").get(phone).getAsLong() > 600) throw new Fail(1, "验证码已过期");
        codes.remove(phone);
    }

    private void payPassword(JsonObject u, String pwd) {
        if (str(u, "pay_password").isEmpty()) throw new Fail(1, "请先设置支付密码");
        if (!str(u, "pay_password").equals(pwd)) throw new Fail(1, "支付密码错误");
    }

    /** Changes u's field by delta and writes an account log line. */
    private void account(JsonObject u, String field, BigDecimal delta, int utype, int type, String remark) {
        account(u, u, field, delta, utype, type, remark);
    }

    private void account(JsonObject u, JsonObject holder, String field, BigDecimal delta, int utype, int type, String remark) {
        BigDecimal v = dec(str(holder, field)).add(delta);
        if (v.signum() < 0) throw new Fail(1, "余额不足");
        holder.addProperty(field, m2(v));
        JsonObject l = new JsonObject();
        l.addProperty("id", id("account_logs"));
        l.addProperty("user_id", str(u, "id"));
        l.addProperty("utype", String.valueOf(utype));
        l.addProperty("type", String.valueOf(type));
        l.addProperty("amount", (delta.signum() >= 0 ? "+" : "") + m2(delta));
        l.addProperty("remark", remark);
        l.addProperty("cre_date", now());
        all("account_logs").add(l);
    }

    private JsonObject feeCheck(BigDecimal p, BigDecimal rate, String what) {
        BigDecimal fee = p.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        JsonObject r = new JsonObject();
        r.addProperty("old_price", m2(p));
        r.addProperty("new_price", m2(p.add(fee)));
        r.addProperty("describe", what + m2(p) + "，手续费" + m2(fee) + "，共计" + m2(p.add(fee)));
        return r;
    }

    // ------------------------------------------------------------------ goods, shops, content

    private void goods() {
        routes.put("Indexout/mall", q -> {
            JsonObject r = new JsonObject();
            JsonObject ads = db.getAsJsonObject("ads");
            r.add("ad1", ads.get("ad1"));
            r.add("ad2", ads.get("ad2"));
            for (int i = 1; i <= 4; i++) r.add("ad4_" + i, ads.get("ad4_" + i));
            r.add("catelist", project(rows("categories", x -> true), "id", "name", "img"));
            long[] slot = flashSlot();
            JsonObject flash = block(cfg().getAsJsonObject("flash_block"), rows("goods", g -> "2".equals(str(g, "kind"))
                    && g.get("hour").getAsLong() == slot[2]), "id", "price", "market_price", "thumb", "hour_price");
            flash.addProperty("reset_time", slot[1] - nowSeconds());
            r.add("goods_flash", flash);
            r.add("goods_today", block(cfg().getAsJsonObject("today_block"), rows("goods", g -> hot(g, "2")), "id", "thumb", "name", "price"));
            r.add("goods_group", block(cfg().getAsJsonObject("group_block"), rows("goods", g -> "1".equals(str(g, "kind"))), "id", "thumb", "name", "group_price"));
            List<JsonObject> news = rows("articles", a -> "1".equals(str(a, "type")));
            r.add("news", project(news, "id", "title"));
            return r;
        });
        routes.put("Indexout/industryList", q -> project(rows("industries", x -> true), "id", "name"));
        routes.put("Nearout/index", q -> {
            JsonObject r = new JsonObject();
            r.add("ad1", db.getAsJsonObject("ads").get("near_ad1"));
            r.add("ad2", db.getAsJsonObject("ads").get("near_ad2"));
            r.add("catelist", project(rows("industries", x -> true), "id", "name", "img"));
            return r;
        });
        routes.put("Goodsout/goodsList", q -> {
            List<JsonObject> list = rows("goods", g -> (f(q, "shop_id").isEmpty() || f(q, "shop_id").equals(str(g, "shop_id")))
                    && (f(q, "hot_id").isEmpty() || hot(g, f(q, "hot_id")))
                    && (f(q, "cat_id").isEmpty() || f(q, "cat_id").equals(str(g, "cat_id"))));
            if (!f(q, "sell_sort").isEmpty()) {
                list.sort(Comparator.comparing((JsonObject g) -> g.get("sell_count").getAsInt()));
                if ("desc".equals(f(q, "sell_sort"))) java.util.Collections.reverse(list);
            } else if (!f(q, "price_sort").isEmpty()) {
                list.sort(Comparator.comparing((JsonObject g) -> dec(str(g, "price"))));
                if ("desc".equals(f(q, "price_sort"))) java.util.Collections.reverse(list);
            } else if ("desc".equals(f(q, "time_sort"))) {
                list.sort(Comparator.comparing((JsonObject g) -> Integer.parseInt(str(g, "id"))).reversed());
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : list) out.add(goodsOut(g));
            return paged(out, q, "list");
        });
        routes.put("Goodsout/search", q -> {
            String w = need(q, "word", "请输入搜索内容");
            JsonObject r = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject g : rows("goods", g -> str(g, "name").contains(w) || str(g, "subhead").contains(w))) list.add(goodsOut(g));
            r.add("list", list);
            return r;
        });
        routes.put("Goodsout/detail", q -> {
            JsonObject g = goodsOrFail(f(q, "goods_id"));
            String uid = f(q, "user_id");
            if (one("users", "id", uid) != null) {
                for (JsonObject o : rows("footprints", x -> uid.equals(str(x, "user_id")) && str(x, "goods_id").equals(str(g, "id")))) {
                    all("footprints").remove(o);
                }
                JsonObject fp = new JsonObject();
                fp.addProperty("user_id", uid);
                fp.addProperty("goods_id", str(g, "id"));
                fp.addProperty("time", System.nanoTime());
                all("footprints").add(fp);
            }
            JsonObject r = new JsonObject();
            r.add("goods", goodsOut(g));
            if (g.has("note_content")) r.getAsJsonObject("goods").add("note_content", g.get("note_content"));
            JsonObject cat = one("categories", "id", str(g, "cat_id"));
            r.add("goods_category", cat == null ? new JsonObject() : pick(cat, "id", "name"));
            List<JsonObject> favs = rows("favorites", x -> "1".equals(str(x, "type")) && str(x, "fav_id").equals(str(g, "id")));
            r.addProperty("favorite_count", favs.size());
            r.addProperty("is_favorite", favs.stream().anyMatch(x -> uid.equals(str(x, "user_id"))));
            r.add("shop", shopBrief(str(g, "shop_id")));
            r.addProperty("goods_kind", str(g, "kind"));
            r.add("group_list", groups(g));
            r.add("images", g.get("images"));
            JsonArray specs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("spec_list")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                for (JsonElement i : s.getAsJsonArray("goods_spec_item")) i.getAsJsonObject().addProperty("is", "1");
                specs.add(s);
            }
            r.add("spec_list", specs);
            return r;
        });
        routes.put("Goodsout/getSpecGoodsPrice", q -> {
            JsonObject g = goodsOrFail(f(q, "goods_id"));
            JsonObject sp = spec(g, f(q, "spec_ids"));
            if (sp == null) throw new Fail(1, "该规格不存在");
            JsonObject r = pick(sp, "price", "store_count", "img");
            if (str(r, "img").isEmpty()) r.addProperty("img", str(g, "thumb"));
            BigDecimal off = dec(str(sp, "price")).subtract(dec(str(g, "price")));
            for (String k : new String[]{"group_price", "hour_price", "time_price"}) {
                r.addProperty(k, m2(dec(str(g, str(g, k).isEmpty() ? "price" : k)).add(off)));
            }
            return r;
        });
        routes.put("Goodsout/goodsComment", q -> {
            String gid = f(q, "goods_id");
            return paged(comments(rows("comments", c -> gid.equals(str(c, "goods_id")))), q, "list");
        });
        routes.put("Goodsout/groupCate", q -> {
            JsonObject r = new JsonObject();
            r.add("banner", db.getAsJsonObject("ads").get("group"));
            JsonArray cats = new JsonArray();
            for (JsonObject c : rows("categories", c -> !rows("goods", g -> "1".equals(str(g, "kind"))
                    && str(g, "cat_id").equals(str(c, "id"))).isEmpty())) {
                JsonObject o = new JsonObject();
                o.addProperty("cat_id", str(c, "id"));
                o.addProperty("name", str(c, "name"));
                cats.add(o);
            }
            r.add("catelist", cats);
            return r;
        });
        routes.put("Goodsout/hourCate", q -> {
            JsonObject r = new JsonObject();
            r.add("banner", db.getAsJsonObject("ads").get("flash"));
            JsonArray cats = new JsonArray();
            long[] cur = flashSlot();
            for (JsonElement h : cfg().getAsJsonArray("flash_hours")) {
                long start = dayStart() + h.getAsLong() * 3600;
                JsonObject o = new JsonObject();
                o.addProperty("time", start);
                o.addProperty("cat_id", String.format("%02d:00", h.getAsInt()));
                o.addProperty("name", start == cur[0] ? "抢购中" : start < cur[0] ? "已开抢" : "即将开始");
                cats.add(o);
            }
            r.add("catelist", cats);
            return r;
        });
        routes.put("Goodsout/hourList", q -> {
            long t = toLong(f(q, "time"), nowSeconds());
            long hour = (t - dayStart()) / 3600;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : rows("goods", g -> "2".equals(str(g, "kind")) && g.get("hour").getAsLong() == hour)) {
                JsonObject o = goodsOut(g);
                int sold = g.get("sell_count").getAsInt();
                int total = sold + g.get("store_count").getAsInt();
                o.addProperty("percentage", total == 0 ? "100" : String.valueOf(sold * 100 / total));
                o.addProperty("group_num", String.valueOf(sold));
                list.add(o);
            }
            return paged(list, q, "list");
        });
        routes.put("Goodsout/category", q -> {
            // GoodsCategoryLeft: [{name, gc: [{name, display, photo, gc: [{id, name, img}]}]}]
            JsonArray out = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("category_tree")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject sub = pick(t, "name", "display", "photo");
                JsonArray leaves = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("cats")) {
                    JsonObject c = one("categories", "id", id.getAsString());
                    if (c != null) leaves.add(pick(c, "id", "name", "img"));
                }
                sub.add("gc", leaves);
                JsonObject left = pick(t, "name");
                JsonArray gc = new JsonArray();
                gc.add(sub);
                left.add("gc", gc);
                out.add(left);
            }
            return out;
        });
        routes.put("Goodsout/groupList", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : rows("goods", g -> "1".equals(str(g, "kind"))
                    && (f(q, "cat_id").isEmpty() || f(q, "cat_id").equals(str(g, "cat_id"))))) {
                JsonObject o = goodsOut(g);
                o.addProperty("group_num", String.valueOf(rows("orders", x -> "1".equals(str(x, "buy_type"))
                        && !"0".equals(str(x, "order_status")) && !"4".equals(str(x, "order_status"))
                        && str(line0(x), "goods_id").equals(str(g, "id"))).size()));
                list.add(o);
            }
            return paged(list, q, "list");
        });
        routes.put("Articleout/articleList", q -> {
            String type = f(q, "type");
            return paged(project(rows("articles", a -> type.equals(str(a, "type"))), "id", "title", "desc", "thumb", "add_time"), q, "article");
        });
        routes.put("Couponout/couponList", q -> {
            String uid = f(q, "user_id");
            JsonArray out = new JsonArray();
            for (JsonObject c : rows("coupons", c -> str(c, "shop_id").equals(f(q, "shop_id")) || "0".equals(str(c, "shop_id")))) {
                JsonObject o = coupon(c);
                o.addProperty("sell_out", c.get("taken").getAsInt() >= c.get("total").getAsInt() ? "1" : "0");
                o.addProperty("is_have", rows("user_coupons", x -> uid.equals(str(x, "user_id"))
                        && str(x, "coupon_id").equals(str(c, "id"))).isEmpty() ? "0" : "1");
                out.add(o);
            }
            return out;
        });
        routes.put("Couponin/couponList", q -> {
            JsonObject u = me(q);
            JsonObject c = one("coupons", "id", f(q, "coupon_id"));
            if (c == null) throw new Fail(1, "优惠券不存在");
            if (!rows("user_coupons", x -> str(x, "user_id").equals(str(u, "id")) && str(x, "coupon_id").equals(str(c, "id"))).isEmpty()) {
                throw new Fail(1, "您已领取过该优惠券");
            }
            if (c.get("taken").getAsInt() >= c.get("total").getAsInt()) throw new Fail(1, "优惠券已领完");
            c.addProperty("taken", c.get("taken").getAsInt() + 1);
            JsonObject uc = new JsonObject();
            uc.addProperty("id", id("user_coupons"));
            uc.addProperty("user_id", str(u, "id"));
            uc.addProperty("coupon_id", str(c, "id"));
            uc.addProperty("status", "1");
            all("user_coupons").add(uc);
            return new Msg("领取成功", "");
        });
        routes.put("Couponout/myCoupon", q -> {
            JsonObject u = me(q);
            String status = f(q, "status");
            JsonArray out = new JsonArray();
            for (JsonObject uc : rows("user_coupons", x -> str(x, "user_id").equals(str(u, "id")))) {
                JsonObject c = one("coupons", "id", str(uc, "coupon_id"));
                String st = "1".equals(str(uc, "status")) && day(0).compareTo(str(c, "end_date")) > 0 ? "3" : str(uc, "status");
                if (!st.equals(status)) continue;
                JsonObject o = coupon(c);
                o.addProperty("id", str(uc, "id"));
                JsonObject shop = one("shops", "shop_id", str(c, "shop_id"));
                o.addProperty("shop_name", shop == null ? "平台通用" : str(shop, "shop_name"));
                out.add(o);
            }
            return out;
        });
        routes.put("Favoritesin/editFavorite", q -> {
            JsonObject u = me(q);
            String type = f(q, "type");
            String fid = f(q, "fav_id");
            if ("1".equals(type) ? one("goods", "id", fid) == null : one("shops", "shop_id", fid) == null) {
                throw new Fail(1, "收藏的内容不存在");
            }
            if (favorite(u, type, fid) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", str(u, "id"));
                o.addProperty("type", type);
                o.addProperty("fav_id", fid);
                all("favorites").add(o);
            }
            return new Msg("收藏成功", "");
        });
        routes.put("Favoritesin/deleteFavorites", q -> {
            JsonObject u = me(q);
            JsonObject o = favorite(u, f(q, "type"), f(q, "id"));
            if (o == null) throw new Fail(1, "尚未收藏");
            all("favorites").remove(o);
            return new Msg("已取消收藏", "");
        });
        routes.put("Favoritesout/favorites", q -> {
            JsonObject u = me(q);
            String type = f(q, "type");
            JsonArray out = new JsonArray();
            for (JsonObject fav : rows("favorites", x -> str(x, "user_id").equals(str(u, "id")) && type.equals(str(x, "type")))) {
                if ("1".equals(type)) {
                    JsonObject g = one("goods", "id", str(fav, "fav_id"));
                    if (g != null) out.add(pick(g, "id", "thumb", "name", "price"));
                } else {
                    JsonObject s = one("shops", "shop_id", str(fav, "fav_id"));
                    if (s == null) continue;
                    JsonObject o = pick(s, "shop_name", "thumb", "address");
                    o.addProperty("id", str(s, "shop_id"));
                    out.add(o);
                }
            }
            return out;
        });
    }

    private boolean hot(JsonObject g, String hot) {
        return g.has("hot") && g.getAsJsonArray("hot").contains(new JsonPrimitive(hot));
    }

    private JsonObject block(JsonObject head, List<JsonObject> goods, String... keys) {
        JsonObject r = head.deepCopy();
        r.add("goods_list", project(goods, keys));
        return r;
    }

    private JsonObject goodsOrFail(String id) {
        JsonObject g = one("goods", "id", id);
        if (g == null) throw new Fail(1, "商品不存在或已下架");
        return g;
    }

    private JsonObject goodsOut(JsonObject g) {
        JsonObject o = pick(g, "id", "name", "subhead", "price", "market_price", "hour_price", "group_price", "thumb",
                "content", "shipping_fee", "sell_count", "team_people_num", "store_count", "shop_id");
        o.addProperty("sell_count", str(g, "sell_count"));
        if (!str(g, "group_price").isEmpty()) {
            o.addProperty("diff_price", m2(dec(str(g, "price")).subtract(dec(str(g, "group_price")))));
        }
        long[] slot = flashSlot();
        o.addProperty("last_time", "2".equals(str(g, "kind")) && g.get("hour").getAsLong() == slot[2] ? slot[1] - nowSeconds() : 0);
        return o;
    }

    private JsonObject spec(JsonObject g, String key) {
        JsonObject prices = g.getAsJsonObject("spec_price");
        return prices != null && prices.has(key) ? prices.getAsJsonObject(key) : null;
    }

    private JsonObject shopBrief(String shopId) {
        JsonObject s = one("shops", "shop_id", shopId);
        JsonObject r = new JsonObject();
        r.addProperty("shop_id", shopId);
        r.addProperty("name", s == null ? str(cfg(), "self_shop_name") : str(s, "shop_name"));
        r.addProperty("logo", s == null ? "" : str(s, "thumb"));
        r.addProperty("phone", s == null ? str(cfg(), "kefu_mobile") : str(s, "tel"));
        r.addProperty("like_count", String.valueOf(rows("favorites", x -> "2".equals(str(x, "type")) && shopId.equals(str(x, "fav_id"))).size()));
        List<JsonObject> gs = rows("goods", g -> shopId.equals(str(g, "shop_id")));
        int sold = 0;
        for (JsonObject g : gs) sold += g.get("sell_count").getAsInt();
        r.addProperty("goods_count", String.valueOf(gs.size()));
        r.addProperty("sell_count", String.valueOf(sold));
        return r;
    }

    private JsonArray comments(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject c = list.get(i);
            JsonObject o = pick(c, "content", "service_attitude", "spec_name", "time", "images");
            JsonObject u = one("users", "id", str(c, "user_id"));
            JsonObject user = new JsonObject();
            user.addProperty("nickname", u == null ? "匿名用户" : str(u, "nickname"));
            user.addProperty("headimgurl", u == null ? "" : str(u, "headimgurl"));
            o.add("user", user);
            out.add(o);
        }
        return out;
    }

    private JsonObject coupon(JsonObject c) {
        JsonObject o = pick(c, "id", "name", "money", "coupon_type");
        o.addProperty("conditions_cn", "满" + str(c, "conditions") + "元可用");
        o.addProperty("effective_time", str(c, "start_date") + "至" + str(c, "end_date"));
        return o;
    }

    private JsonObject favorite(JsonObject u, String type, String fid) {
        for (JsonObject o : rows("favorites", x -> str(x, "user_id").equals(str(u, "id")) && type.equals(str(x, "type"))
                && fid.equals(str(x, "fav_id")))) {
            return o;
        }
        return null;
    }

    /** Open groups of a group-buy goods: started, paid, not full, not expired. */
    private JsonArray groups(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows("orders", o -> "1".equals(str(o, "buy_type")) && str(o, "id").equals(str(o, "group_id"))
                && !"0".equals(str(o, "order_status")) && !"4".equals(str(o, "order_status"))
                && str(line0(o), "goods_id").equals(str(g, "id")))) {
            int members = members(str(o, "id"));
            int need = g.get("team_people_num").getAsInt();
            long end = toLong(str(o, "pay_time"), 0) + 86400;
            if (members >= need || end < nowSeconds()) continue;
            JsonObject u = one("users", "id", str(o, "user_id"));
            JsonObject r = new JsonObject();
            r.addProperty("order_id", str(o, "id"));
            r.addProperty("user_id", str(o, "user_id"));
            r.addProperty("name", str(u, "nickname"));
            r.addProperty("headimgurl", str(u, "headimgurl"));
            r.addProperty("diff_num", String.valueOf(need - members));
            r.addProperty("group_people_num", String.valueOf(need));
            r.addProperty("end_time", end - nowSeconds()); // seconds left, as the app counts down
            out.add(r);
        }
        return out;
    }

    private int members(String groupId) {
        return rows("orders", o -> groupId.equals(str(o, "group_id")) && !"0".equals(str(o, "order_status"))
                && !"4".equals(str(o, "order_status"))).size();
    }

    /** {start of the current flash slot, start of the next one, current slot hour}. */
    private long[] flashSlot() {
        long now = nowSeconds();
        long ds = dayStart();
        long start = ds;
        long hour = 0;
        long next = ds + 86400;
        for (JsonElement h : cfg().getAsJsonArray("flash_hours")) {
            long s = ds + h.getAsLong() * 3600;
            if (s <= now) {
                start = s;
                hour = h.getAsLong();
            } else if (s < next) {
                next = s;
            }
        }
        return new long[]{start, next, hour};
    }

    // ------------------------------------------------------------------ cart, orders, payment

    private void orders() {
        routes.put("Orderin/makeCart", q -> {
            JsonObject u = me(q);
            String type = f(q, "type");
            JsonArray items = items(q);
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                int num = Math.max(1, toInt(str(it, "goods_num"), 1));
                if ("add".equals(type)) {
                    JsonObject g = goodsOrFail(str(it, "goods_id"));
                    String sid = specId(g, str(it, "goods_spec_id"));
                    JsonObject row = null;
                    for (JsonObject c : rows("carts", c -> str(c, "user_id").equals(str(u, "id"))
                            && str(c, "goods_id").equals(str(g, "id")) && str(c, "goods_spec_id").equals(sid))) {
                        row = c;
                    }
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("car_id", id("carts"));
                        row.addProperty("user_id", str(u, "id"));
                        row.addProperty("goods_id", str(g, "id"));
                        row.addProperty("goods_spec_id", sid);
                        row.addProperty("goods_num", 0);
                        all("carts").add(row);
                    }
                    int n = row.get("goods_num").getAsInt() + num;
                    if (n > stock(g, sid)) throw new Fail(1, "库存不足");
                    row.addProperty("goods_num", n);
                } else {
                    JsonObject row = owned("carts", cartId(it), u, "购物车商品不存在", "car_id");
                    if ("del".equals(type)) {
                        all("carts").remove(row);
                    } else if ("up".equals(type) || "down".equals(type)) {
                        int n = row.get("goods_num").getAsInt() + ("up".equals(type) ? num : -num);
                        if (n < 1) throw new Fail(1, "数量不能小于1");
                        if (n > stock(goodsOrFail(str(row, "goods_id")), str(row, "goods_spec_id"))) throw new Fail(1, "库存不足");
                        row.addProperty("goods_num", n);
                    } else {
                        throw new Fail(1, "未知操作");
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("cart_num", cartNum(u));
            return new Msg("操作成功", r);
        });
        routes.put("Orderout/cartList", q -> {
            JsonObject u = me(q);
            Map<String, JsonObject> byShop = new LinkedHashMap<>();
            for (JsonObject c : rows("carts", c -> str(c, "user_id").equals(str(u, "id")))) {
                JsonObject line = line(c);
                if (line == null) continue;
                JsonObject shop = byShop.get(str(line, "shop_id"));
                if (shop == null) {
                    shop = new JsonObject();
                    shop.addProperty("shop_id", str(line, "shop_id"));
                    shop.addProperty("shop_name", str(line, "shop_name"));
                    shop.add("goods_list", new JsonArray());
                    byShop.put(str(line, "shop_id"), shop);
                }
                line.addProperty("car_id", str(c, "car_id"));
                shop.getAsJsonArray("goods_list").add(line);
            }
            return new ArrayList<>(byShop.values());
        });
        routes.put("Orderout/cartNum", q -> String.valueOf(cartNum(me(q))));
        routes.put("Orderout/getBuyInfo", q -> {
            JsonObject u = me(q);
            return buyInfo(u, q);
        });
        routes.put("Orderin/makeOrder", q -> {
            // Creates an unpaid order from the goods JSON that getBuyInfo took (fields goods, buy_type,
            // address_id, group_order_id, order_node); cart rows named by cart_id leave the cart.
            JsonObject u = me(q);
            JsonObject info = buyInfo(u, q);
            String aid = f(q, "address_id");
            if (aid.isEmpty() && info.get("address").isJsonObject()) aid = str(info.getAsJsonObject("address"), "id");
            JsonObject addr = owned("addresses", aid, u, "请选择收货地址");
            String buyType = f(q, "buy_type").isEmpty() ? "0" : f(q, "buy_type");
            JsonObject o = new JsonObject();
            String oid = id("orders");
            o.addProperty("id", oid);
            o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + oid);
            o.addProperty("user_id", str(u, "id"));
            o.addProperty("order_type", "1");
            o.addProperty("buy_type", buyType);
            String gid = f(q, "group_order_id");
            if ("1".equals(buyType)) {
                if (!gid.isEmpty() && !"0".equals(gid)) {
                    JsonObject head = one("orders", "id", gid);
                    if (head == null || !gid.equals(str(head, "group_id"))) throw new Fail(1, "拼团不存在");
                    if (str(head, "user_id").equals(str(u, "id"))) throw new Fail(1, "不能参与自己的拼团");
                    o.addProperty("group_id", gid);
                } else {
                    o.addProperty("group_id", oid);
                }
            }
            o.addProperty("order_status", "0");
            o.addProperty("add_time", String.valueOf(nowSeconds()));
            o.addProperty("pay_time", "");
            o.addProperty("payment_type", "");
            o.addProperty("order_node", f(q, "order_node"));
            o.addProperty("consignee", str(addr, "consignee"));
            o.addProperty("phone", str(addr, "phone"));
            o.addProperty("address", str(addr, "province_name") + str(addr, "city_name") + str(addr, "district_name") + str(addr, "address"));
            o.addProperty("total_commodity_price", str(info, "total_commodity_price"));
            o.addProperty("total_express_fee", str(info, "total_express_fee"));
            JsonArray lines = new JsonArray();
            for (JsonElement s : info.getAsJsonArray("goods")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject l = e.getAsJsonObject().deepCopy();
                    l.addProperty("id", oid + "-" + (lines.size() + 1));
                    l.addProperty("order_status", "0");
                    l.addProperty("tracking_number", "");
                    l.addProperty("express_name", "");
                    lines.add(l);
                    JsonObject g = one("goods", "id", str(l, "goods_id"));
                    take(g, str(l, "goods_spec_id"), l.get("goods_num").getAsInt());
                    if (!str(l, "cart_id").isEmpty()) {
                        JsonObject c = one("carts", "car_id", str(l, "cart_id"));
                        if (c != null && str(c, "user_id").equals(str(u, "id"))) all("carts").remove(c);
                    }
                }
            }
            o.add("goods", lines);
            all("orders").add(o);
            JsonObject r = new JsonObject();
            r.addProperty("order_id", oid);
            r.addProperty("total_commodity_price", str(o, "total_commodity_price"));
            return r;
        });
        routes.put("Orderin/priceHandle", q -> {
            JsonObject u = me(q);
            JsonObject o = myOrder(u, f(q, "order_id"));
            String total = str(o, "total_commodity_price");
            JsonObject r = new JsonObject();
            r.addProperty("wechat_price", total);
            r.addProperty("ali_price", total);
            r.addProperty("yepay_price", total);
            r.addProperty("yepay_describe", "可用幸福积分" + str(u, "money"));
            JsonObject shop = one("shops", "user_id", str(u, "id"));
            r.addProperty("shoppay_price", total);
            r.addProperty("shoppay_describe", shop == null ? "" : "可用货款" + str(shop, "shop_money"));
            return r;
        });
        routes.put("Orderin/payOrder", q -> {
            JsonObject u = me(q);
            JsonObject o = myOrder(u, f(q, "order_id"));
            if (!"0".equals(str(o, "order_status"))) throw new Fail(1, "订单状态已改变");
            String pay = f(q, "pay_type");
            JsonObject r = payResult(o, pay, one("shops", "shop_id", str(line0(o), "shop_id")));
            if (charge(u, pay, f(q, "pay_password"), dec(str(o, "total_commodity_price")), "订单" + str(o, "order_no"))) {
                paid(o, pay);
                return new Msg("支付完成", r);
            }
            return r;
        });
        routes.put("Orderin/maidanCheck", q -> {
            me(q);
            BigDecimal p = positive(f(q, "money"));
            String rate = "shoppay".equals(f(q, "pay_type")) ? "shoppay_fee_rate" : "yepay_fee_rate";
            return feeCheck(p, dec(str(cfg(), rate)), "1".equals(f(q, "type")) ? "买单" : "报单");
        });
        routes.put("Orderin/maiDan", q -> counterOrder(q, "0"));
        routes.put("Orderin/baodan", q -> counterOrder(q, "2"));
        routes.put("Orderin/cancelOrder", q -> {
            JsonObject o = myOrder(me(q), f(q, "order_id"));
            if (!"0".equals(str(o, "order_status"))) throw new Fail(1, "该订单不能取消");
            o.addProperty("order_status", "4");
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject();
                l.addProperty("order_status", "4");
                take(one("goods", "id", str(l, "goods_id")), str(l, "goods_spec_id"), -l.get("goods_num").getAsInt());
            }
            return new Msg("取消成功", "");
        });
        routes.put("Orderin/deleteOrder", q -> {
            JsonObject o = myOrder(me(q), f(q, "order_id"));
            if (!"3".equals(str(o, "order_status")) && !"4".equals(str(o, "order_status"))) throw new Fail(1, "该订单不能删除");
            o.addProperty("deleted", true);
            return new Msg("删除成功", "");
        });
        routes.put("Orderin/takeDelivery", q -> {
            JsonObject o = myOrder(me(q), f(q, "order_id"));
            if (!"2".equals(str(o, "order_status")) && !"-2".equals(str(o, "order_status")) && !"-3".equals(str(o, "order_status"))) {
                throw new Fail(1, "订单尚未发货");
            }
            for (JsonElement e : o.getAsJsonArray("goods")) receive(o, e.getAsJsonObject());
            return new Msg("确认成功", "");
        });
        routes.put("Orderin/goodsTakeDelivery", q -> {
            JsonObject o = myOrder(me(q), f(q, "order_id"));
            JsonObject l = null;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                if (str(e.getAsJsonObject(), "goods_id").equals(f(q, "goods_id"))) l = e.getAsJsonObject();
            }
            if (l == null) throw new Fail(1, "商品不存在");
            if (!"2".equals(str(l, "order_status"))) throw new Fail(1, "该商品尚未发货");
            receive(o, l);
            return new Msg("确认成功", "");
        });
        routes.put("Orderin/getDelivery", q -> {
            JsonObject u = me(q);
            JsonObject shop = myShop(u);
            JsonObject o = one("orders", "id", f(q, "order_id"));
            if (o == null) throw new Fail(1, "订单不存在");
            JsonObject ex = one("express", "id", need(q, "express_id", "请选择快递公司"));
            if (ex == null) throw new Fail(1, "请选择快递公司");
            String no = need(q, "tracking_number", "请输入快递单号");
            int n = 0;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "shop_id").equals(str(shop, "shop_id")) && "1".equals(str(l, "order_status"))) {
                    l.addProperty("order_status", "2");
                    l.addProperty("express_name", str(ex, "name"));
                    l.addProperty("tracking_number", no);
                    n++;
                }
            }
            if (n == 0) throw new Fail(1, "该订单没有待发货的商品");
            o.addProperty("order_status", allLines(o, "2", "3") ? "2" : "-2");
            return "发货成功";
        });
        routes.put("Orderin/evaluate", q -> {
            JsonObject u = me(q);
            JsonObject o = myOrder(u, f(q, "order_id"));
            String content = need(q, "evaluation_content", "请输入评价内容");
            boolean all = "1".equals(f(q, "type"));
            int n = 0;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject();
                if (!all && !str(l, "goods_id").equals(f(q, "goods_id"))) continue;
                if (!"3".equals(str(l, "order_status"))) throw new Fail(1, "请先确认收货");
                if (l.has("evaluated")) continue;
                JsonObject c = new JsonObject();
                c.addProperty("goods_id", str(l, "goods_id"));
                c.addProperty("shop_id", str(l, "shop_id"));
                c.addProperty("user_id", str(u, "id"));
                c.addProperty("content", content);
                c.addProperty("service_attitude", String.valueOf(toInt(f(q, "service_attitude"), 5)));
                c.addProperty("commodity_quality", String.valueOf(toInt(f(q, "commodity_quality"), 5)));
                c.addProperty("spec_name", str(l, "spec_name"));
                c.addProperty("time", now());
                JsonElement imgs = f(q, "images").startsWith("[") ? new JsonParser().parse(f(q, "images")) : new JsonArray();
                c.add("images", imgs);
                all("comments").add(c);
                l.addProperty("evaluated", true);
                n++;
            }
            if (n == 0) throw new Fail(1, "已评价");
            return new Msg("评价完成", "");
        });
        routes.put("Orderout/getExpress", q -> project(rows("express", x -> true), "id", "name"));
        routes.put("Orderout/orderDetail", q -> {
            JsonObject o = myOrder(me(q), f(q, "order_id"));
            JsonObject r = new JsonObject();
            r.add("order", pick(o, "id", "order_type", "order_node", "order_status", "order_no", "add_time", "pay_time",
                    "payment_type", "consignee", "phone", "address", "total_commodity_price", "total_express_fee"));
            Map<String, JsonObject> byShop = new LinkedHashMap<>();
            String tracking = "";
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject s = byShop.get(str(l, "shop_id"));
                if (s == null) {
                    s = pick(l, "shop_id", "shop_name");
                    s.add("goods_list", new JsonArray());
                    byShop.put(str(l, "shop_id"), s);
                }
                JsonObject x = pick(l, "id", "goods_id", "goods_thumb", "goods_name", "goods_num", "goods_price", "order_status",
                        "shop_id", "tracking_number", "express_name");
                x.addProperty("goods_spec_price_name", str(l, "spec_name"));
                s.getAsJsonArray("goods_list").add(x);
                if (!str(l, "tracking_number").isEmpty()) tracking = str(l, "tracking_number");
            }
            r.add("goods_list", gson().toJsonTree(new ArrayList<>(byShop.values())));
            r.addProperty("express_url", tracking.isEmpty() ? "" : str(cfg(), "express_url") + tracking);
            return r;
        });
        routes.put("Orderout/orderList", q -> {
            JsonObject u = me(q);
            List<String> st = statuses(f(q, "status"));
            boolean toReview = "4".equals(f(q, "status"));
            List<JsonObject> list = rows("orders", o -> str(o, "user_id").equals(str(u, "id")) && !o.has("deleted")
                    && (st == null || st.contains(str(o, "order_status"))) && (!toReview || unreviewed(o)));
            java.util.Collections.reverse(list);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) out.add(orderOut(o));
            return pageObject(paged(out, q, "list"));
        });
        routes.put("Orderout/refundList", q -> {
            JsonObject u = me(q);
            List<JsonObject> list = rows("refunds", x -> str(x, "user_id").equals(str(u, "id")));
            java.util.Collections.reverse(list);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : list) {
                JsonObject o = pick(x, "id", "order_id", "refund_no", "refund_type", "refund_status", "goods_name", "goods_thumb",
                        "goods_price", "goods_num", "refund_total", "add_time");
                o.addProperty("refund_type_cn", refundTypeCn(x));
                o.addProperty("refund_status_cn", process(x).get("process_title").getAsString());
                // OrderAdapter shows a refund row through the order fields and one goods line
                JsonObject order = one("orders", "id", str(x, "order_id"));
                o.addProperty("order_no", order == null ? "" : str(order, "order_no"));
                o.addProperty("total_commodity_price", str(x, "refund_total"));
                JsonObject g = pick(x, "goods_id", "goods_name", "goods_thumb", "goods_num");
                JsonObject line = null;
                for (JsonElement e : order == null ? new JsonArray() : order.getAsJsonArray("goods")) {
                    if (str(x, "line_id").equals(str(e.getAsJsonObject(), "id"))) line = e.getAsJsonObject();
                }
                g.addProperty("goods_spec_price_name", line == null ? "" : str(line, "spec_name"));
                JsonArray gl = new JsonArray();
                gl.add(g);
                o.add("goods_list", gl);
                out.add(o);
            }
            return pageObject(paged(out, q, "list"));
        });
        routes.put("Orderout/refundInfo", q -> {
            JsonObject x = owned("refunds", f(q, "refund_id"), me(q), "售后单不存在");
            JsonObject r = pick(x, "id", "goods_thumb", "goods_name", "goods_price", "goods_num", "refund_num", "refund_description",
                    "refund_no", "add_time", "refund_total", "user_express", "user_tracking_number", "shop_express",
                    "shop_tracking_number", "refund_type", "refund_status");
            r.addProperty("refund_type_cn", refundTypeCn(x));
            r.add("process", process(x));
            JsonObject shop = one("shops", "shop_id", str(x, "shop_id"));
            JsonObject sa = new JsonObject();
            sa.addProperty("consignee", shop == null ? str(cfg(), "self_shop_name") : str(shop, "contact_person"));
            sa.addProperty("phone", shop == null ? str(cfg(), "kefu_mobile") : str(shop, "tel"));
            sa.addProperty("address", shop == null ? str(cfg(), "return_address") : str(shop, "address"));
            r.add("shop_refund_address", sa);
            r.add("user_address", x.has("user_address") ? x.get("user_address") : new JsonObject());
            return r;
        });
        routes.put("Orderin/refundApply", q -> {
            // order_goods_id is an order line id; a paid line can be refunded, a received one returned or exchanged
            JsonObject u = me(q);
            String lineId = f(q, "order_goods_id");
            JsonObject o = myOrder(u, lineId.contains("-") ? lineId.substring(0, lineId.indexOf('-')) : lineId);
            JsonObject l = null;
            for (JsonElement e : o.getAsJsonArray("goods")) {
                if (lineId.equals(str(e.getAsJsonObject(), "id"))) l = e.getAsJsonObject();
            }
            if (l == null) throw new Fail(1, "商品不存在");
            String st = str(l, "order_status");
            String type = f(q, "refund_type");
            if (!"1".equals(st) && !"3".equals(st)) throw new Fail(1, "当前状态不能申请售后");
            if (!"1".equals(type) && !"2".equals(type)) throw new Fail(1, "请选择售后类型");
            if ("2".equals(type) && "1".equals(st)) throw new Fail(1, "商品尚未发货，不能换货");
            if (!rows("refunds", x -> lineId.equals(str(x, "line_id")) && !"3".equals(str(x, "refund_status"))).isEmpty()) {
                throw new Fail(1, "该商品已申请售后");
            }
            JsonObject x = pick(l, "goods_id", "goods_name", "goods_thumb", "goods_price", "goods_num", "shop_id");
            String rid = id("refunds");
            x.addProperty("id", rid);
            x.addProperty("refund_no", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + rid);
            x.addProperty("user_id", str(u, "id"));
            x.addProperty("order_id", str(o, "id"));
            x.addProperty("line_id", lineId);
            x.addProperty("refund_num", str(l, "goods_num"));
            x.addProperty("refund_total", m2(dec(str(l, "goods_price")).multiply(dec(str(l, "goods_num")))));
            x.addProperty("refund_type", type);
            x.addProperty("refund_status", "1");
            x.addProperty("reason", need(q, "refund_reason", "请选择售后原因"));
            x.addProperty("refund_description", f(q, "refund_description"));
            x.addProperty("add_time", String.valueOf(nowSeconds()));
            for (String k : new String[]{"user_express", "user_tracking_number", "shop_express", "shop_tracking_number"}) x.addProperty(k, "");
            all("refunds").add(x);
            return new Msg("提交成功", "");
        });
        routes.put("Orderin/refundAddInfo", q -> {
            JsonObject u = me(q);
            JsonObject x = owned("refunds", f(q, "refund_id"), u, "售后单不存在");
            if (!"2".equals(str(x, "refund_status"))) throw new Fail(1, "当前状态不能提交物流信息");
            x.addProperty("user_express", need(q, "express_name", "请输入快递公司"));
            x.addProperty("user_tracking_number", need(q, "tracking_number", "请输入快递单号"));
            if ("2".equals(str(x, "refund_type"))) {
                JsonObject a = owned("addresses", f(q, "address_id"), u, "请选择收货地址");
                JsonObject ua = pick(a, "consignee", "phone", "zip_code");
                ua.addProperty("address", str(a, "province_name") + str(a, "city_name") + str(a, "district_name") + str(a, "address"));
                x.add("user_address", ua);
            }
            x.addProperty("refund_status", "4");
            return new Msg("提交成功", "");
        });
        routes.put("Orderin/refundGoodsConfirm", q -> {
            JsonObject x = owned("refunds", f(q, "refund_id"), me(q), "售后单不存在");
            if (!"6".equals(str(x, "refund_status"))) throw new Fail(1, "商家尚未发货");
            x.addProperty("refund_status", "7");
            return new Msg("收货成功", "");
        });
    }

    /** Order list status filter: 1 unpaid, 2 to ship, 3 to receive, 4 done (to review), 5 cancelled; anything else all. */
    private List<String> statuses(String s) {
        switch (s) {
            case "1": return java.util.Arrays.asList("0");
            case "2": return java.util.Arrays.asList("1", "-2");
            case "3": return java.util.Arrays.asList("2", "-2", "-3");
            case "4": return java.util.Arrays.asList("3");
            case "5": return java.util.Arrays.asList("4");
            default: return null;
        }
    }

    private JsonObject orderOut(JsonObject o) {
        JsonObject r = pick(o, "id", "order_no", "order_status", "order_type", "total_commodity_price", "total_express_fee",
                "add_time", "payment_type");
        r.addProperty("refund_type", "");
        r.addProperty("refund_status", "");
        JsonArray lines = new JsonArray();
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject ol = pick(l, "id", "goods_id", "goods_name", "goods_thumb", "goods_price", "goods_num", "spec_name", "order_status");
            ol.addProperty("goods_spec_price_name", str(l, "spec_name"));
            lines.add(ol);
            n += l.get("goods_num").getAsInt();
        }
        r.add("goods_list", lines);
        r.addProperty("goods_num", String.valueOf(n));
        r.addProperty("shop_name", str(line0(o), "shop_name"));
        r.addProperty("shop_id", str(line0(o), "shop_id"));
        return r;
    }

    /** OrderResultBean reads page as an object: {list, page: {page, max_page}}. */
    private JsonObject pageObject(JsonObject paged) {
        JsonObject p = new JsonObject();
        p.add("page", paged.get("page"));
        p.add("max_page", paged.get("max_page"));
        paged.add("page", p);
        paged.remove("max_page");
        return paged;
    }

    private JsonObject line0(JsonObject o) {
        JsonArray g = o.getAsJsonArray("goods");
        return g == null || g.size() == 0 ? new JsonObject() : g.get(0).getAsJsonObject();
    }

    private JsonArray items(Req q) {
        String s = f(q, "goods");
        try {
            JsonArray a = new JsonParser().parse(s.isEmpty() ? "[]" : s).getAsJsonArray();
            if (a.size() == 0) throw new Fail(1, "请选择商品");
            return a;
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Fail(1, "商品数据格式错误");
        }
    }

    private String cartId(JsonObject it) {
        return str(it, "cart_id").isEmpty() ? str(it, "car_id") : str(it, "cart_id");
    }

    private String specId(JsonObject g, String sid) {
        if (g.getAsJsonArray("spec_list").size() == 0) return "";
        if (sid.isEmpty()) throw new Fail(1, "请选择商品规格");
        if (spec(g, sid) == null) throw new Fail(1, "该规格不存在");
        return sid;
    }

    private int stock(JsonObject g, String sid) {
        JsonObject sp = sid.isEmpty() ? null : spec(g, sid);
        return (sp == null ? g : sp).get("store_count").getAsInt();
    }

    /** Takes n from stock (a negative n gives it back) and counts it as sold. */
    private void take(JsonObject g, String sid, int n) {
        if (g == null) return;
        JsonObject sp = sid.isEmpty() ? null : spec(g, sid);
        JsonObject holder = sp == null ? g : sp;
        int left = holder.get("store_count").getAsInt() - n;
        if (left < 0) throw new Fail(1, str(g, "name") + "库存不足");
        holder.addProperty("store_count", left);
        if (sp != null) g.addProperty("store_count", g.get("store_count").getAsInt() - n);
        g.addProperty("sell_count", g.get("sell_count").getAsInt() + n);
    }

    private int cartNum(JsonObject u) {
        int n = 0;
        for (JsonObject c : rows("carts", c -> str(c, "user_id").equals(str(u, "id")))) n += c.get("goods_num").getAsInt();
        return n;
    }

    /** A cart or order line for goods g (from a cart row or a goods JSON item). */
    private JsonObject line(JsonObject it) {
        JsonObject g = one("goods", "id", str(it, "goods_id"));
        if (g == null) return null;
        return line(g, str(it, "goods_spec_id"), toInt(str(it, "goods_num"), 1), "0");
    }

    private JsonObject line(JsonObject g, String sid, int num, String buyType) {
        JsonObject l = new JsonObject();
        JsonObject sp = sid.isEmpty() ? null : spec(g, sid);
        BigDecimal price = dec(str(sp == null ? g : sp, "price"));
        BigDecimal off = price.subtract(dec(str(g, "price")));
        if ("1".equals(buyType) && !str(g, "group_price").isEmpty()) price = dec(str(g, "group_price")).add(off);
        if ("2".equals(buyType) && !str(g, "hour_price").isEmpty()) price = dec(str(g, "hour_price")).add(off);
        l.addProperty("goods_id", str(g, "id"));
        l.addProperty("goods_name", str(g, "name"));
        l.addProperty("goods_thumb", str(g, "thumb"));
        l.addProperty("goods_spec_id", sid);
        l.addProperty("spec_name", specName(g, sid));
        l.addProperty("goods_price", m2(price));
        l.addProperty("goods_num", String.valueOf(num));
        l.addProperty("shipping_fee", str(g, "shipping_fee"));
        JsonObject shop = shopBrief(str(g, "shop_id"));
        l.addProperty("shop_id", str(g, "shop_id"));
        l.addProperty("shop_name", str(shop, "name"));
        l.addProperty("shop_thumb", str(shop, "logo"));
        return l;
    }

    private String specName(JsonObject g, String sid) {
        if (sid.isEmpty()) return "";
        List<String> ids = java.util.Arrays.asList(sid.split("_"));
        StringBuilder b = new StringBuilder();
        for (JsonElement s : g.getAsJsonArray("spec_list")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("goods_spec_item")) {
                if (ids.contains(str(i.getAsJsonObject(), "id"))) {
                    b.append(b.length() > 0 ? " " : "").append(str(s.getAsJsonObject(), "name")).append(":").append(str(i.getAsJsonObject(), "item"));
                }
            }
        }
        return b.toString();
    }

    /** BuyInfoResultBean: {goods: [{shop_id, shop_name, shop_thumb, shipping_fee, goods: [line]}], goods_kind, total_commodity_price, total_express_fee, address}. */
    private JsonObject buyInfo(JsonObject u, Req q) {
        String buyType = f(q, "buy_type");
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal ship = BigDecimal.ZERO;
        for (JsonElement e : items(q)) {
            JsonObject it = e.getAsJsonObject();
            String cid = cartId(it);
            JsonObject g;
            String sid;
            int num;
            if (!cid.isEmpty()) {
                JsonObject c = owned("carts", cid, u, "购物车商品不存在", "car_id");
                g = goodsOrFail(str(c, "goods_id"));
                sid = str(c, "goods_spec_id");
                num = c.get("goods_num").getAsInt();
            } else {
                g = goodsOrFail(str(it, "goods_id"));
                sid = specId(g, str(it, "goods_spec_id"));
                num = Math.max(1, toInt(str(it, "goods_num"), 1));
            }
            if (num > stock(g, sid)) throw new Fail(1, str(g, "name") + "库存不足");
            JsonObject l = line(g, sid, num, buyType);
            l.addProperty("cart_id", cid);
            JsonObject s = byShop.get(str(l, "shop_id"));
            if (s == null) {
                s = pick(l, "shop_id", "shop_name", "shop_thumb");
                s.addProperty("shipping_fee", "0.00");
                s.add("goods", new JsonArray());
                byShop.put(str(l, "shop_id"), s);
            }
            s.getAsJsonArray("goods").add(l);
            BigDecimal fee = dec(str(g, "shipping_fee"));
            if (fee.compareTo(dec(str(s, "shipping_fee"))) > 0) {
                ship = ship.add(fee).subtract(dec(str(s, "shipping_fee")));
                s.addProperty("shipping_fee", m2(fee));
            }
            total = total.add(dec(str(l, "goods_price")).multiply(BigDecimal.valueOf(num)));
        }
        JsonObject r = new JsonObject();
        r.add("goods", gson().toJsonTree(new ArrayList<>(byShop.values())));
        r.addProperty("goods_kind", buyType);
        r.addProperty("total_commodity_price", m2(total.add(ship)));
        r.addProperty("total_express_fee", m2(ship));
        JsonObject addr = null;
        for (JsonObject a : rows("addresses", a -> str(a, "user_id").equals(str(u, "id")))) {
            if (addr == null || "1".equals(str(a, "is_default"))) addr = a;
        }
        r.add("address", addr == null ? JsonNull.INSTANCE : addressOut(addr));
        return r;
    }

    private JsonObject myOrder(JsonObject u, String id) {
        JsonObject o = one("orders", "id", id);
        if (o == null || !str(o, "user_id").equals(str(u, "id")) || o.has("deleted")) throw new Fail(1, "订单不存在");
        return o;
    }

    private JsonObject payResult(JsonObject o, String pay, JsonObject shop) {
        JsonObject r = new JsonObject();
        r.addProperty("money", str(o, "total_commodity_price"));
        r.addProperty("pay_type", "yepay".equals(pay) ? "幸福积分" : "shoppay".equals(pay) ? "商家货款"
                : "wxpay".equals(pay) ? "微信" : "alipay".equals(pay) ? "支付宝" : pay);
        r.addProperty("shop_name", shop == null ? str(cfg(), "self_shop_name") : str(shop, "shop_name"));
        r.addProperty("shop_thumb", shop == null ? "" : str(shop, "thumb"));
        r.addProperty("notice", "");
        // For alipay, ali_url is a plain query string holding only app_id (the fixed text "stub"),
        // out_trade_no and total_amount. Alipay's app payment expects a merchant-signed order
        // string that also carries biz_content and sign, so the Alipay SDK cannot start a real
        // payment from this value. The order stays unpaid here whichever way that call ends,
        // because charge returns false for alipay.
        r.addProperty("ali_url", "alipay".equals(pay) ? "app_id=stub&out_trade_no=" + str(o, "order_no") + "&total_amount=" + str(o, "total_commodity_price") : "");
        // The wx_url fields here are fixed texts or locally made values: appid, partnerid and sign
        // are fixed, prepayid is "prepay" plus the order number, and noncestr is random. WeChat
        // Pay's app payment instead takes prepayid from WeChat's own order call and a sign
        // computed over the other fields. So the WeChat SDK cannot complete a real payment with
        // this object, and the order is marked paid only by some other route.
        if ("wxpay".equals(pay)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WX_APP_ID");
            wx.addProperty("partnerid", "stub");
            wx.addProperty("prepayid", "prepay" + str(o, "order_no"));
            wx.addProperty("noncestr", Long.toHexString(random.nextLong()));
            wx.addProperty("timestamp", String.valueOf(nowSeconds()));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", "stub");
            wx.addProperty("out_trade_no", str(o, "order_no"));
            r.add("wx_url", wx);
        } else {
            r.add("wx_url", JsonNull.INSTANCE);
        }
        return r;
    }

    /**
     * Takes the money from the user's balance (yepay) or shop funds (shoppay) and returns true;
     * alipay/wxpay are paid outside and stay unpaid here.
     */
    private boolean charge(JsonObject u, String pay, String pwd, BigDecimal amount, String remark) {
        if ("yepay".equals(pay)) {
            payPassword(u, pwd);
            if (dec(str(u, "money")).compareTo(amount) < 0) throw new Fail(1, "幸福积分不足");
            account(u, "money", amount.negate(), 1, 1, remark);
            return true;
        }
        if ("shoppay".equals(pay)) {
            JsonObject shop = myShop(u);
            payPassword(u, pwd);
            if (dec(str(shop, "shop_money")).compareTo(amount) < 0) throw new Fail(1, "商家货款不足");
            account(u, shop, "shop_money", amount.negate(), 2, 3, remark);
            return true;
        }
        if (!"alipay".equals(pay) && !"wxpay".equals(pay)) throw new Fail(1, "请选择支付方式");
        return false;
    }

    private void paid(JsonObject o, String pay) {
        o.addProperty("order_status", "1");
        o.addProperty("pay_time", String.valueOf(nowSeconds()));
        o.addProperty("payment_type", pay);
        for (JsonElement e : o.getAsJsonArray("goods")) e.getAsJsonObject().addProperty("order_status", "1");
    }

    /** 买单 (type "0", pay a shop) and 报单 (type "2", a shop declares a customer's purchase). */
    private Object counterOrder(Req q, String orderType) {
        JsonObject u = me(q);
        BigDecimal old = positive(f(q, "old_price").isEmpty() ? f(q, "money") : f(q, "old_price"));
        BigDecimal money = positive(f(q, "money"));
        String pay = f(q, "pay_type");
        JsonObject shop = one("shops", "shop_id", f(q, "shop_id"));
        JsonObject customer = u;
        if ("2".equals(orderType)) {
            customer = one("users", "phone", f(q, "phone"));
            if (customer == null) throw new Fail(1, "该用户不存在");
            if (shop == null && "1".equals(str(u, "is_shop"))) shop = myShop(u);
        } else if (shop == null) {
            throw new Fail(1, "商家不存在");
        }
        JsonObject o = new JsonObject();
        String oid = id("orders");
        o.addProperty("id", oid);
        o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + oid);
        o.addProperty("user_id", str(u, "id"));
        o.addProperty("order_type", orderType);
        o.addProperty("order_status", "0");
        o.addProperty("add_time", String.valueOf(nowSeconds()));
        o.addProperty("pay_time", "");
        o.addProperty("payment_type", "");
        o.addProperty("order_node", f(q, "order_node"));
        o.addProperty("consignee", str(customer, "realname").isEmpty() ? str(customer, "nickname") : str(customer, "realname"));
        o.addProperty("phone", str(customer, "phone"));
        o.addProperty("address", shop == null ? "" : str(shop, "address"));
        o.addProperty("total_commodity_price", m2(old));
        o.addProperty("total_express_fee", "0.00");
        o.add("goods", new JsonArray());
        JsonObject r = payResult(o, pay, shop);
        r.addProperty("money", m2(money));
        all("orders").add(o);
        if (charge(u, pay, f(q, "pay_password"), money, ("2".equals(orderType) ? "报单" : "买单") + str(o, "order_no"))) {
            paid(o, pay);
            o.addProperty("order_status", "3");
            if (shop != null && "0".equals(orderType)) {
                shop.addProperty("money", m2(dec(str(shop, "money")).add(old)));
                shop.addProperty("total", m2(dec(str(shop, "total")).add(old)));
            }
            BigDecimal points = old.multiply(dec(str(cfg(), "points_rate"))).setScale(2, RoundingMode.HALF_UP);
            if (points.signum() > 0) account(customer, "money_wait", points, 1, 6, "消费赠送积分");
            return new Msg("支付完成", r);
        }
        return r;
    }

    private void receive(JsonObject o, JsonObject l) {
        if ("2".equals(str(l, "order_status"))) {
            l.addProperty("order_status", "3");
            JsonObject shop = one("shops", "shop_id", str(l, "shop_id"));
            if (shop != null) {
                BigDecimal v = dec(str(l, "goods_price")).multiply(BigDecimal.valueOf(l.get("goods_num").getAsInt()));
                account(one("users", "id", str(shop, "user_id")), shop, "shop_money", v, 2, 3, "货款结算" + str(o, "order_no"));
                shop.addProperty("total", m2(dec(str(shop, "total")).add(v)));
            }
        }
        o.addProperty("order_status", allLines(o, "3") ? "3" : allLines(o, "2", "3") ? "-3" : "-2");
    }

    /** Has a goods line not yet reviewed: such a finished order belongs on the 待评价 tab. */
    private static boolean unreviewed(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (!e.getAsJsonObject().has("evaluated")) return true;
        }
        return false;
    }

    private boolean allLines(JsonObject o, String... st) {
        List<String> ok = java.util.Arrays.asList(st);
        for (JsonElement e : o.getAsJsonArray("goods")) {
            if (!ok.contains(str(e.getAsJsonObject(), "order_status"))) return false;
        }
        return true;
    }

    private String refundTypeCn(JsonObject x) {
        return "2".equals(str(x, "refund_type")) ? "换货" : "1".equals(str(x, "refund_type")) && str(x, "user_express").isEmpty()
                && toInt(str(x, "refund_status"), 0) >= 8 ? "仅退款" : "退货退款";
    }

    private JsonObject process(JsonObject x) {
        String[] titles = {"", "等待客服审核", "审核通过，请寄回商品", "审核未通过", "等待商家收货", "商家已收货",
                "商家已发货", "换货完成", "退款中", "退款完成"};
        int st = Math.max(0, Math.min(9, toInt(str(x, "refund_status"), 1)));
        JsonObject p = new JsonObject();
        p.addProperty("process_title", titles[st]);
        JsonObject tips = new JsonObject();
        tips.addProperty("title", titles[st]);
        tips.addProperty("remark", st == 2 ? "请在7天内寄回商品并填写物流信息" : st == 3 ? str(x, "reject_reason") : "");
        p.add("process_tips", tips);
        JsonArray line = new JsonArray();
        line.add("提交申请");
        line.add("客服审核");
        line.add("2".equals(str(x, "refund_type")) ? "商家发货" : "退款");
        line.add("完成");
        p.add("process_line", line);
        return p;
    }

    // ------------------------------------------------------------------ places, shops, agents

    private void places() {
        routes.put("Addressout/province", q -> areas("0"));
        routes.put("Addressout/city", q -> areas(f(q, "province_id")));
        routes.put("Addressout/district", q -> areas(f(q, "city_id")));
        routes.put("Addressout/address", q -> {
            JsonObject u = me(q);
            List<JsonObject> list = rows("addresses", a -> str(a, "user_id").equals(str(u, "id")));
            list.sort(Comparator.comparing((JsonObject a) -> !"1".equals(str(a, "is_default"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list) out.add(addressOut(a));
            return out;
        });
        routes.put("Addressin/addAddress", q -> {
            JsonObject u = me(q);
            JsonObject a = new JsonObject();
            a.addProperty("id", id("addresses"));
            a.addProperty("user_id", str(u, "id"));
            address(a, q, u);
            all("addresses").add(a);
            return new Msg("添加完成", "");
        });
        routes.put("Addressin/editAddress", q -> {
            JsonObject u = me(q);
            address(owned("addresses", f(q, "address_id"), u, "地址不存在"), q, u);
            return new Msg("修改完成", "");
        });
        routes.put("Addressin/delAddress", q -> {
            JsonObject u = me(q);
            JsonObject a = owned("addresses", f(q, "address_id"), u, "地址不存在");
            all("addresses").remove(a);
            if ("1".equals(str(a, "is_default"))) {
                for (JsonObject x : rows("addresses", x -> str(x, "user_id").equals(str(u, "id")))) {
                    x.addProperty("is_default", "1");
                    break;
                }
            }
            return new Msg("删除完成", "");
        });
        routes.put("Shopout/shop", q -> {
            double lat = toDouble(f(q, "latitude"));
            double lng = toDouble(f(q, "longitude"));
            String text = f(q, "city");
            // the city text (a located district or a picked city) filters only when some shop is there
            String city = rows("shops", s -> !text.isEmpty() && (text.contains(str(s, "district")) || text.contains(str(s, "city")))).isEmpty() ? "" : text;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : rows("shops", s -> "1".equals(str(s, "status"))
                    && (f(q, "city_id").isEmpty() || f(q, "city_id").equals(str(s, "city_id")))
                    && (city.isEmpty() || !f(q, "city_id").isEmpty() || city.contains(str(s, "district")) || city.contains(str(s, "city")))
                    && (f(q, "industry_id").isEmpty() || "0".equals(f(q, "industry_id")) || f(q, "industry_id").equals(str(s, "industry")))
                    && (f(q, "word").isEmpty() || str(s, "shop_name").contains(f(q, "word"))))) {
                JsonObject o = nearShop(s);
                double d = distance(lat, lng, toDouble(str(s, "latitude")), toDouble(str(s, "longitude")));
                o.addProperty("meters", d);
                o.addProperty("distance", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000));
                list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject o) -> o.get("meters").getAsDouble()));
            return shopPage(list, q, f(q, "city_id"));
        });
        routes.put("Shopout/shopDetail", q -> {
            JsonObject s = one("shops", "shop_id", f(q, "shop_id"));
            if (s == null) throw new Fail(1, "商家不存在");
            JsonObject r = new JsonObject();
            r.add("list_img", s.get("images"));
            JsonObject o = pick(s, "shop_id", "phone", "address", "description", "latitude", "longitude", "shop_name", "thumb",
                    "shop_money", "tx_money", "money", "money_wait", "contact_person", "industry", "license1", "license2",
                    "license3", "industry_license", "hygiene_license", "province", "city", "district", "province_id",
                    "city_id", "district_id", "one_max_amount", "total_max_amount", "info_images");
            o.addProperty("phone", str(s, "tel"));
            JsonObject ind = one("industries", "id", str(s, "industry"));
            o.addProperty("industry_name", ind == null ? "" : str(ind, "name"));
            JsonObject fee = one("fees", "id", str(s, "shop_fee_id"));
            o.addProperty("shop_fee_name", fee == null ? "" : "服务费" + str(fee, "percent1") + "%");
            o.addProperty("pay_url", str(cfg(), "pay_url") + str(s, "shop_id"));
            r.add("shop", o);
            return r;
        });
        routes.put("Shopout/shopComment", q -> {
            String sid = f(q, "shop_id");
            return paged(comments(rows("comments", c -> sid.equals(str(c, "shop_id")))), q, "list");
        });
        routes.put("Shopout/feeList", q -> project(rows("fees", x -> true), "id", "percent1", "name"));
        routes.put("Shopout/ownShop", q -> {
            JsonObject u = me(q);
            JsonObject ag = myAgent(u);
            String city = f(q, "city_id").isEmpty() ? str(ag, "area_id") : f(q, "city_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : rows("shops", s -> "1".equals(str(s, "status")) && (city.equals(str(s, "city_id"))
                    || city.equals(str(s, "district_id")) || city.equals(str(s, "province_id"))))) {
                list.add(nearShop(s));
            }
            return shopPage(list, q, city);
        });
        routes.put("Shopout/shopOrder", q -> {
            JsonObject shop = myShop(me(q));
            String sid = str(shop, "shop_id");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> list = rows("orders", o -> !"0".equals(str(o, "order_status")) && !"4".equals(str(o, "order_status"))
                    && o.getAsJsonArray("goods").toString().contains("\"shop_id\":\"" + sid + "\""));
            java.util.Collections.reverse(list);
            for (JsonObject o : list) {
                JsonObject r = orderOut(o);
                r.addProperty("order_id", str(o, "id"));
                r.addProperty("consignee", str(o, "consignee"));
                r.addProperty("phone", str(o, "phone"));
                r.addProperty("address", str(o, "address"));
                JsonArray mine = new JsonArray();
                String st = "3";
                for (JsonElement e : r.getAsJsonArray("goods_list")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject src = null;
                    for (JsonElement x : o.getAsJsonArray("goods")) {
                        if (str(x.getAsJsonObject(), "id").equals(str(l, "id"))) src = x.getAsJsonObject();
                    }
                    if (src != null && sid.equals(str(src, "shop_id"))) {
                        mine.add(l);
                        if ("1".equals(str(src, "order_status"))) st = "1";
                        else if ("2".equals(str(src, "order_status")) && !"1".equals(st)) st = "2";
                    }
                }
                r.add("goods_list", mine);
                r.addProperty("order_status", st);
                out.add(r);
            }
            return paged(out, q, "list");
        });
        routes.put("Shopout/stafflist", q -> {
            JsonObject shop = myShop(me(q));
            JsonArray out = new JsonArray();
            for (JsonObject st : rows("staff", x -> str(x, "shop_id").equals(str(shop, "shop_id")))) {
                JsonObject u = one("users", "id", str(st, "user_id"));
                if (u == null) continue;
                JsonObject o = pick(u, "headimgurl", "phone");
                o.addProperty("realname", str(u, "realname").isEmpty() ? str(u, "nickname") : str(u, "realname"));
                o.addProperty("cre_date", str(st, "cre_date"));
                out.add(o);
            }
            return out;
        });
        routes.put("Shopout/addstaff", q -> {
            JsonObject u = me(q);
            JsonObject shop = myShop(u);
            String phone = phone(f(q, "phone"));
            JsonObject staff = one("users", "phone", phone);
            if (staff == null) throw new Fail(1, "该手机号未注册");
            if (staff == u) throw new Fail(1, "不能添加自己为员工");
            checkCode(str(u, "phone"), f(q, "phone_code"));
            if (!rows("staff", x -> str(x, "user_id").equals(str(staff, "id"))).isEmpty()) throw new Fail(1, "该用户已是员工");
            JsonObject st = new JsonObject();
            st.addProperty("shop_id", str(shop, "shop_id"));
            st.addProperty("user_id", str(staff, "id"));
            st.addProperty("cre_date", now());
            all("staff").add(st);
            return new Msg("添加成功", "");
        });
        routes.put("Shopin/applyShop", q -> {
            JsonObject u = me(q);
            if (!"0".equals(str(u, "is_shop"))) throw new Fail(1, "1".equals(str(u, "is_shop")) ? "您已是商家" : "您的申请正在审核中");
            JsonObject s = new JsonObject();
            s.addProperty("shop_id", id("shops"));
            s.addProperty("user_id", str(u, "id"));
            s.addProperty("status", "3");
            for (String k : new String[]{"shop_name", "thumb", "contact_person", "tel", "address", "latitude", "longitude",
                    "industry", "description"}) {
                s.addProperty(k, need(q, k, "请完善商家信息"));
            }
            for (String k : new String[]{"one_max_amount", "total_max_amount", "province_id", "city_id", "district_id",
                    "license1", "license2", "license3", "industry_license", "hygiene_license", "shop_fee_id"}) {
                s.addProperty(k, f(q, k));
            }
            if (one("industries", "id", str(s, "industry")) == null) throw new Fail(1, "请选择行业");
            for (String k : new String[]{"province", "city", "district"}) {
                JsonObject a = one("areas", "id", str(s, k + "_id"));
                s.addProperty(k, a == null ? "" : str(a, "name"));
            }
            s.add("images", split(f(q, "images")));
            s.add("info_images", new JsonArray());
            for (String k : new String[]{"shop_money", "money", "money_wait", "tx_money", "total"}) s.addProperty(k, "0.00");
            all("shops").add(s);
            u.addProperty("is_shop", "3");
            return new Msg("提交成功，请等待审核", "");
        });
        routes.put("Shopin/updateshop", q -> {
            JsonObject s = myShop(me(q));
            if (!str(s, "shop_id").equals(f(q, "shop_id"))) throw new Fail(1, "无权修改该店铺");
            need(q, "shop_name", "请输入店铺名称");
            for (String k : new String[]{"shop_name", "contact_person", "tel", "province", "city", "district", "province_id",
                    "city_id", "district_id", "address", "description", "latitude", "longitude", "thumb", "industry"}) {
                if (q.form.containsKey(k)) s.addProperty(k, f(q, k));
            }
            if (q.form.containsKey("images")) s.add("images", split(f(q, "images")));
            return new Msg("修改成功", "");
        });
        routes.put("Agentin/addAgent", q -> {
            JsonObject u = me(q);
            if (!"0".equals(str(u, "is_agent"))) throw new Fail(1, "1".equals(str(u, "is_agent")) ? "您已是代理" : "您的申请正在审核中");
            JsonObject a = new JsonObject();
            a.addProperty("user_id", str(u, "id"));
            a.addProperty("realname", need(q, "realname", "请输入姓名"));
            a.addProperty("phone", phone(f(q, "phone")));
            if (one("fees", "id", f(q, "shop_fee_id")) == null) throw new Fail(1, "请选择服务费比例");
            a.addProperty("shop_fee_id", f(q, "shop_fee_id"));
            String area = "";
            StringBuilder name = new StringBuilder();
            for (String k : new String[]{"province_id", "city_id", "district_id"}) {
                JsonObject x = one("areas", "id", f(q, k));
                if (x == null) {
                    if ("province_id".equals(k)) throw new Fail(1, "请选择代理区域");
                    a.addProperty(k.replace("_id", ""), "");
                    continue;
                }
                a.addProperty(k, f(q, k));
                a.addProperty(k.replace("_id", ""), str(x, "name"));
                area = f(q, k);
                name.append(str(x, "name"));
            }
            a.addProperty("area_id", area);
            a.addProperty("agent_area", name.toString());
            a.addProperty("status", "3");
            all("agents").add(a);
            u.addProperty("is_agent", "3");
            return new Msg("提交完成", "");
        });
        routes.put("Agentin/m2am", q -> {
            JsonObject u = me(q);
            JsonObject a = one("agents", "user_id", str(u, "id"));
            // an agent converts agent money; a shop owner who is not an agent, the shop's funds
            boolean agent = a != null && "1".equals(str(a, "status"));
            JsonObject holder = agent ? u : myShop(u);
            String field = agent ? "agent_money" : "shop_money";
            int utype = agent ? 3 : 2;
            BigDecimal m = positive(f(q, "money"));
            if (dec(str(holder, field)).compareTo(m) < 0) throw new Fail(1, "余额不足");
            account(u, holder, field, m.negate(), utype, 3, "额度转换");
            account(u, "money_wait", m, utype, 10, "额度转换");
            return new Msg("转换成功", "");
        });
        routes.put("Agentout/shopComment", q -> {
            JsonObject u = me(q);
            JsonObject a = myAgent(u);
            JsonObject r = pick(a, "realname", "phone", "area_id", "province", "city", "district", "agent_area");
            for (String k : new String[]{"headimgurl", "agent_money", "tx_money", "money", "money_wait"}) r.addProperty(k, str(u, k));
            JsonObject fee = one("fees", "id", str(a, "shop_fee_id"));
            r.addProperty("shop_fee_name", fee == null ? "" : "服务费" + str(fee, "percent1") + "%");
            return r;
        });
    }

    private JsonArray areas(String pid) {
        return project(rows("areas", a -> pid.equals(str(a, "pid"))), "id", "name");
    }

    private void address(JsonObject a, Req q, JsonObject u) {
        for (String k : new String[]{"consignee", "phone", "address", "province", "city", "district"}) {
            if (q.form.containsKey(k) || !a.has(k)) a.addProperty(k, need(q, k, "请完善收货信息"));
        }
        phone(str(a, "phone"));
        for (String k : new String[]{"province", "city", "district"}) {
            JsonObject area = one("areas", "id", str(a, k));
            if (area == null) throw new Fail(1, "请选择地址");
            a.addProperty(k + "_name", str(area, "name"));
        }
        a.addProperty("zip_code", f(q, "zip_code"));
        List<JsonObject> mine = rows("addresses", x -> str(x, "user_id").equals(str(u, "id")) && x != a);
        boolean def = "1".equals(f(q, "is_default")) || mine.isEmpty();
        if (def) for (JsonObject x : mine) x.addProperty("is_default", "0");
        if (def || !a.has("is_default")) a.addProperty("is_default", def ? "1" : "0");
    }

    private JsonObject addressOut(JsonObject a) {
        return pick(a, "id", "consignee", "phone", "address", "is_default", "province", "city", "district",
                "province_name", "city_name", "district_name", "zip_code");
    }

    private JsonObject nearShop(JsonObject s) {
        JsonObject o = pick(s, "shop_id", "shop_name", "thumb", "description", "address", "total");
        o.addProperty("distance", "");
        return o;
    }

    /** NearShopBean / FansResultBean: {list: {shop: [...], city_id, last_id}, page, max_page}. */
    private JsonObject shopPage(List<JsonObject> list, Req q, String city) {
        JsonObject p = paged(list, q, "shop");
        JsonObject inner = new JsonObject();
        inner.add("shop", p.remove("shop"));
        inner.addProperty("city_id", city);
        inner.addProperty("last_id", 0);
        p.add("list", inner);
        return p;
    }

    private JsonObject myShop(JsonObject u) {
        JsonObject s = one("shops", "user_id", str(u, "id"));
        if (s == null || !"1".equals(str(s, "status"))) throw new Fail(1, "您不是商家");
        return s;
    }

    private JsonObject myAgent(JsonObject u) {
        JsonObject a = one("agents", "user_id", str(u, "id"));
        if (a == null || !"1".equals(str(a, "status"))) throw new Fail(1, "您还不是代理");
        return a;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject cfg() {
        return db.getAsJsonObject("config");
    }

    private static Gson gson() {
        return new Gson();
    }

    JsonArray all(String c) {
        if (!db.has(c)) db.add(c, new JsonArray());
        return db.getAsJsonArray(c);
    }

    List<JsonObject> rows(String c, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(c)) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject one(String c, String key, String v) {
        if (v == null || v.isEmpty()) return null;
        for (JsonElement e : all(c)) {
            if (v.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The row of collection c with this id that belongs to u, or a failure with msg. */
    private JsonObject owned(String c, String id, JsonObject u, String msg) {
        return owned(c, id, u, msg, "id");
    }

    private JsonObject owned(String c, String id, JsonObject u, String msg, String key) {
        JsonObject o = one(c, key, id);
        if (o == null || !str(o, "user_id").equals(str(u, "id"))) throw new Fail(1, msg);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy of the named fields ("" for a missing one). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            r.add(k, e == null ? new JsonPrimitive("") : e.deepCopy());
        }
        return r;
    }

    static JsonArray project(List<JsonObject> list, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(pick(o, keys));
        return a;
    }

    /** {key: items of the requested page, page, max_page}; SIZE items a page. */
    private JsonObject paged(Iterable<? extends JsonElement> items, Req q, String key) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e);
        int page = Math.max(1, toInt(f(q, "page"), 1));
        int max = Math.max(1, (list.size() + SIZE - 1) / SIZE);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * SIZE; i < Math.min(list.size(), page * SIZE); i++) a.add(list.get(i));
        JsonObject r = new JsonObject();
        r.add(key, a);
        r.addProperty("page", page);
        r.addProperty("max_page", max);
        return r;
    }

    private String id(String c) {
        JsonObject seq = db.has("seq") ? db.getAsJsonObject("seq") : new JsonObject();
        db.add("seq", seq);
        int n = seq.has(c) ? seq.get(c).getAsInt() : 1000;
        seq.addProperty(c, n + 1);
        return String.valueOf(n + 1);
    }

    private JsonObject me(Req q) {
        JsonObject u = one("users", "id", f(q, "user_id"));
        if (u == null) throw new Fail(2, "登录已失效，请重新登录");
        return u;
    }

    private static String f(Req q, String k) {
        String v = q.form.get(k);
        return v == null ? "" : v.trim();
    }

    private static String need(Req q, String k, String msg) {
        String v = f(q, k);
        if (v.isEmpty()) throw new Fail(1, msg);
        return v;
    }

    private static String phone(String p) {
        if (p.isEmpty()) throw new Fail(1, "请输入手机号");
        if (!p.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        return p;
    }

    private static JsonArray split(String s) {
        JsonArray a = new JsonArray();
        for (String x : s.split("\\|")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    static BigDecimal dec(String s) {
        if (s == null || s.isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Fail(1, "金额格式不正确");
        }
    }

    private static BigDecimal positive(String s) {
        if (s.isEmpty()) throw new Fail(1, "请输入金额");
        BigDecimal d = dec(s);
        if (d.signum() <= 0) throw new Fail(1, "金额必须大于0");
        return d;
    }

    static String m2(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long toLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static long dayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
