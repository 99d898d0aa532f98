/*
 * Registers in-memory order handlers for submitting dining and hotel orders, paying, showing
 * voucher codes, listing, cancelling, evaluating and refunding, all over the shared State tables.
 * An order's order_status indexes STATUS. Status 1 (unpaid) turns into 5 once its overdue_time,
 * set twenty minutes after creation, has passed; expire applies this lazily whenever own or mine
 * reads the order. A balance payment runs through paid and sets status 2, an evaluation sets 4, a
 * refund request sets 6, finishRefund sets 7, and cancelling a refund returns the order to 2.
 * Client rows come from row, and detail extends them, deriving refundability for seven days after
 * payment.
 */
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import static backend.BackendStandIn.*;

/** Backend stand-in: order submission, payment, vouchers, my orders, evaluations, refunds, hotel orders and residents. */
final class OrderApi {
    private static final Random RND = new Random();
    static final String[] STATUS = {"", "待支付", "待使用", "待评价", "已完成", "已取消", "退款中", "已退款"};
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;

    private OrderApi() { }

    static void register(BackendStandIn b) {
        b.on("api/store_detail/get_appointment_arrival_time", r -> {
            r.user();
            Calendar c = Calendar.getInstance();
            long now = c.getTimeInMillis();
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            List<Object> slots = new ArrayList<>();
            for (int i = 0; i < 52; i++, c.add(Calendar.MINUTE, i == 26 ? 30 * 23 : 30)) // today and tomorrow, 9:00-21:30
                slots.add(m("appointment_time", time(c.getTimeInMillis()).substring(0, 16), "can_choose", c.getTimeInMillis() > now ? 1 : 0));
            return m("appointment_time", slots);
        });
        b.on("api/store_detail/insert_order_new", OrderApi::insertOrder);
        b.on("api/nearby/insert_order", OrderApi::insertOrder);
        b.on("api/store_detail/get_payment_method", r -> {
            r.user();
            List<Object> ways = new ArrayList<>(); // a store's own pay_methods (4 = WeChat through the mini-program), else 1-3
            for (Object t : StoreApi.store(r).get("pay_methods") instanceof List ? StoreApi.store(r).list("pay_methods") : list(1, 2, 3))
                ways.add(m("pay_type", t, "can_use", 1));
            return m("pay_methods", ways);
        });
        b.on("api/nearby/get_payment_info", OrderApi::paymentInfo);
        b.on("api/store_detail/get_bill_info_new", OrderApi::paymentInfo);
        b.on("api/nearby/order_payment", OrderApi::pay);
        b.on("api/nearby/order_payment_new", OrderApi::pay);
        b.on("api/nearby/change_order_paid", r -> {
            if (own(r).i("order_status") == 1) throw new Fail("订单尚未支付");
            return msg("订单已支付");
        });
        b.on("api/store_detail/list_order_goods", r -> {
            Rec o = own(r);
            Rec s = r.st.stores.get(o.l("store_id"));
            List<Object> goods = new ArrayList<>();
            for (Object g : o.list("list_goods")) goods.add(((Rec) g).pick("goods_id", "goods_num"));
            return body(1, "请求成功", m("discount_id", s.l("discount_id"), "discount_price", s.s("discount_price"),
                    "discount_type", StoreApi.discountLabel(s), "list_discount_goods", goods));
        });
        b.on("api/store_order/get_order_code", r -> {
            Rec o = own(r);
            if (o.s("order_code").isEmpty()) throw new Fail("订单尚未支付");
            Rec s = r.st.stores.get(o.l("store_id"));
            List<Object> goods = new ArrayList<>();
            for (Object g : o.list("list_goods")) goods.add(((Rec) g).pick("goods_name", "goods_num"));
            return o.pick("order_code", "qrcode_pic", "order_sn", "order_status", "add_time").with("category_id", s.l("category_id"))
                    .with("store_name", s.s("store_name")).with("mobile", r.st.users.get(o.l("user_id")).s("mobile")).with("list_goods", goods);
        });
        b.on("api/store_order/list_order_new", r -> {
            long uid = r.user().l("user_id");
            List<Object> rows = new ArrayList<>();
            for (Rec o : page(mine(r.st, uid, r.i("order_status", 0)), r)) rows.add(row(r.st, o));
            return m("unpaid_count", count(r.st, uid, 1), "unused_count", count(r.st, uid, 2), "unevaluate_count", count(r.st, uid, 3),
                    "refund_count", count(r.st, uid, 6), "list_order", rows);
        });
        b.on("api/store_order/list_order", r -> {
            List<Object> rows = new ArrayList<>();
            for (Rec o : page(mine(r.st, r.user().l("user_id"), r.i("order_status", 0)), r)) rows.add(row(r.st, o));
            return rows;
        });
        b.on("api/store_order/update_order_status", r -> {
            Rec o = own(r);
            if (o.i("order_status") != 1) throw new Fail("该订单不能取消");
            o.put("order_status", 5);
            o.put("cancel_time", now());
            return msg("订单已取消");
        });
        b.on("api/store_order/delete_order", r -> {
            r.signed();
            Rec o = own(r);
            int st = o.i("order_status");
            if (st != 4 && st != 5 && st != 7) throw new Fail("该订单不能删除");
            o.put("deleted", 1);
            return msg("删除成功");
        });
        b.on("api/store_order/get_order_info", r -> detail(r.st, own(r)));
        b.on("api/store_order/confirm_table_num", r -> {
            Rec o = own(r);
            if (o.l("store_id") != r.l("store_id")) throw new Fail("桌码不属于该店铺");
            if (o.i("order_status") != 2) throw new Fail("该订单不能确认桌码");
            String table = r.need("table_number", "桌号");
            List<Object> tables = r.st.stores.get(o.l("store_id")).list("tables");
            if (!tables.isEmpty() && !tables.contains(table)) throw new Fail("桌码无效");
            o.put("table_number", table);
            return msg("桌号确认成功");
        });
        b.on("api/store_order/list_evaluate_tag", r -> StoreApi.wrap(StoreApi.store(r).list("evaluate_tags"), "tag_name"));
        b.on("api/store_order/list_score_evaluate", r -> r.st.config.list("score_evaluate"));
        b.on("api/store_order/insert_user_evaluate", r -> {
            Rec u = r.user();
            Rec o = own(r);
            if (o.i("order_status") != 3) throw new Fail("该订单不能评价");
            int score = r.i("score", 0);
            if (score < 1 || score > 5) throw new Fail("请选择评分");
            if (!r.has("tags")) throw new Fail("请选择标签");
            String content = r.need("content", "评价内容");
            r.st.evaluations.insert(m("store_id", o.l("store_id"), "order_id", o.l("order_id"), "user_id", u.l("user_id"), "score", score,
                    "is_anonymous", r.i("is_anonymous", 0), "tags", r.s("tags"), "content", content, "pics", r.app.savePics(r.s("pics")), "add_time", now()));
            o.put("order_status", 4);
            o.put("evaluate_time", now());
            return msg("评价成功");
        });
        b.on("api/store_order/get_share_qrcode", r -> {
            Rec o = own(r);
            if (o.s("paid_time").isEmpty()) throw new Fail("订单尚未支付");
            Rec s = r.st.stores.get(o.l("store_id"));
            String url = r.app.baseUrl() + "h5/share.html?order_id=" + o.l("order_id") + "&user_id=" + o.l("user_id");
            return m("store_name", s.s("store_name"), "account_money", money(o.d("account_money")), "save_money", o.d("save_money"),
                    "share_url", url, "mobile", r.st.users.get(o.l("user_id")).s("mobile"), "share_qrcode", "images/share_qrcode_" + o.l("order_id") + ".png",
                    "effective_date", day(millis(o.s("paid_time")) + 30 * DAY));
        });

        // refunds
        b.on("api/mine_refund/insert_refund", r -> {
            Rec u = r.signed();
            Rec o = own(r);
            Rec d = detail(r.st, o);
            if (d.i("can_refund_status") != 1 || System.currentTimeMillis() > millis(d.s("can_refund_time"))) throw new Fail("该订单不能申请退款");
            String reason = r.need("reason", "退款原因");
            if (reason.length() > 30) throw new Fail("退款原因不能超过30个字");
            r.st.refunds.insert(m("order_id", o.l("order_id"), "user_id", u.l("user_id"), "reason", reason, "amount", o.d("actual_money"),
                    "apply_time", now(), "paid_type", o.l("paid_type"), "pics", r.app.savePics(r.s("pics")), "refund_status", 1));
            o.put("order_status", 6);
            return msg("退款申请已提交");
        });
        b.on("api/mine_refund/get_refund_info", r -> {
            Rec o = own(r);
            Rec f = refund(r.st, o.l("order_id"));
            List<Object> pics = new ArrayList<>();
            for (String p : f.s("pics").split(",")) if (!p.isEmpty()) pics.add(m("pic", p));
            return f.pick("refund_id", "reason", "apply_time", "paid_type", "refund_status").with("amount", f.d("amount")).with("list_refund_pics", pics);
        });
        b.on("api/mine_refund/cancel_refund", r -> {
            r.signed();
            Rec o = own(r);
            Rec f = refund(r.st, o.l("order_id"));
            if (o.i("order_status") != 6 || f.i("refund_status") != 1) throw new Fail("该退款不能取消");
            f.put("refund_status", 3);
            o.put("order_status", 2);
            return msg("已取消退款");
        });
        b.on("api/mine_refund/get_config_info", r -> {
            r.signed();
            return m("is_open_refund", 1);
        });

        // hotel
        b.on("api/mer_store_detail/insert_order_new_youyusf", OrderApi::hotelOrder);
        b.on("api/hotel/list_residents", r -> {
            long uid = r.user().l("user_id");
            List<Object> out = new ArrayList<>();
            for (Rec x : r.st.residents.where(x -> x.l("user_id") == uid)) out.add(x.pick("residents_id", "true_name", "mobile"));
            return body(1, "请求成功", out);
        });
        b.on("api/hotel/update_residents", r -> {
            Rec x = resident(r);
            x.put("true_name", r.need("true_name", "入住人姓名"));
            x.put("mobile", AccountApi.mobile(r));
            return msg("修改成功");
        });
        b.on("api/hotel/delete_residents", r -> {
            r.st.residents.remove(resident(r).l("residents_id"));
            return msg("删除成功");
        });
    }

