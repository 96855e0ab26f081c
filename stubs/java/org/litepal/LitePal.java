// Stand-in for LitePal (org.litepal), an ORM no registry serves. No main-version screen uses it, so this keeps
// the saved rows in memory only (per model class, for the life of the process). Conditions are LitePal's
// "column op ?" terms joined by "and" (op one of = != < <= > >=); a term may hold a literal instead of "?".
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static final Map<Class<?>, List<LitePalSupport>> TABLES = new HashMap<>();
    private static final Pattern TERM = Pattern.compile("(\\w+)\\s*(<=|>=|!=|<>|=|<|>)\\s*(.+?)");

    public static void initialize(Context context) {}

    public static synchronized void store(LitePalSupport row) {
        List<LitePalSupport> table = table(row.getClass());
        if (!table.contains(row)) table.add(row);
    }

    public static synchronized boolean remove(LitePalSupport row) {
        return table(row.getClass()).remove(row);
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return select(modelClass, new String[0]);
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        int n = 0;
        for (Iterator<LitePalSupport> it = table(modelClass).iterator(); it.hasNext(); ) {
            if (matches(it.next(), conditions)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        int n = 0;
        for (LitePalSupport row : table(modelClass)) {
            if (!matches(row, conditions)) continue;
            for (String key : values.keySet()) {
                Field f = field(row.getClass(), key);
                if (f != null) set(row, f, values.getAsString(key));
            }
            n++;
        }
        return n;
    }

    public static final class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            synchronized (LitePal.class) {
                return select(modelClass, conditions);
            }
        }
    }

    private static List<LitePalSupport> table(Class<?> c) {
        List<LitePalSupport> t = TABLES.get(c);
        if (t == null) TABLES.put(c, t = new ArrayList<>());
        return t;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> select(Class<T> modelClass, String[] conditions) {
        List<T> out = new ArrayList<>();
        for (LitePalSupport row : table(modelClass)) {
            if (matches(row, conditions)) out.add((T) row);
        }
        return out;
    }

    private static boolean matches(Object row, String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null) return true;
        int arg = 1;
        for (String term : conditions[0].split("(?i)\\s+and\\s+")) {
            Matcher m = TERM.matcher(term.trim());
            // A term outside this small grammar (or, like, in, brackets, functions) fails every
            // row, so the query finds, updates or deletes nothing. LitePal passes the whole
            // condition to SQLite as the where clause.
            if (!m.matches()) return false;
            String want = "?".equals(m.group(3)) ? conditions[arg++] : m.group(3).replaceAll("^'|'$", "");
            Field f = field(row.getClass(), m.group(1));
            Object have = null;
            try {
                if (f != null) have = f.get(row);
            } catch (IllegalAccessException ignored) {
            }
            if (!compare(have == null ? null : String.valueOf(have), m.group(2), want)) return false;
        }
        return true;
    }

    private static boolean compare(String have, String op, String want) {
        if (have == null || want == null) return "!=".equals(op) ? have != want : have == null && want == null;
        int c;
        try {
            c = Double.compare(Double.parseDouble(have), Double.parseDouble(want));
        } catch (NumberFormatException e) {
            c = have.compareTo(want);
        }
        switch (op) {
            case "=": return c == 0;
            case "!=": case "<>": return c != 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            case ">=": return c >= 0;
            default: return false;
        }
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static void set(Object row, Field f, String v) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) f.set(row, Integer.valueOf(v));
            else if (t == long.class || t == Long.class) f.set(row, Long.valueOf(v));
            else if (t == double.class || t == Double.class) f.set(row, Double.valueOf(v));
            else if (t == float.class || t == Float.class) f.set(row, Float.valueOf(v));
            else if (t == boolean.class || t == Boolean.class) f.set(row, Boolean.valueOf(v) || "1".equals(v));
            else f.set(row, v);
        } catch (Exception ignored) {
        }
    }
}
