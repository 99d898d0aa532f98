package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.*;

/** Backend stand-in: wallet, income/expense, withdrawal, points, fans, referee, agent, bank cards, invoice titles. */
final class WalletApi {
    private WalletApi() { }

    static void register(BackendStandIn b) {
        b.on("api/mine/get_wallet_info", r -> {
            Rec u = r.user();
            String yesterday = day(System.currentTimeMillis() - OrderApi.DAY);
            double y = r.st.budgets.where(x -> x.l("user_id") == u.l("user_id") && x.i("type") == 1 && x.s("add_time").startsWith(yesterday))
                    .stream().mapToDouble(x -> x.d("amount")).sum();
            return m("current_balance", u.d("current_balance"), "yesterday_income", r2(y + u.d("yesterday_income")), "total_income", u.d("total_income"));
        });
        b.on("api/mine/list_user_budget", r -> {
            long uid = r.user().l("user_id");
            int type = r.i("type", 1);
            List<Object> out = new ArrayList<>();
            for (Rec x : page(r.st.budgets.newest(x -> x.l("user_id") == uid && x.i("type") == type), r))
                out.add(x.pick("budget_id", "type", "remark", "add_time").with("amount", (type == 1 ? "+" : "-") + money(x.d("amount"))));
            return out;
        });
        b.on("api/mine_budget/get_config_info", r -> {
            r.user();
            return m("is_open_withdrawal", r.st.config.l("is_open_withdrawal"), "min_amount", 10);
        });
        b.on("api/mine_budget/insert_withdrawal", r -> {
            Rec u = r.user();
            if (r.st.config.l("is_open_withdrawal") != 1) throw new Fail("提现功能暂未开放");
            double amount = r.d("w_amount");
            String name = r.need("re_user_name", "收款人姓名");
            AccountApi.checkCode(r.st, u.s("mobile"), 8, r.need("code", "验证码"), false);
            if (u.s("payment_pwd").isEmpty()) throw new Fail("请先设置支付密码");
            if (!u.s("payment_pwd").equalsIgnoreCase(r.need("payment_pwd", "支付密码"))) throw new Fail("支付密码错误");
            if (amount < 10) throw new Fail("提现金额不能少于10元");
            if (amount > u.d("current_balance")) throw new Fail("提现金额不能大于余额");
            AccountApi.checkCode(r.st, u.s("mobile"), 8, r.s("code"), true);
            u.put("current_balance", r2(u.d("current_balance") - amount));
            r.st.withdrawals.insert(m("user_id", u.l("user_id"), "w_amount", r2(amount), "re_user_name", name, "status", 1, "add_time", now(),
                    "latitude", r.s("latitude"), "longitude", r.s("longitude"), "device_number", r.s("device_number")));
            budget(r.st, u, 2, amount, "提现");
            return msg("提现申请已提交");
        });

        // points
        b.on("api/mine/list_user_integral_new", r -> {
            Rec u = r.user();
            return m("current_interest", pts(u, "current_interest"), "current_welfare", pts(u, "current_welfare"), "current_consume", pts(u, "current_consume"));
        });
        b.on("api/mine/list_user_integral", r -> points(r, "current_consume"));
        b.on("api/mine/list_user_current_interest", r -> points(r, "current_interest"));
        b.on("api/mine/list_user_current_welfare", r -> points(r, "current_welfare"));
        b.on("api/mine/list_user_current_consume", r -> points(r, "current_consume"));
        b.on("api/mine/exchange_integral", r -> {
            Rec u = r.user();
            double n = r.d("integral");
            if (n <= 0) throw new Fail("请输入转换数量");
            if (n > u.d("current_interest")) throw new Fail("可转换积分不足");
            points(r.st, u, "current_interest", -n, "转换为余额");
            u.put("current_balance", r2(u.d("current_balance") + n));
            budget(r.st, u, 1, n, "积分转换");
            return msg("转换成功");
        });

        // fans, referee, agent
        b.on("api/mine/get_fans_info", r -> {
            long uid = r.user().l("user_id");
            return m("member_count", r.st.users.count(x -> x.l("referee_id") == uid && x.i("register_type") != 2),
                    "merchant_count", r.st.users.count(x -> x.l("referee_id") == uid && x.i("register_type") == 2));
        });
        b.on("api/mine/list_fans", r -> {
            long uid = r.user().l("user_id");
            boolean merchants = r.i("type", 0) == 1;
            List<Object> out = new ArrayList<>();
            for (Rec x : page(r.st.users.newest(x -> x.l("referee_id") == uid && (x.i("register_type") == 2) == merchants), r))
                out.add(x.pick("user_id", "user_name", "head_pic", "mobile", "add_time"));
            return out;
        });
        b.on("api/mine/get_reference_info", r -> {
            Rec ref = r.st.users.get(r.user().l("referee_id"));
            if (ref == null) throw new Fail("暂无推荐人");
            return ok(ref.pick("user_id", "head_pic", "user_name", "mobile", "register_type"));
        });
        b.on("api/find/insert_user_recommend", r -> {
            Rec u = r.user();
            Rec ref = AccountApi.byMobile(r.st, AccountApi.mobile(r));
            if (ref == null) throw new Fail("推荐人不存在");
            if (ref == u) throw new Fail("不能推荐自己");
            if (u.l("referee_id") != 0) throw new Fail("您已有推荐人");
            u.put("referee_id", ref.l("user_id"));
            return msg("绑定推荐人成功");
        });
        b.on("api/mine/insert_join_agent", r -> {
            Rec u = r.user();
            if (r.st.agents.first(x -> x.l("user_id") == u.l("user_id")) != null) throw new Fail("您已提交过申请，请耐心等待审核");
            r.st.agents.insert(m("user_id", u.l("user_id"), "true_name", r.need("true_name", "真实姓名"), "province", r.need("province", "省份"),
                    "city", r.need("city", "城市"), "district", r.s("district"), "status", 0, "add_time", now()));
            return msg("申请已提交");
        });

        // bank cards
        b.on("api/mine_card/list_bank", r -> new ArrayList<>(r.st.banks.all()));
        b.on("api/mine_card/insert_card", r -> {
            Rec u = r.user();
            String no = r.need("card_number", "银行卡号").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            Rec bank = r.has("bank_id") ? r.rec(r.st.banks, "bank_id", "银行") : r.st.banks.first(x -> x.s("bank_name").equals(r.s("bank_name")));
            if (bank == null) throw new Fail("请选择银行");
            if (r.st.cards.first(c -> c.l("user_id") == u.l("user_id") && c.s("card_number").equals(no)) != null) throw new Fail("该银行卡已绑定");
            r.st.cards.insert(m("user_id", u.l("user_id"), "card_number", no, "four_number", no.substring(no.length() - 4), "bank_id", bank.l("bank_id"),
                    "bank_name", bank.s("bank_name"), "bank_type", r.i("bank_type", 1), "bg_pic", bank.s("bg_pic"), "true_name", r.s("true_name"),
                    "single_limit", bank.s("single_limit"), "daily_limit", bank.s("daily_limit")));
            return msg("绑定成功");
        });
        b.on("api/mine_card/list_card", r -> {
            long uid = r.user().l("user_id");
            List<Object> out = new ArrayList<>();
            for (Rec c : page(r.st.cards.where(c -> c.l("user_id") == uid), r)) out.add(c.pick("card_id", "bank_type", "four_number", "bank_name", "bg_pic"));
            return out;
        });
        b.on("api/mine_card/get_card_info", r -> card(r).pick("card_id", "bg_pic", "bank_name", "four_number", "bank_type", "single_limit", "daily_limit"));
        b.on("api/mine_card/validate_pwd", r -> {
            Rec u = r.user();
            if (u.s("payment_pwd").isEmpty() || !u.s("payment_pwd").equalsIgnoreCase(r.need("password", "支付密码"))) throw new Fail("支付密码错误");
            return msg("验证成功");
        });
        b.on("api/mine_card/update_card", r -> {
            r.st.cards.remove(card(r).l("card_id"));
            return msg("解绑成功");
        });

        // invoice titles
        b.on("api/mine_invoice/list_invoice", r -> {
            long uid = r.user().l("user_id");
            List<Object> out = new ArrayList<>();
            for (Rec i : page(r.st.invoices.newest(i -> i.l("user_id") == uid), r)) out.add(i.pick("invoice_id", "head_name", "head_type", "tax_number", "is_default"));
            return out;
        });
        b.on("api/mine_invoice/insert_invoice", r -> {
            Rec u = r.user();
            String type = r.need("head_type", "抬头类型"), name = r.need("head_name", "抬头名称");
            if (!type.equals("个人") && !r.has("tax_number")) throw new Fail("税号不能为空");
            boolean first = r.st.invoices.count(i -> i.l("user_id") == u.l("user_id")) == 0;
            Rec i = r.st.invoices.insert(m("user_id", u.l("user_id"), "head_type", type, "head_name", name, "tax_number", r.s("tax_number"),
                    "phone", r.s("phone"), "unit_address", r.s("unit_address"), "bank_name", r.s("bank_name"), "bank_account", r.s("bank_account"), "is_default", 0));
            i.put("qrcode", "images/invoice_qrcode_" + i.l("invoice_id") + ".png");
            if (first || r.i("is_default", 0) == 1) setDefault(r.st, i);
            return msg("添加成功", m("invoice_id", i.l("invoice_id")));
        });
        b.on("api/mine_invoice/delete_invoice", r -> {
            Rec i = invoice(r);
            r.st.invoices.remove(i.l("invoice_id"));
            Rec next = r.st.invoices.first(x -> x.l("user_id") == i.l("user_id"));
            if (i.i("is_default") == 1 && next != null) setDefault(r.st, next);
            return msg("删除成功");
        });
        b.on("api/mine_invoice/set_default_invoice", r -> {
            setDefault(r.st, invoice(r));
            return msg("设置成功");
        });
        b.on("api/mine_invoice/get_invoice_info", r -> invoice(r).pick("invoice_id", "head_type", "head_name", "tax_number", "phone", "unit_address",
                "bank_name", "bank_account", "qrcode", "is_default"));
    }