    private static Rec resident(Req r) {
        long uid = r.user().l("user_id");
        Rec x = r.st.residents.get(r.l("residents_id"));
        if (x == null || x.l("user_id") != uid) throw new Fail("入住人不存在");
        return x;
    }

    /** The user's own order named by order_id (timed-out unpaid orders are cancelled first). */
    static Rec own(Req r) {
        long uid = r.user().l("user_id");
        Rec o = r.st.orders.get(r.l("order_id"));
        if (o == null || o.l("user_id") != uid || o.i("deleted") == 1) throw new Fail("订单不存在");
        expire(o);
        return o;
    }

    static void expire(Rec o) {
        if (o.i("order_status") == 1 && System.currentTimeMillis() > millis(o.s("overdue_time"))) {
            o.put("order_status", 5);
            o.put("cancel_time", o.s("overdue_time"));
        }
    }

    static List<Rec> mine(State st, long uid, int status) {
        List<Rec> l = st.orders.newest(o -> o.l("user_id") == uid && o.i("deleted") == 0);
        l.forEach(OrderApi::expire);
        l.removeIf(o -> status != 0 && !(o.i("order_status") == status || status == 6 && o.i("order_status") == 7));
        return l;
    }

    static int count(State st, long uid, int status) {
        return (int) mine(st, uid, 0).stream().filter(o -> o.i("order_status") == status).count();
    }

