package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static backend.BackendStandIn.*;

/** Backend stand-in: users, login, passwords, phone, profile, settings, version, feedback, messages, favourites. */
final class AccountApi {
    private static final Random RND = new Random();

    private AccountApi() { }

    static void register(BackendStandIn b) {
        b.on("api/users/send_code", AccountApi::sendCode);
        b.on("api/users/verify_code", r -> {
            Rec u = r.user();
            String mobile = r.need("mobile", "手机号");
            if (!mobile.equals(u.s("mobile"))) throw new Fail("手机号与账号不一致");
            checkCode(r.st, mobile, r.i("type", 0), r.need("code", "验证码"), false);
            return msg("验证成功");
        });
        b.on("api/users/register", r -> {
            String mobile = mobile(r), code = r.need("code", "验证码");
            Rec ref = null;
            if (r.has("recommend_mobile")) {
                ref = r.st.users.first(x -> x.s("mobile").equals(r.s("recommend_mobile")));
                if (ref == null) throw new Fail("推荐人不存在");
            }
            checkCode(r.st, mobile, 1, code, true);
            Rec u = byMobile(r.st, mobile);
            if (u == null) u = newUser(r.st, mobile, ref);
            return msg("登录成功", login(u, r));
        });
        b.on("api/users/login", r -> {
            Rec u = byMobile(r.st, mobile(r));
            String pwd = r.need("password", "密码");
            if (u == null) throw new Fail("该手机号尚未注册");
            if (u.s("password").isEmpty()) throw new Fail("尚未设置登录密码，请使用验证码登录");
            if (!u.s("password").equalsIgnoreCase(pwd)) throw new Fail("密码错误");
            return msg("登录成功", login(u, r));
        });
        b.on("api/users/wx_login", r -> {
            String openid = r.need("openid", "openid");
            Rec u = r.st.users.first(x -> x.s("openid").equals(openid));
            if (u == null) throw new Fail("该微信尚未绑定手机号");
            return msg("登录成功", login(u, r));
        });
        b.on("api/users/bind_weixin", r -> {
            String openid = r.need("openid", "openid"), mobile = mobile(r);
            Rec old = byMobile(r.st, mobile);
            if (r.st.users.first(x -> x.s("openid").equals(openid) && x != old) != null) throw new Fail("该微信已绑定其他账号");
            if (old != null && !old.s("openid").isEmpty() && !old.s("openid").equals(openid)) throw new Fail("该手机号已绑定其他微信");
            checkCode(r.st, mobile, 7, r.need("code", "验证码"), true);
            Rec u = old;
            if (u == null) {
                u = newUser(r.st, mobile, null);
                if (r.has("nickname")) u.put("user_name", r.s("nickname"));
                u.put("head_pic", r.s("headimgurl"));
                u.put("sex", r.i("sex", 0));
            }
            u.put("openid", openid);
            u.put("unionid", r.s("unionid"));
            return msg("绑定成功", login(u, r));
        });
        b.on("api/users/bind_weixin_token", r -> {
            Rec u = r.user();
            String openid = r.need("openid", "openid");
            if (r.st.users.first(x -> x.s("openid").equals(openid) && x != u) != null) throw new Fail("该微信已绑定其他账号");
            u.put("openid", openid);
            return msg("绑定成功");
        });
        b.on("api/users/unbind_weixin", r -> {
            Rec u = r.user();
            if (u.s("openid").isEmpty()) throw new Fail("尚未绑定微信");
            u.put("openid", "");
            u.put("unionid", "");
            return msg("解绑成功");
        });
        b.on("api/users/set_login_pwd", r -> {
            Rec u = r.user();
            if (!u.s("password").isEmpty()) throw new Fail("您已设置过登录密码，请修改密码", 1001);
            u.put("password", r.need("password", "密码"));
            return msg("设置成功");
        });
        b.on("api/users/reset_login_pwd", r -> {
            Rec u = r.user();
            if (!u.s("password").equalsIgnoreCase(r.need("password", "原密码"))) throw new Fail("原密码错误");
            u.put("password", r.need("new_password", "新密码"));
            return msg("修改成功");
        });
        b.on("api/users/forget_login_pwd", r -> {
            Rec u = byMobile(r.st, mobile(r));
            if (u == null) throw new Fail("该手机号尚未注册");
            String pwd = r.need("password", "密码");
            checkCode(r.st, u.s("mobile"), -1, r.need("code", "验证码"), true);
            u.put("password", pwd);
            return msg("密码已重置");
        });
        b.on("api/users/set_payment_pwd", r -> {
            Rec u = r.user();
            if (!u.s("payment_pwd").isEmpty()) throw new Fail("您已设置过支付密码，请修改支付密码", 1003);
            u.put("payment_pwd", r.need("password", "支付密码"));
            return msg("设置成功");
        });
        b.on("api/users/reset_payment_pwd", r -> {
            Rec u = r.user();
            if (!u.s("payment_pwd").equalsIgnoreCase(r.need("password", "原支付密码"))) throw new Fail("原支付密码错误");
            u.put("payment_pwd", r.need("new_password", "新支付密码"));
            return msg("修改成功");
        });
        b.on("api/users/forget_payment_pwd", r -> {
            Rec u = r.user();
            if (!mobile(r).equals(u.s("mobile"))) throw new Fail("手机号与账号不一致");
            String pwd = r.need("password", "支付密码");
            checkCode(r.st, u.s("mobile"), -1, r.need("code", "验证码"), true);
            u.put("payment_pwd", pwd);
            return msg("支付密码已重置");
        });
        b.on("api/users/update_mobile", r -> {
            Rec u = r.user();
            String mobile = mobile(r);
            if (byMobile(r.st, mobile) != null) throw new Fail("该手机号已被注册");
            checkCode(r.st, u.s("mobile"), 9, r.need("old_code", "原手机验证码"), false);
            checkCode(r.st, mobile, 5, r.need("code", "验证码"), true);
            checkCode(r.st, u.s("mobile"), 9, r.s("old_code"), true);
            u.put("mobile", mobile);
            return msg("手机号修改成功");
        });
        b.on("api/mini_program/get_current_location", r -> {
            Rec u = byMobile(r.st, mobile(r));
            if (u == null) throw new Fail("该手机号尚未注册");
            if (!r.s("process").equalsIgnoreCase(md5(SALT + r.s("timestamp") + u.s("token")))) throw new Fail("签名错误");
            u.put("latitude", r.s("latitude"));
            u.put("longitude", r.s("longitude"));
            return msg("上传成功");
        });

        // profile and "my" page
        b.on("api/mine/get_user_info", r -> {
            Rec u = r.user();
            long id = u.l("user_id");
            return u.pick("user_id", "head_pic", "user_name", "mobile")
                    .with("collecte_count", r.st.collects.count(x -> x.l("user_id") == id))
                    .with("browse_count", r.st.visits.count(x -> x.l("user_id") == id))
                    .with("evaluate_count", r.st.evaluations.count(x -> x.l("user_id") == id))
                    .with("article_count", r.st.articles.count(x -> x.l("user_id") == id))
                    .with("red_dot_count", r.st.notices.count(x -> x.l("user_id") == id && x.i("is_read") == 0))
                    .with("unpaid_count", OrderApi.count(r.st, id, 1)).with("unused_count", OrderApi.count(r.st, id, 2))
                    .with("unevaluate_count", OrderApi.count(r.st, id, 3))
                    .with("version", r.st.config.rec("version").s("android_version"));
        });
        b.on("api/mine/get_personal_info", r -> r.user().pick("user_id", "head_pic", "user_name", "mobile", "sex", "birthday", "signature"));
        b.on("api/mine/update_personal_info", r -> {
            Rec u = r.user();
            String name = r.need("user_name", "昵称");
            if (r.has("head_pic")) u.put("head_pic", r.app.savePics(r.s("head_pic")));
            u.put("user_name", name);
            if (r.has("sex")) u.put("sex", r.i("sex", 0));
            if (r.has("birthday")) u.put("birthday", r.s("birthday"));
            u.put("signature", r.s("signature"));
            return msg("保存成功");
        });
        b.on("api/mine/insert_feedback_info", r -> {
            Rec u = r.user();
            String c = r.need("content", "反馈内容");
            if (c.length() < 10) throw new Fail("反馈内容不能少于10个字");
            if (r.has("email") && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            r.st.feedbacks.insert(m("user_id", u.l("user_id"), "content", c, "email", r.s("email"), "add_time", now()));
            return msg("感谢您的反馈");
        });
        b.on("api/mine/list_collect", r -> {
            long id = r.user().l("user_id");
            List<Object> out = new ArrayList<>();
            for (Rec c : page(r.st.collects.newest(x -> x.l("user_id") == id), r))
                out.add(StoreApi.row(r, r.st.stores.get(c.l("store_id"))).with("collect_id", c.l("collect_id")));
            return out;
        });
        b.on("api/mine/list_visit_log", r -> {
            long id = r.user().l("user_id");
            List<Object> out = new ArrayList<>();
            for (Rec v : page(r.st.visits.newest(x -> x.l("user_id") == id), r))
                out.add(StoreApi.row(r, r.st.stores.get(v.l("store_id"))).with("visit_id", v.l("visit_id")).with("add_time", v.s("add_time")));
            return out;
        });
        b.on("api/mine/delete_collect", r -> deleteOwn(r, r.st.collects, "str_collect_id"));
        b.on("api/mine/delete_visit_log", r -> deleteOwn(r, r.st.visits, "str_visit_id"));
        b.on("api/mine/list_user_evaluate", r -> {
            Rec u = r.user();
            List<Object> out = new ArrayList<>();
            for (Rec e : page(r.st.evaluations.newest(x -> x.l("user_id") == u.l("user_id")), r)) {
                Rec s = r.st.stores.get(e.l("store_id"));
                out.add(StoreApi.evaluation(r.st, e).with("store_name", s.s("store_name")).with("store_address", s.s("store_address"))
                        .with("store_logo", s.s("store_logo")).with("head_pic", u.s("head_pic")).with("user_name", u.s("user_name")));
            }
            return out;
        });
        b.on("api/mine/get_share_qrcode", r -> {
            Rec u = r.user();
            String link = r.app.baseUrl() + "h5/share.html?user_id=" + u.l("user_id");
            return m("share_link", link, "user_qrcode", "images/qrcode_user_" + u.l("user_id") + ".png",
                    "merchant_qrcode", "images/qrcode_merchant_" + u.l("user_id") + ".png", "mobile", u.s("mobile"),
                    "merchant_url", link + "&type=merchant", "bg_pic", "images/share_bg.png");
        });
        b.on("api/mine/list_share_qrcode", r -> {
            long id = r.user().l("user_id");
            List<Object> out = new ArrayList<>();
            for (Rec o : r.st.orders.newest(x -> x.l("user_id") == id && !x.s("paid_time").isEmpty())) {
                Rec s = r.st.stores.get(o.l("store_id"));
                out.add(m("share_qrcode", "images/share_qrcode_" + o.l("order_id") + ".png", "store_name", s.s("store_name"),
                        "content", "我在" + s.s("store_name") + "消费，省了" + money(o.d("save_money")) + "元，扫码一起来吧",
                        "effective_date", day(millis(o.s("paid_time")) + 30 * OrderApi.DAY)));
            }
            return out;
        });
        b.on("api/mine/list_common_problem", r -> {
            List<Object> out = new ArrayList<>();
            for (Rec p : r.st.problems.all()) out.add(p.pick("problem_id", "question"));
            return out;
        });
        b.on("api/mine/get_common_problem_info", r -> r.rec(r.st.problems, "problem_id", "问题"));
        b.on("api/service_center/get_version_info", r -> r.st.config.rec("version"));

        // message centre
        b.on("api/notice/get_more_red_dot", r -> {
            long id = r.user().l("user_id");
            return m("notice_count", unread(r, id, 1), "activity_count", unread(r, id, 2),
                    "assistant_count", unread(r, id, 3), "community_count", unread(r, id, 4));
        });
        b.on("api/notice/list_notice_message", r -> notices(r, 1));
        b.on("api/notice/list_notice_activity", r -> notices(r, 2));
        b.on("api/notice/list_notice_community", r -> notices(r, 4));
    }

    static String mobile(Req r) {
        String m = r.need("mobile", "手机号");
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    static Rec byMobile(State st, String mobile) { return st.users.first(x -> x.s("mobile").equals(mobile)); }

    private static Object sendCode(Req r) {
        String mobile = mobile(r);
        int type = r.i("type", 0);
        boolean known = byMobile(r.st, mobile) != null;
        if (type == 5 && known) throw new Fail("该手机号已被注册");
        if (type != 1 && type != 5 && type != 7 && !known) throw new Fail("该手机号尚未注册");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        r.st.codes.put(mobile + "#" + type, m("code", code, "time", System.currentTimeMillis(), "used", 0));
        r.st.lastCode.put(mobile, code);
        System.out.println("[SMS] " + mobile + " type " + type + " code " + code);
        return msg("验证码已发送");
    }

    /** Checks an SMS code (type -1 = any type sent to the mobile); consume marks it used. */
    static void checkCode(State st, String mobile, int type, String code, boolean consume) {
        Rec c = null;
        for (java.util.Map.Entry<String, Rec> e : st.codes.entrySet())
            if ((type == -1 ? e.getKey().startsWith(mobile + "#") : e.getKey().equals(mobile + "#" + type))
                    && (c == null || e.getValue().s("code").equals(code) || !c.s("code").equals(code) && e.getValue().l("time") > c.l("time")))
                c = e.getValue();
        if (c == null || code == null || code.isEmpty()) throw new Fail("请先获取验证码");
        if (c.i("used") == 1 || System.currentTimeMillis() - c.l("time") > 10 * 60_000) throw new Fail("验证码已失效，请重新获取");
        if (!c.s("code").equals(code)) throw new Fail("验证码错误");
        if (consume) c.put("used", 1);
    }

    static Rec newUser(State st, String mobile, Rec referee) {
        return st.users.insert(m("mobile", mobile, "user_name", "用户" + mobile.substring(7), "head_pic", "", "password", "",
                "payment_pwd", "", "sex", 0, "birthday", "", "signature", "", "openid", "", "token", "",
                "current_balance", 0.0, "yesterday_income", 0.0, "total_income", 0.0, "current_interest", 0.0,
                "current_welfare", 0.0, "current_consume", 0.0, "register_type", 1,
                "referee_id", referee == null ? 0L : referee.l("user_id"), "add_time", now()));
    }

    /** A new session: a fresh token (the older device's token stops working). */
    static Rec login(Rec u, Req r) {
        u.put("token", md5(u.l("user_id") + ":" + System.nanoTime() + ":" + RND.nextLong()));
        u.put("device_number", r.s("device_number"));
        u.put("model_number", r.s("model_number"));
        u.put("mobile_system", r.s("mobile_system"));
        u.put("last_login", now());
        u.put("taken_over", 0);
        return u.pick("user_id", "token", "mobile", "user_name", "head_pic")
                .with("is_login_pwd", u.s("password").isEmpty() ? 0 : 1)
                .with("is_payment_pwd", u.s("payment_pwd").isEmpty() ? 0 : 1)
                .with("is_band_weixin", u.s("openid").isEmpty() ? 0 : 1);
    }

    /** Deletes the user's own rows named by a comma-joined id list. */
    static Object deleteOwn(Req r, State.Table t, String key) {
        long id = r.user().l("user_id");
        int n = 0;
        for (String s : r.need(key, "所选记录").split(",")) {
            Rec x = s.trim().matches("\\d+") ? t.get(Long.parseLong(s.trim())) : null;
            if (x != null && x.l("user_id") == id && t.remove(x.l(t.idKey))) n++;
        }
        if (n == 0) throw new Fail("记录不存在");
        return msg("删除成功");
    }

    private static int unread(Req r, long id, int type) {
        return r.st.notices.count(x -> x.l("user_id") == id && x.i("type") == type && x.i("is_read") == 0);
    }

    private static Object notices(Req r, int type) {
        long id = r.user().l("user_id");
        List<Object> out = new ArrayList<>();
        for (Rec n : page(r.st.notices.newest(x -> x.l("user_id") == id && x.i("type") == type), r)) {
            Rec row = new Rec();
            row.putAll(n);
            row.put("id", type == 4 ? n.l("target_id") : n.l("notice_id"));
            if (type == 4) row.put("type", n.i("kind"));
            out.add(row);
            n.put("is_read", 1);
        }
        return out;
    }

    /**
     * Community notification to the owner of an article/question (kind 1 article, 2 question; category 1 comment, 2 like,
     * 3 answer), stored under the client's categories (1 comment, 2 reply, 3 like, 4 answer).
     */
    static void notifyCommunity(State st, long toUser, Rec from, int kind, long target, int category, String content, String pics) {
        if (toUser == from.l("user_id")) return;
        Rec to = st.users.get(toUser);
        st.notices.insert(m("user_id", toUser, "type", 4, "kind", kind, "target_id", target, "from_user_id", from.l("user_id"),
                "user_name", from.s("user_name"), "head_pic", from.s("head_pic"), "other_name", to == null ? "" : to.s("user_name"),
                "category", new int[]{0, 1, 3, 4}[category], "content", content, "pics", pics, "title", new String[]{"", "评论", "点赞", "回答"}[category],
                "add_time", now(), "is_read", 0));
    }
}
