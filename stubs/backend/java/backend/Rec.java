package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** One record of the backend stand-in's state: a JSON object with typed getters. */
public final class Rec extends LinkedHashMap<String, Object> {

    public String s(String k) {
        Object v = get(k);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    public long l(String k) {
        Object v = get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null || v.toString().isEmpty() ? 0 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int i(String k) { return (int) l(k); }

    public double d(String k) {
        Object v = get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    public List<Object> list(String k) {
        Object v = get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            put(k, v);
        }
        return (List<Object>) v;
    }

    public Rec rec(String k) {
        Object v = get(k);
        if (v instanceof Rec) return (Rec) v;
        Rec r = new Rec();
        put(k, r);
        return r;
    }

    /** A copy holding only the given keys (those present). */
    public Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) if (containsKey(k)) r.put(k, get(k));
        return r;
    }

    public Rec with(String k, Object v) {
        put(k, v);
        return this;
    }
}
