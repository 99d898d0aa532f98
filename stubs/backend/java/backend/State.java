package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The backend stand-in's in-memory state (tables of records), loaded from the seed file. */
public final class State {

    /** Rows by id, in insertion order; ids are assigned from the highest seen. */
    public static final class Table {
        public final String idKey;
        private final LinkedHashMap<Long, Rec> rows = new LinkedHashMap<>();
        private long next = 1;

        Table(String idKey) { this.idKey = idKey; }

        public Rec get(long id) { return rows.get(id); }

        public Collection<Rec> all() { return rows.values(); }

        public int size() { return rows.size(); }

        public List<Rec> where(Predicate<Rec> p) { return rows.values().stream().filter(p).collect(Collectors.toList()); }

        /** Newest first. */
        public List<Rec> newest(Predicate<Rec> p) {
            List<Rec> l = where(p);
            java.util.Collections.reverse(l);
            return l;
        }

        public Rec first(Predicate<Rec> p) { return rows.values().stream().filter(p).findFirst().orElse(null); }

        public int count(Predicate<Rec> p) { return (int) rows.values().stream().filter(p).count(); }

        public Rec insert(Rec r) {
            long id = r.l(idKey);
            if (id == 0) id = next;
            next = Math.max(next, id + 1);
            Rec out = new Rec();
            out.put(idKey, id);
            out.putAll(r);
            out.put(idKey, id);
            rows.put(id, out);
            return out;
        }

        public boolean remove(long id) { return rows.remove(id) != null; }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();

    public final Table users = t("users", "user_id"), cities = t("cities", "city_id"),
            categories = t("categories", "category_id"), stores = t("stores", "store_id"), goods = t("goods", "goods_id"),
            evaluations = t("evaluations", "evaluate_id"), orders = t("orders", "order_id"), refunds = t("refunds", "refund_id"),
            articles = t("articles", "article_id"), articleComments = t("article_comments", "comment_id"),
            questions = t("questions", "question_id"), answers = t("answers", "answer_id"),
            questionComments = t("question_comments", "comment_id"), likes = t("likes", "like_id"),
            subscribes = t("subscribes", "subscribe_id"), shields = t("shields", "shield_id"), reports = t("reports", "report_id"),
            collects = t("collects", "collect_id"), visits = t("visits", "visit_id"), invoices = t("invoices", "invoice_id"),
            residents = t("residents", "residents_id"), budgets = t("budgets", "budget_id"), integrals = t("integrals", "integral_id"),
            withdrawals = t("withdrawals", "withdrawal_id"), notices = t("notices", "notice_id"),
            feedbacks = t("feedbacks", "feedback_id"), agents = t("agents", "agent_id"), cards = t("cards", "card_id"),
            banks = t("banks", "bank_id"), problems = t("problems", "problem_id"), findCategories = t("find_categories", "category_id"),
            shares = t("shares", "share_id");

    /** Lists and values that are no table: ads, headlines, tags, report types, version... */
    public final Rec config = new Rec();
    /** SMS stand-in: mobile#type -> {code, time, used}; and the last code per mobile. */
    final Map<String, Rec> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    /** Uploaded pictures by path. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private Table t(String name, String idKey) {
        Table t = new Table(idKey);
        tables.put(name, t);
        return t;
    }

    public Table table(String name) { return tables.get(name); }

    static State load(String resource) {
        State s = new State();
        InputStream in = State.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + resource);
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            @SuppressWarnings("deprecation")
            JsonElement root = new JsonParser().parse(r);
            Rec seed = (Rec) plain(root);
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if (e.getKey().equals("config")) s.config.putAll((Rec) e.getValue());
                else if (s.tables.containsKey(e.getKey())) for (Object row : (List<?>) e.getValue()) s.tables.get(e.getKey()).insert((Rec) row);
                else throw new IllegalStateException("unknown seed table " + e.getKey());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    /** JSON to plain values: Rec, ArrayList, String, Long (whole numbers), Double, Boolean. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> k : e.getAsJsonObject().entrySet()) r.put(k.getKey(), plain(k.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String n = p.getAsString();
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }
}