    private static int goodsCount(Rec o) {
        return o.list("list_goods").stream().mapToInt(g -> ((Rec) g).i("goods_num")).sum();
    }

    static Rec row(State st, Rec o) {
        Rec s = st.stores.get(o.l("store_id"));
        return o.pick("order_id", "store_id", "order_status", "add_time", "overdue_time", "appointment_time", "cancel_time", "paid_time",
                        "is_effective", "is_profit", "profit_order")
                .with("store_logo", s.s("store_logo")).with("store_name", s.s("store_name")).with("share_qrcode", "images/share_qrcode_" + o.l("order_id") + ".png")
                .with("order_count", goodsCount(o)).with("actual_money", money(o.d("actual_money"))).with("save_money", money(o.d("save_money")))
                .with("now_time", now()).with("discount_id", s.l("discount_id")).with("already_profit", o.d("already_profit"));
    }

    static Rec detail(State st, Rec o) {
        Rec s = st.stores.get(o.l("store_id"));
        Rec d = row(st, o);
        d.putAll(o.pick("order_sn", "paid_type", "remark", "table_number", "people_count", "order_number", "order_code", "qrcode_pic",
                "from_youyusf", "reservation_info", "evaluate_time"));
        List<Object> goods = new ArrayList<>();
        for (Object g : o.list("list_goods"))
            goods.add(((Rec) g).pick("goods_id", "goods_name", "goods_num", "goods_attributes", "goods_remark").with("goods_price", ((Rec) g).d("goods_price"))
                    .with("discount_price", ((Rec) g).d("plat_price")).with("plat_price", money(((Rec) g).d("plat_price"))));
        boolean refundable = o.i("order_status") == 2 && s.l("can_refund") == 1 && !o.s("paid_time").isEmpty();
        return d.with("list_goods", goods).with("order_status_txt", STATUS[o.i("order_status")]).with("category_id", s.l("category_id"))
                .with("business_hours", s.s("business_hours")).with("business_times", s.s("business_hours"))
                .with("account_money", o.d("account_money")).with("no_discount_price", o.d("no_discount_price")).with("save_money", o.d("save_money"))
                .with("discount_price", 0.0).with("service_money", 0.0).with("discount_type", s.l("discount_type"))
                .with("qrcode_url", o.s("order_code")).with("can_refund_status", refundable ? 1 : 0)
                .with("can_refund_time", o.s("paid_time").isEmpty() ? "" : time(millis(o.s("paid_time")) + 7 * DAY))
                .with("refund_money", st.refunds.newest(f -> f.l("order_id") == o.l("order_id") && f.i("refund_status") != 3).stream()
                        .mapToDouble(f -> f.d("amount")).findFirst().orElse(0));
    }

