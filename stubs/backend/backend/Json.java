// Stand-in for the app's backend (tests and local runs only): the tiny JSON writer for its answers and
// reader for its seed file (stubs/backend/seed.json). Objects read as Json.M, arrays as ArrayList,
// integers as Integer, other numbers as Double.
package backend;

import java.util.*;

/**
 * Turns maps, collections, numbers, booleans and strings into JSON text through a recursive
 * writer. It parses text back with a recursive-descent reader. Each read call builds its own
 * instance, which holds the input and the cursor p that every private reader method advances. The
 * reader expects well-formed input, and running past the end throws
 * StringIndexOutOfBoundsException.
 */
final class Json {
    /** A JSON object with typed getters; the stand-in keeps all its records in these. */
    static final class M extends LinkedHashMap<String, Object> {
        /**
         * A missing key or a null value gives "", and a value that is not a string gives its
         * toString.
         */
        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
        /**
         * A missing key or a value that is not a number gives 0. The i getter truncates, so 2.9
         * gives 2.
         */
        double d(String k) { return get(k) instanceof Number n ? n.doubleValue() : 0; }
        int i(String k) { return get(k) instanceof Number n ? n.intValue() : 0; }
        /**
         * Only Boolean.TRUE counts, so the string "true" gives false.
         */
        boolean b(String k) { return Boolean.TRUE.equals(get(k)); }
        /**
         * A missing list is created and stored under the key, so later adds to the returned list
         * land in the map.
         */
        @SuppressWarnings("unchecked") List<M> l(String k) { return (List<M>) computeIfAbsent(k, x -> new ArrayList<M>()); }
        M with(Object... kv) { for (int j = 0; j < kv.length; j += 2) put((String) kv[j], kv[j + 1]); return this; }
        /**
         * Rounds the sum to cents: 0.1 + 0.2 is 0.30000000000000004, which becomes 30 after
         * rounding the value times 100, and is stored and returned as 0.3.
         */
        double add(String k, double v) { double r = Math.round((d(k) + v) * 100) / 100.0; put(k, r); return r; }
    }

    static String write(Object v) { StringBuilder b = new StringBuilder(); w(b, v); return b.toString(); }

    /**
     * Map is tested before Collection. Doubles are written rounded to two decimals, with NaN and
     * infinities written as 0 because JSON has no literal for them. Any other type is written as
     * the quoted string of its toString.
     */
    private static void w(StringBuilder b, Object v) {
        if (v == null) b.append("null");
        else if (v instanceof Map<?, ?> m) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) { b.append(sep); str(b, e.getKey().toString()); b.append(':'); w(b, e.getValue()); sep = ","; }
            b.append('}');
        } else if (v instanceof Collection<?> c) {
            b.append('['); String sep = "";
            for (Object o : c) { b.append(sep); w(b, o); sep = ","; }
            b.append(']');
        } else if (v instanceof Double d) b.append(d.isNaN() || d.isInfinite() ? 0 : Math.round(d * 100) / 100.0);
        else if (v instanceof Number || v instanceof Boolean) b.append(v);
        else str(b, v.toString());
    }

    private static void str(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }

    static Object read(String s) { return new Json(s).value(); }

    private final String s; private int p;
    private Json(String s) { this.s = s; }

    /**
     * Moves p past any whitespace but not past the character it returns.
     */
    private char peek() { while (Character.isWhitespace(s.charAt(p))) p++; return s.charAt(p); }

    private Object value() {
        char c = peek();
        if (c == '{') {
            M m = new M(); p++;
            if (peek() == '}') { p++; return m; }
            // The bare p++ skips the colon after the key. After each member, a comma is consumed
            // and the loop continues, and otherwise the next character must be the closing brace.
            do { peek(); String k = string(); peek(); p++; m.put(k, value()); } while (s.charAt(peek() == ',' ? p++ : p) != '}');
            p++; return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); p++;
            if (peek() == ']') { p++; return l; }
            do l.add(value()); while (s.charAt(peek() == ',' ? p++ : p) != ']');
            p++; return l;
        }
        if (c == '"') return string();
        for (String w : new String[]{"true", "false", "null"})
            if (s.startsWith(w, p)) { p += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
        int st = p;
        while (p < s.length() && "+-.eE0123456789".indexOf(s.charAt(p)) >= 0) p++;
        String n = s.substring(st, p);
        // Digits with an optional minus give an Integer, so "12345678901" throws
        // NumberFormatException. Text such as "4.0" or "1e3" gives a Double.
        return n.matches("-?\\d+") ? (Object) Integer.valueOf(n) : Double.valueOf(n);
    }

    private String string() {
        StringBuilder b = new StringBuilder(); p++;
        // Enters with p on the opening quote and leaves p just past the closing one.
        for (char c; (c = s.charAt(p++)) != '"'; ) {
            if (c != '\\') { b.append(c); continue; }
            c = s.charAt(p++);
            b.append(switch (c) {
                case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f';
                // The default case yields an escaped quote, backslash or slash as the character
                // itself.
                case 'u' -> { p += 4; yield (char) Integer.parseInt(s.substring(p - 4, p), 16); }
                default -> c;
            });
        }
        return b.toString();
    }
}
