// Stand-in for the app's servers: small JSON helpers used to build the answers.
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;

/** Builds and reads Gson trees with few words. */
final class J {
    private J() { }

    /** Object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return a(c);
        return Backend.GSON.toJsonTree(v);
    }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
    static String s(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null; }
    static Integer i(JsonObject o, String k) {
        try { return has(o, k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsInt() : null; } catch (NumberFormatException e) { return null; }
    }
    static Double d(JsonObject o, String k) {
        try { return has(o, k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsDouble() : null; } catch (NumberFormatException e) { return null; }
    }
    static Boolean b(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsBoolean() : null; }
    static JsonObject obj(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }
    static JsonArray arr(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

    /** A page of items with the counts the app's wrappers read. */
    static JsonObject page(java.util.List<? extends JsonElement> all, int page, int size, String sizeKey, String totalKey) {
        int p = Math.max(page, 1);
        int from = Math.min((p - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return o("items", a(all.subList(from, to)), "page", p, "pageCount", (all.size() + size - 1) / size,
                sizeKey, size, totalKey, all.size());
    }
}