    private static Rec refund(State st, long orderId) {
        Rec f = st.refunds.newest(x -> x.l("order_id") == orderId).stream().findFirst().orElse(null);
        if (f == null) throw new Fail("暂无退款信息");
        return f;
    }

    static boolean finishRefund(State st, long orderId) {
        Rec o = st.orders.get(orderId);
        if (o == null || o.i("order_status") != 6) return false;
        Rec f = refund(st, orderId);
        f.put("refund_status", 2);
        f.put("refund_time", now());
        o.put("order_status", 7);
        if (o.i("paid_type") == 4) {
            Rec u = st.users.get(o.l("user_id"));
            u.put("current_balance", r2(u.d("current_balance") + f.d("amount")));
            WalletApi.budget(st, u, 1, f.d("amount"), "订单退款");
        }
        return true;
    }

    /** Parses discount_goods/activity_goods: JSON arrays of {goods_id, goods_num, goods_type, goods_attributes}. */
    @SuppressWarnings("deprecation")
    private static List<Rec> lines(Req r, String... keys) {
        List<Rec> out = new ArrayList<>();
        for (String k : keys) {
            if (!r.has(k)) continue;
            try {
                for (Object o : (List<?>) State.plain(new JsonParser().parse(r.s(k)))) out.add((Rec) o);
            } catch (RuntimeException e) {
                throw new Fail("商品数据格式错误");
            }
        }
        return out;
    }

    private static Object insertOrder(Req r) {
        Rec u = r.user();
        Rec s = StoreApi.store(r);
        if (s.i("status") >= 2) throw new Fail("店铺暂停营业");
        int type = r.i("order_type", 1);
        if (type == 2) {
            if (s.i("appointment_switch") != 1) throw new Fail("该店铺不支持预约");
            r.need("appointment_time", "到店时间");
            if (r.i("people_count", 0) <= 0) throw new Fail("请填写用餐人数");
        }
        List<Rec> items = new ArrayList<>();
        double full = 0, actual = 0;
        for (Rec line : lines(r, "discount_goods", "activity_goods")) {
            Rec g = r.st.goods.get(line.l("goods_id"));
            int num = line.i("goods_num");
            if (g == null || g.l("store_id") != s.l("store_id")) throw new Fail("商品不存在");
            if (num <= 0) throw new Fail("商品数量错误");
            if (g.i("hidden") == 0 && g.l("stock_count") < num) throw new Fail(g.s("goods_name") + "库存不足");
            full += g.d("goods_price") * num;
            actual += g.d("plat_price") * num;
            items.add(g.pick("goods_id", "goods_name", "goods_type", "goods_remark").with("goods_num", num).with("goods_price", g.d("goods_price"))
                    .with("plat_price", g.d("plat_price")).with("goods_attributes", line.s("goods_attributes")));
        }
        if (items.isEmpty()) throw new Fail("请选择商品");
        Rec o = r.st.orders.get(r.l("order_id"));
        if (o != null && (o.l("user_id") != u.l("user_id") || o.i("order_status") != 1)) throw new Fail("订单不存在");
        if (o == null) o = r.st.orders.insert(m("order_sn", sn(), "user_id", u.l("user_id"), "store_id", s.l("store_id"), "order_status", 1,
                "add_time", now(), "overdue_time", time(System.currentTimeMillis() + 20 * MINUTE), "from_youyusf", 0, "paid_type", 0,
                "paid_time", "", "cancel_time", "", "order_code", "", "deleted", 0));
        o.put("order_type", type);
        o.put("appointment_time", r.s("appointment_time"));
        o.put("people_count", r.i("people_count", 0));
        o.put("remark", r.s("remark"));
        o.put("table_number", r.s("table_number"));
        o.put("list_goods", items);
        totals(o, full, actual);
        return msg("下单成功", payment(r.st, o, u).with("is_open_yespay", 0));
    }