    private static Rec card(Req r) {
        long uid = r.user().l("user_id");
        Rec c = r.st.cards.get(r.l("card_id"));
        if (c == null || c.l("user_id") != uid) throw new Fail("银行卡不存在");
        return c;
    }

    private static Rec invoice(Req r) {
        long uid = r.user().l("user_id");
        Rec i = r.st.invoices.get(r.l("invoice_id"));
        if (i == null || i.l("user_id") != uid) throw new Fail("发票抬头不存在");
        return i;
    }

    /** One default invoice title per user. */
    private static void setDefault(State st, Rec i) {
        for (Rec x : st.invoices.where(x -> x.l("user_id") == i.l("user_id"))) x.put("is_default", x == i ? 1 : 0);
    }

    /** An income (1) or expense (2) record; income also counts in total_income. */
    static void budget(State st, Rec u, int type, double amount, String remark) {
        st.budgets.insert(m("user_id", u.l("user_id"), "type", type, "amount", r2(amount), "remark", remark, "add_time", now()));
        if (type == 1) u.put("total_income", r2(u.d("total_income") + amount));
    }

    /** Changes one kind of points (current_interest / current_welfare / current_consume) with a record. */
    static void points(State st, Rec u, String kind, double delta, String remark) {
        u.put(kind, r2(u.d(kind) + delta));
        st.integrals.insert(m("user_id", u.l("user_id"), "kind", kind, "integral", pts(Math.abs(delta)),
                "type", delta >= 0 ? 1 : 2, "remark", remark, "add_time", now()));
    }

    private static String pts(Rec u, String kind) { return pts(u.d(kind)); }

    private static String pts(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : money(v); }

    private static Object points(Req r, String kind) {
        Rec u = r.user();
        List<Rec> all = r.st.integrals.newest(x -> x.l("user_id") == u.l("user_id") && x.s("kind").equals(kind));
        double used = all.stream().filter(x -> x.i("type") == 2).mapToDouble(x -> x.d("integral")).sum();
        List<Object> rows = new ArrayList<>();
        for (Rec x : page(all, r)) rows.add(x.pick("integral", "type", "remark", "add_time"));
        return m("current_integral", pts(u, kind), "total_integral", pts(u.d(kind) + used), "used_integral", pts(used), "list_integral", rows);
    }
}
