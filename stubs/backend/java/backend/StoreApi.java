package backend;

import backend.BackendStandIn.Body;
import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendStandIn.*;

/** Backend stand-in: home page, cities, categories, search, store lists, store page, goods, reviews, hotel rooms. */
final class StoreApi {
    private StoreApi() { }

    static void register(BackendStandIn b) {
        b.on("api/mini_homepage/get_home_info", r -> {
            List<Object> cats = new ArrayList<>();
            for (Rec c : r.st.categories.all())
                cats.add(c.pick("category_id", "category_name", "category_pic").with("sec_category_id", 0));
            cats.add(m("category_id", 0, "sec_category_id", 0, "category_name", "全部分类", "category_pic", "images/category_all.png"));
            List<Object> ads = new ArrayList<>();
            for (Object o : r.st.config.list("ads")) {
                Rec a = (Rec) o;
                ads.add(m("ad_pic", a.s("ad_pic"), "link_url", a.s("link_url").startsWith("http") ? a.s("link_url") : r.app.baseUrl() + a.s("link_url")));
            }
            List<Object> heads = new ArrayList<>();
            for (Object h : r.st.config.list("headlines")) heads.add(m("content", h));
            return m("weather", weather(r, "store_city"), "list_category", cats, "list_ad", ads, "list_headlines", heads,
                    "list_store_save", rows(r, stores(r, "store_city", s -> s.d("discount") > 0), 4),
                    "list_store_choice", rows(r, stores(r, "store_city", s -> s.i("is_choice") == 1), 4),
                    "is_show_travel", r.st.config.l("is_show_travel"));
        });
        b.on("api/mini_homepage/list_store_more", r -> rows(r, page(stores(r, "store_city", s -> true), r), 0));
        b.on("api/mini_homepage/list_store_save_more", r -> rows(r, page(stores(r, "store_city", s -> s.d("discount") > 0), r), 0));
        b.on("api/mini_homepage/list_store_choice_more", r -> rows(r, page(stores(r, "store_city", s -> s.i("is_choice") == 1), r), 0));
        b.on("api/mini_homepage/list_store_search", r -> rows(r, page(stores(r, "store_city", s -> matches(r.st, s, r.s("store_name"))), r), 0));
        b.on("api/mini_homepage/list_category", r -> categories(r.st, true));
        b.on("api/homepage/list_category", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) categories(r.st, true)) {
                Rec c = (Rec) o;
                if (c.s("category_name").contains(r.s("search"))) out.add(c);
                else {
                    c.list("list_second").removeIf(x -> !((Rec) x).s("category_name").contains(r.s("search")));
                    if (!c.list("list_second").isEmpty()) out.add(c);
                }
            }
            return out;
        });
        b.on("api/nearby/list_category", r -> categories(r.st, true));
        b.on("api/mini_homepage/list_city", StoreApi::cities);
        b.on("api/homepage/list_city", StoreApi::cities);
        b.on("api/mini_homepage/list_area", r -> {
            List<Object> out = new ArrayList<>();
            for (Rec a : areas(r)) out.add(m("area", a.s("name")));
            return out;
        });
        b.on("api/homepage/list_area", r -> areas(r));
        b.on("api/nearby/list_area", r -> areas(r));
        b.on("api/nearby/list_area2", r -> {
            List<Rec> out = areas(r);
            out.add(0, m("name", "附近", "citycode", "", "districts", wrap(list("附近", "1km", "3km", "5km", "10km"), "name")));
            return out;
        });
        b.on("api/mini_homepage/list_hot_store", StoreApi::hotStores);
        b.on("api/homepage/list_hot_store", StoreApi::hotStores);
        b.on("api/homepage/get_weather_info", r -> weather(r, "city"));
        b.on("api/homepage/get_home_info_new", r -> {
            Body home = ok(r.app.routes.get("api/mini_homepage/get_home_info").handle(r));
            Rec d = (Rec) home.get("data");
            List<Object> cats = d.list("list_category");
            ((Rec) cats.get(cats.size() - 1)).put("category_name", "全部");
            List<Object> rec = new ArrayList<>();
            for (Rec s : stores(r, "store_city", s -> s.i("is_recommend") == 1)) rec.add(s.pick("store_id", "store_name", "store_logo"));
            d.put("list_recommend", rec);
            return d;
        });
        b.on("api/homepage/list_like_new", r -> rows(r, page(stores(r, "store_city", s -> s.i("is_recommend") == 1), r), 0));
        b.on("api/nearby/list_store_new", StoreApi::nearbyStores);
        b.on("api/nearby/list_sort", r -> list(m("sort", 1, "sort_name", "智能排序"), m("sort", 2, "sort_name", "离我最近"),
                m("sort", 3, "sort_name", "折扣优先"), m("sort", 4, "sort_name", "销量优先")));

        // store page
        b.on("api/store_detail/get_store_info_new", r -> {
            Rec s = store(r);
            visit(r.st, r.uid(), s.l("store_id"));
            Rec info = s.pick("source", "status", "appointment_switch", "category_id", "store_name", "store_logo", "store_address",
                    "store_mobile", "store_telephone", "average_price", "month_count", "business_hours", "tips", "meel_data");
            info.put("store_id", s.l("store_id"));
            info.put("sec_category_id", s.s("sec_category_id"));
            info.put("store_score", score(r.st, s));
            info.put("store_latitude", s.s("store_latitude"));
            info.put("store_longitude", s.s("store_longitude"));
            info.put("collect_store", collected(r.st, r.uid(), s.l("store_id")) ? 1 : 0);
            info.put("list_store_pics", wrap(s.list("list_store_pics"), "pic"));
            info.put("list_hotel_tag", wrap(s.list("list_hotel_tag"), "tag_name"));
            return body(1, "请求成功", m("store_info", info));
        });
        b.on("api/nearby/get_store_info", r -> {
            Rec s = store(r);
            visit(r.st, r.uid(), s.l("store_id"));
            Rec info = s.pick("store_name", "store_logo", "store_address", "store_latitude", "store_longitude", "store_mobile", "average_price",
                    "business_hours", "discount_price", "discount_type", "effective_start", "effective_end", "tips");
            info.put("store_score", score(r.st, s));
            info.put("discount_type", discountLabel(s));
            info.put("collect_store", collected(r.st, r.uid(), s.l("store_id")) ? 1 : 0);
            List<Object> goods = new ArrayList<>();
            for (Rec g : goodsOf(r.st, s)) goods.add(goodsRow(g).with("discount_id", s.l("discount_id")));
            List<Object> evs = new ArrayList<>();
            for (Rec e : r.st.evaluations.newest(e -> e.l("store_id") == s.l("store_id"))) if (evs.size() < 2) evs.add(evaluation(r.st, e));
            return m("store_info", info, "list_goods", goods, "list_evaluate", evs, "list_evaluate_tag", tagCounts(r.st, s));
        });
        b.on("api/store_detail/list_store_goods", r -> {
            Rec s = store(r);
            if (!r.has("page")) return body(1, "请求成功", groups(r.st, s));
            List<Object> goods = new ArrayList<>();
            for (Rec g : page(goodsOf(r.st, s), r)) goods.add(goodsRow(g));
            return m("discount_id", s.l("discount_id"), "discount_price", s.l("discount_price"), "discount_type", discountLabel(s),
                    "list_activity_goods", new ArrayList<>(), "list_discount_goods", goods);
        });
        b.on("api/mer_store_detail/list_store_goods_youyusf", r -> body(1, "请求成功", groups(r.st, store(r))));
        b.on("api/store_detail/get_goods_info", StoreApi::goodsInfo);
        b.on("api/nearby/get_goods_info", StoreApi::goodsInfo);
        b.on("api/mer_store_detail/get_goods_info_youyusf", StoreApi::goodsInfo);
        b.on("api/store_detail/list_user_evaluate", r -> {
            Rec s = store(r);
            List<Rec> all = r.st.evaluations.newest(e -> e.l("store_id") == s.l("store_id"));
            String[] names = {"全部", "好评", "差评", "有图"};
            List<Object> types = new ArrayList<>();
            for (int t = 0; t < 4; t++) {
                final int type = t;
                types.add(m("evaluate_name", names[t], "evaluate_count", all.stream().filter(e -> ofType(e, type)).count()));
            }
            int type = r.i("type", 0);
            List<Object> evs = new ArrayList<>();
            for (Rec e : page(all.stream().filter(e -> ofType(e, type)).collect(Collectors.toList()), r)) evs.add(evaluation(r.st, e));
            return body(1, "请求成功", m("list_type", types, "list_evaluate", evs, "list_tag", tagCounts(r.st, s)));
        });
        b.on("api/nearby/list_user_evaluate", r -> {
            Rec s = store(r);
            int type = r.i("type", 0);
            List<Object> evs = new ArrayList<>();
            for (Rec e : page(r.st.evaluations.newest(e -> e.l("store_id") == s.l("store_id") && ofType(e, type)), r)) evs.add(evaluation(r.st, e));
            return evs;
        });
        b.on("api/store_detail/list_store_recommend", r -> {
            Rec s = store(r);
            List<Rec> near = r.st.stores.where(x -> x != s && x.s("store_city").equals(s.s("store_city"))
                    && (x.l("category_id") == s.l("category_id") || x.i("is_recommend") == 1));
            near.sort(Comparator.comparingDouble(x -> distance(r, x)));
            return body(1, "请求成功", rows(r, near, 10));
        });
        b.on("api/store_detail/get_business_info", r -> {
            Rec s = store(r);
            Rec bi = new Rec();
            bi.putAll(s.rec("business"));
            for (String k : new String[]{"valid_period", "business", "reg_num", "person", "address", "name"}) if (bi.s(k).isEmpty()) bi.put(k, "暂无");
            bi.put("list_pic", wrap(s.rec("business").list("list_pic"), "pic"));
            return body(1, "请求成功", bi);
        });
        b.on("api/store_detail/insert_report", r -> {
            Rec u = r.user();
            Rec s = store(r);
            int type = r.i("type", 0);
            if (type < 1 || type > 4) throw new Fail("请选择举报类型");
            r.st.reports.insert(m("kind", "store", "user_id", u.l("user_id"), "store_id", s.l("store_id"), "type", type,
                    "content", r.need("content", "举报内容"), "pics", r.app.savePics(r.s("pics")), "add_time", now()));
            return msg("举报成功，我们会尽快处理");
        });
        b.on("api/nearby/collect_store", r -> {
            Rec u = r.user();
            Rec s = store(r);
            Rec c = r.st.collects.first(x -> x.l("user_id") == u.l("user_id") && x.l("store_id") == s.l("store_id"));
            if (c != null) {
                r.st.collects.remove(c.l("collect_id"));
                return msg("取消收藏成功", m("collect_store", 0));
            }
            r.st.collects.insert(m("user_id", u.l("user_id"), "store_id", s.l("store_id"), "add_time", now()));
            return msg("收藏成功", m("collect_store", 1));
        });
        b.on("api/nearby/list_business_date", r -> {
            Rec s = store(r);
            List<Object> out = new ArrayList<>();
            long day = 24 * 3600_000L;
            for (int i = 0; i < 7; i++) {
                List<Object> times = new ArrayList<>();
                for (Object t : s.list("discount_times")) {
                    Rec tr = (Rec) t;
                    times.add(m("begin_time", tr.s("begin_time"), "discount_id", s.l("discount_id"), "discount_price", tr.s("discount_price")));
                }
                out.add(m("begin_date", day(System.currentTimeMillis() + i * day), "discount_type", s.l("discount_type"), "list_times", times));
            }
            return out;
        });
        b.on("api/nearby/into_store", r -> {
            Rec s = r.st.stores.get(r.l("parameter"));
            if (s == null || s.i("status") >= 3) throw new Fail("店铺不存在");
            return m("store_id", String.valueOf(s.l("store_id")));
        });
        b.on("api/nearby/get_table_info", r -> {
            Rec s = store(r);
            String table = r.need("table_number", "桌号");
            if (!s.list("tables").contains(table)) throw new Fail("桌码无效");
            return m("store_id", String.valueOf(s.l("store_id")), "table_number", table);
        });
    }

    static Rec store(Req r) { return r.rec(r.st.stores, "store_id", "店铺"); }

    /** The older pages' label of a store's discount period (discount_type 1 all day, 2 limited hours). */
    static String discountLabel(Rec s) { return s.l("discount_type") == 2 ? "限时" : "全天"; }

    /** Stores in the request's city/area (when given) matching p, nearest first when a position is sent. */
    static List<Rec> stores(Req r, String cityKey, Predicate<Rec> p) {
        String city = r.s(cityKey).replaceAll("市$", ""), area = r.s("store_area");
        List<Rec> l = r.st.stores.where(s -> s.i("status") < 3 && p.test(s) && (city.isEmpty() || s.s("store_city").equals(city))
                && (area.isEmpty() || s.s("store_area").equals(area)));
        if (r.has("latitude") && r.has("longitude")) l.sort(Comparator.comparingDouble(s -> distance(r, s)));
        return l;
    }

    private static boolean matches(State st, Rec s, String q) {
        if (q.isEmpty()) return true;
        if (s.s("store_name").contains(q) || s.s("store_desc").contains(q)) return true;
        return st.goods.first(g -> g.l("store_id") == s.l("store_id") && g.s("goods_name").contains(q)) != null;
    }

    private static Object nearbyStores(Req r) {
        long cat = r.l("category_id"), sec = r.l("sec_category_id");
        java.util.regex.Matcher dm = java.util.regex.Pattern.compile("([0-9.]+)\\s*(k?m|千米|公里|米)?").matcher(r.s("distance"));
        double max = dm.find() ? Double.parseDouble(dm.group(1)) / ("m".equals(dm.group(2)) || "米".equals(dm.group(2)) ? 1000 : 1) : 0;
        String name = r.s("store_name"), street = r.s("store_street");
        List<Rec> l = stores(r, "store_city", s -> matches(r.st, s, name) && (cat == 0 || s.l("category_id") == cat || s.l("sec_category_id") == cat)
                && (sec == 0 || s.l("sec_category_id") == sec)
                && (street.isEmpty() || s.s("store_street").equals(street)) && (max <= 0 || distance(r, s) <= max)
                && (!r.has("is_recommend") || s.i("is_recommend") == 1));
        int sort = r.i("sort", 1);
        if (sort == 2) l.sort(Comparator.comparingDouble(s -> distance(r, s)));
        if (sort == 3) l.sort(Comparator.comparingDouble(s -> s.d("discount") > 0 ? s.d("discount") : 10)); // 9.5 = 9.5折, 0 = none
        if (sort == 4) l.sort(Comparator.comparingLong(s -> -s.l("month_count")));
        return rows(r, page(l, r), 0);
    }

    /** One store as the list beans read it. */
    static Rec row(Req r, Rec s) {
        long id = s.l("store_id");
        Rec row = s.pick("store_id", "store_logo", "store_name", "average_price", "month_count", "store_area", "store_desc", "discount",
                "store_address", "store_latitude", "store_longitude", "category_id", "sec_category_id", "source");
        row.put("store_score", score(r.st, s));
        row.put("distance", distance(r, s));
        row.put("comment_count", r.st.evaluations.count(e -> e.l("store_id") == id));
        Rec last = r.st.evaluations.newest(e -> e.l("store_id") == id).stream().findFirst().orElse(null);
        row.put("evaluate", last == null ? "暂无评论" : last.s("content"));
        row.put("list_store_tag", wrap(s.list("list_store_tag"), "tag_name"));
        return row;
    }

    /** Store rows with up to three goods each; max > 0 caps the number of stores. */
    static List<Object> rows(Req r, List<Rec> stores, int max) {
        List<Object> out = new ArrayList<>();
        for (Rec s : stores) {
            if (max > 0 && out.size() >= max) break;
            List<Object> goods = new ArrayList<>();
            for (Rec g : goodsOf(r.st, s)) if (goods.size() < 3) goods.add(g.pick("goods_id", "goods_name", "goods_pic")
                    .with("goods_price", money(g.d("plat_price"))));
            out.add(row(r, s).with("list_goods", goods));
        }
        return out;
    }

    /** The average review score (one decimal), or the seeded score when there are no reviews. */
    static String score(State st, Rec s) {
        List<Rec> evs = st.evaluations.where(e -> e.l("store_id") == s.l("store_id"));
        double v = evs.isEmpty() ? s.d("store_score") : evs.stream().mapToDouble(e -> e.d("score")).average().orElse(5);
        return String.format(java.util.Locale.ROOT, "%.1f", v);
    }

    /** The city's weather from the seed; empty where the seed has none. */
    static Rec weather(Req r, String cityKey) {
        String city = r.s(cityKey).replaceAll("市$", "");
        Rec c = r.st.cities.first(x -> x.s("city").equals(city));
        return c != null && c.containsKey("weather") ? c.rec("weather") : m("wea", "", "tem", "");
    }

    /** Kilometres from the request's position (one decimal); 0 when no position is sent. */
    static double distance(Req r, Rec s) {
        if (!r.has("latitude") || !r.has("longitude")) return 0;
        double la1 = Math.toRadians(r.d("latitude")), la2 = Math.toRadians(s.d("store_latitude"));
        double dla = la2 - la1, dlo = Math.toRadians(s.d("store_longitude") - r.d("longitude"));
        double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    static List<Object> wrap(List<Object> values, String key) {
        List<Object> out = new ArrayList<>();
        for (Object v : values) out.add(m(key, v));
        return out;
    }

    static boolean collected(State st, long uid, long sid) {
        return st.collects.first(c -> c.l("user_id") == uid && c.l("store_id") == sid) != null;
    }

    /** A footprint: the user's visit to a store (one per store, moved to the newest). */
    static void visit(State st, long uid, long sid) {
        if (uid == 0 || st.users.get(uid) == null) return;
        Rec v = st.visits.first(x -> x.l("user_id") == uid && x.l("store_id") == sid);
        if (v != null) st.visits.remove(v.l("visit_id"));
        st.visits.insert(m("user_id", uid, "store_id", sid, "add_time", now()));
    }

    /** The store's menu goods (hidden lines such as the meal fee left out). */
    static List<Rec> goodsOf(State st, Rec s) {
        return st.goods.where(g -> g.l("store_id") == s.l("store_id") && g.i("hidden") == 0);
    }

    static Rec goodsRow(Rec g) {
        Rec row = g.pick("goods_id", "goods_name", "goods_desc", "goods_pic", "stock_count", "goods_count", "month_count", "goods_type");
        row.put("goods_price", money(g.d("goods_price")));
        row.put("plat_price", money(g.d("plat_price")));
        row.put("discount_price", money(g.d("plat_price")));
        row.put("goods_attributes", g.list("goods_attributes").isEmpty() ? "" : json(g.list("goods_attributes")));
        return row;
    }

    /** The menu: goods grouped by their category, in the order first seen. */
    static List<Object> groups(State st, Rec s) {
        Map<String, List<Rec>> by = new LinkedHashMap<>();
        for (Rec g : goodsOf(st, s)) by.computeIfAbsent(g.s("category"), k -> new ArrayList<>()).add(g);
        List<Object> out = new ArrayList<>();
        int gid = 0;
        for (Map.Entry<String, List<Rec>> e : by.entrySet()) {
            gid++;
            List<Object> goods = new ArrayList<>();
            for (Rec g : e.getValue()) goods.add(goodsRow(g).with("group_id", gid).with("group_name", e.getKey()).with("group_desc", g.s("introduce")));
            Rec first = e.getValue().get(0);
            out.add(m("category", e.getKey(), "introduce", first.s("introduce"), "goods_type", first.l("goods_type"),
                    "group_id", gid, "group_count", 0, "list_goods", goods)); // the cart is the client's: none here
        }
        return out;
    }

    private static Object goodsInfo(Req r) {
        Rec g = r.rec(r.st.goods, "goods_id", "商品");
        List<Object> pics = new ArrayList<>(g.list("goods_pics"));
        if (pics.isEmpty()) pics.add(g.s("goods_pic"));
        return goodsRow(g).with("goods_pics", pics.stream().map(String::valueOf).collect(Collectors.joining(",")))
                .with("goods_remark", g.s("goods_remark"));
    }

    private static boolean ofType(Rec e, int type) {
        return type == 0 || type == 1 && e.d("score") >= 4 || type == 2 && e.d("score") <= 2 || type == 3 && !e.s("pics").isEmpty();
    }

    static String label(State st, double score) {
        for (Object o : st.config.list("score_evaluate")) if (((Rec) o).l("score") == Math.round(score)) return ((Rec) o).s("evaluate");
        return "";
    }

    static Rec evaluation(State st, Rec e) {
        Rec u = st.users.get(e.l("user_id"));
        boolean anon = e.i("is_anonymous") == 1 || u == null;
        Rec row = e.pick("evaluate_id", "store_id", "order_id", "add_time", "content", "tags", "pics");
        row.put("score", e.d("score"));
        row.put("evaluate", label(st, e.d("score")));
        row.put("user_name", anon ? "匿名用户" : u.s("user_name"));
        row.put("head_pic", anon ? "" : u.s("head_pic"));
        return row;
    }

    static List<Object> tagCounts(State st, Rec s) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object t : s.list("evaluate_tags")) counts.put(String.valueOf(t), 0);
        for (Rec e : st.evaluations.where(e -> e.l("store_id") == s.l("store_id")))
            for (String t : e.s("tags").split(",")) if (!t.isEmpty()) counts.merge(t, 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        counts.forEach((k, v) -> out.add(m("tag_name", k, "tag_count", v)));
        return out;
    }

    private static Object categories(State st, boolean withSecond) {
        List<Object> out = new ArrayList<>();
        for (Rec c : st.categories.all()) {
            Rec row = c.pick("category_id", "category_name", "category_pic");
            if (withSecond) {
                List<Object> sec = new ArrayList<>();
                for (Object o : c.list("list_second"))
                    sec.add(((Rec) o).pick("category_id", "category_name").with("main_id", c.l("category_id")).with("main_name", c.s("category_name")));
                row.put("list_second", sec);
            }
            out.add(row);
        }
        return out;
    }

    private static Object cities(Req r) {
        String q = r.s("search");
        List<Object> hot = new ArrayList<>();
        Map<String, List<Object>> letters = new TreeMap<>();
        for (Rec c : r.st.cities.where(c -> q.isEmpty() || c.s("city").contains(q))) {
            if (c.i("hot") == 1) hot.add(m("city", c.s("city")));
            letters.computeIfAbsent(c.s("letter"), k -> new ArrayList<>()).add(m("city", c.s("city")));
        }
        List<Object> ll = new ArrayList<>();
        letters.forEach((k, v) -> ll.add(m("letter", k, "list_city", v)));
        return m("list_hot", hot, "list_letter", ll);
    }

    /** The city's districts: {name, citycode, districts[{name}]} (streets as districts). */
    private static List<Rec> areas(Req r) {
        String city = r.need("city", "城市").replaceAll("市$", "");
        Rec c = r.st.cities.first(x -> x.s("city").equals(city));
        if (c == null) throw new Fail("暂未开通该城市");
        List<Rec> out = new ArrayList<>();
        for (Object o : c.list("areas")) {
            Rec a = (Rec) o;
            out.add(m("name", a.s("name"), "citycode", c.s("citycode"), "districts", wrap(a.list("streets"), "name")));
        }
        return out;
    }

    private static Object hotStores(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object n : r.st.config.list("hot_search")) out.add(m("store_name", n, "hot_name", n));
        return out;
    }
}