    private static void totals(Rec o, double full, double actual) {
        o.put("no_discount_price", r2(full));
        o.put("actual_money", r2(actual));
        o.put("account_money", r2(actual));
        o.put("save_money", r2(full - actual));
    }

    private static Rec payment(State st, Rec o, Rec u) {
        return o.pick("order_id", "actual_money", "account_money", "save_money", "no_discount_price").with("discount_price", 0.0)
                .with("service_money", 0.0).with("discount_money", 0.0).with("current_balance", u.d("current_balance"));
    }

    private static String sn() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", RND.nextInt(10000));
    }

    private static Object paymentInfo(Req r) {
        Rec o = own(r);
        if (o.i("order_status") != 1) throw new Fail("订单已失效");
        if (r.p.containsKey("remark")) o.put("remark", r.s("remark"));
        if (r.has("table_number")) o.put("table_number", r.s("table_number"));
        if (r.has("people_count")) o.put("people_count", r.i("people_count", 0));
        return payment(r.st, o, r.user());
    }

    private static Object pay(Req r) {
        Rec u = r.user();
        Rec o = own(r);
        if (o.i("order_status") != 1) throw new Fail(o.i("order_status") == 5 ? "订单已失效" : "订单已支付");
        if (r.has("store_id") && r.l("store_id") != o.l("store_id")) throw new Fail("订单与店铺不符");
        String amount = money(o.d("actual_money"));
        switch (r.i("paid_type", 0)) {
            case 1: {
                String biz = json(m("out_trade_no", o.s("order_sn"), "total_amount", amount, "subject", "订单" + o.s("order_sn"), "product_code", "QUICK_MSECURITY_PAY"));
                // Alipay's app-payment string must carry an RSA2 signature made with the
                // merchant's private key over the sorted parameters. Here sign is only the md5
                // helper applied to order_sn plus amount, so an Alipay SDK would not verify it,
                // and the order stays unpaid.
                return msg("请求成功", "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + enc(now()) + "&version=1.0&sign=" + md5(o.s("order_sn") + amount));
            }
            case 2: {
                String nonce = md5(o.s("order_sn") + System.nanoTime()).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
                // WeChat Pay hands out prepay ids from its unified-order API and expects a
                // signature keyed with the merchant secret. This stub derives the prepay id from
                // the order number and signs with the md5 helper over three fields and no key. The
                // order is not marked paid on this path.
                String prepay = "wx" + o.s("order_sn");
                return m("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                        "package", "Sign=WXPay", "sign", md5(prepay + nonce + ts).toUpperCase());
            }
            case 4:
                if (u.s("payment_pwd").isEmpty()) throw new Fail("请先设置支付密码");
                if (!u.s("payment_pwd").equalsIgnoreCase(r.need("payment_pwd", "支付密码"))) throw new Fail("支付密码错误");
                if (u.d("current_balance") < o.d("actual_money")) throw new Fail("余额不足");
                u.put("current_balance", r2(u.d("current_balance") - o.d("actual_money")));
                WalletApi.budget(r.st, u, 2, o.d("actual_money"), "订单支付-" + r.st.stores.get(o.l("store_id")).s("store_name"));
                paid(r.st, o, 4);
                return msg("支付成功");
            default:
                throw new Fail("不支持的支付方式");
        }
    }

    private static String enc(String s) { return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8); }

    /** Marks an order paid: voucher code, queue numbers, stock and sales. */
    static void paid(State st, Rec o, int type) {
        String code = String.format("%04d%08d", RND.nextInt(10000), o.l("order_id"));
        String today = day(System.currentTimeMillis());
        o.put("order_number", st.orders.count(x -> x.l("store_id") == o.l("store_id") && x.s("paid_time").startsWith(today)) + 1);
        o.put("order_status", 2);
        o.put("is_effective", 1); // a paid order joins the profit queue at its end
        o.put("profit_order", st.orders.count(x -> x.i("is_effective") == 1 && x.i("is_profit") == 0));
        o.put("paid_type", type);
        o.put("paid_time", now());
        o.put("order_code", code);
        o.put("qrcode_pic", "images/qrcode_" + code + ".png");
        for (Object l : o.list("list_goods")) {
            Rec g = st.goods.get(((Rec) l).l("goods_id"));
            if (g == null || g.i("hidden") == 1) continue;
            if (o.i("from_youyusf") == 0) g.put("stock_count", g.l("stock_count") - ((Rec) l).l("goods_num"));
            g.put("month_count", g.l("month_count") + ((Rec) l).l("goods_num"));
        }
        Rec s = st.stores.get(o.l("store_id"));
        s.put("month_count", s.l("month_count") + 1);
    }

    private static Object hotelOrder(Req r) {
        Rec u = r.user();
        Rec s = StoreApi.store(r);
        if (s.i("source") != 2) throw new Fail("该店铺不支持住宿预订");
        long begin = millis(r.need("begin_date", "入住日期")), end = millis(r.need("end_date", "离店日期"));
        if (begin == 0 || end == 0) throw new Fail("日期格式错误");
        if (begin < millis(day(System.currentTimeMillis()))) throw new Fail("入住日期不能早于今天");
        int days = (int) Math.round((end - begin) / (double) DAY), rooms = r.i("room_num", r.i("people_count", 1));
        if (days < 1) throw new Fail("离店日期须晚于入住日期");
        if (rooms < 1) throw new Fail("请选择房间数");
        String name = r.need("residents", "入住人"), mobile = AccountApi.mobile(r);
        List<Rec> ls = lines(r, "discount_goods");
        if (ls.size() != 1) throw new Fail("请选择房型");
        Rec g = r.st.goods.get(ls.get(0).l("goods_id"));
        if (g == null || g.l("store_id") != s.l("store_id")) throw new Fail("房型不存在");
        if (g.l("stock_count") < rooms) throw new Fail("房间不足");
        double total = g.d("plat_price") * days * rooms;
        String desc = new java.text.SimpleDateFormat("M月d日").format(new java.util.Date(begin)) + "-"
                + new java.text.SimpleDateFormat("M月d日").format(new java.util.Date(end)) + " 共" + days + "晚 " + rooms + "间";
        Rec o = r.st.orders.insert(m("order_sn", sn(), "user_id", u.l("user_id"), "store_id", s.l("store_id"), "order_type", 1, "order_status", 1,
                "add_time", now(), "overdue_time", time(System.currentTimeMillis() + 20 * MINUTE), "from_youyusf", 1, "paid_type", 0,
                "paid_time", "", "cancel_time", "", "order_code", "", "deleted", 0, "people_count", rooms, "remark", "", "table_number", "",
                "appointment_time", day(begin) + " " + r.s("estimated_time"), "begin_date", day(begin), "end_date", day(end), "day_num", days,
                "list_goods", list(g.pick("goods_id", "goods_name", "goods_type", "goods_remark").with("goods_num", rooms)
                        .with("goods_price", g.d("goods_price")).with("plat_price", g.d("plat_price")).with("goods_attributes", "")),
                "reservation_info", m("goods_id", g.l("goods_id"), "goods_type", g.l("goods_type"), "goods_name", g.s("goods_name"),
                        "date_room_desc", desc, "resident", name, "mobile", mobile, "estimated_time", r.s("estimated_time"),
                        "check_in_instructions", s.s("tips"), "for_invoices", "如需发票请到前台开具")));
        totals(o, g.d("goods_price") * days * rooms, total);
        if (r.st.residents.first(x -> x.l("user_id") == u.l("user_id") && x.s("true_name").equals(name) && x.s("mobile").equals(mobile)) == null)
            r.st.residents.insert(m("user_id", u.l("user_id"), "true_name", name, "mobile", mobile));
        return msg("下单成功", m("order_id", o.l("order_id"), "actual_money", o.d("actual_money")));
    }
}
