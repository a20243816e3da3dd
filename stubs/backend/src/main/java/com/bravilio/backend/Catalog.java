// Stand-in for the app's servers: configuration, wine search and reference lists, the CMS pages
// and the instant food-and-taste guide.
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bravilio.backend.Backend.Raw;
import com.bravilio.backend.Backend.Req;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.bravilio.backend.Backend.fail;

/** Routes for config, the site's pages, search, CMS and the instant guide. */
final class Catalog {
    private Catalog() { }

    static final Pattern INDEXED = Pattern.compile("(.+)\\[\\d+]");

    static void routes(Backend b) {
        Store st = b.store;
        b.on("GET", "/api/config/all", r -> configAll(st, r.q("user_lec_panonceau")));
        b.on("GET", "/site(?:/(.*?))?/?", r -> {
            // A site page: the title of its path in the seed, or of its nearest folder there (cgv/1 → cgv).
            JsonObject pages = J.obj(st.app, "site_pages");
            String p = r.g(0) == null ? "" : r.g(0);
            while (!J.has(pages, p) && p.contains("/")) p = p.substring(0, p.lastIndexOf('/'));
            if (!J.has(pages, p)) throw fail(404, "not_found", "Page introuvable");
            return Raw.html(Shop.page(J.s(pages, p), ""));
        });
        b.on("GET", "/api/search/filters", r -> J.o("items", filters(st), "sort_by", filter(st, J.obj(st.app, "sort"))));
        b.on("GET", "/api/search/wines", r -> {
            List<JsonObject> found = search(st, r, true);
            JsonObject page = J.page(found.stream().map(st::wineInfos).toList(), r.qi("page", 1), r.qi("pageSize", 10), "pageSize", "rowCount");
            page.remove("pageSize");
            page.addProperty("list_name", r.q("list_name") == null || r.q("list_name").isBlank() ? "Résultats" : r.q("list_name"));
            page.addProperty("attribution_token", Integer.toHexString(Objects.hash(r.query.toString())));
            return page;
        });
        b.on("GET", "/api/search/v4/wines/sections", r -> {
            List<JsonObject> found = search(st, r, false);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : st.types.values()) {
                long n = found.stream().filter(w -> J.i(w, "type").equals(J.i(t, "id"))).count();
                if (n > 0) items.add(J.o("id", J.i(t, "id"), "slug", J.s(t, "slug"), "name", J.s(t, "description"), "count", (int) n));
            }
            return J.o("items", items, "rowCount", found.size(), "message", found(found.size()), "too_many_results", found.size() > 100);
        });
        b.on("GET", "/api/search/v4/wines/section/([^/]+)", r -> {
            List<JsonObject> found = search(st, r, false).stream()
                    .filter(w -> r.g(0).equals(J.s(st.types.get(J.i(w, "type")), "slug"))).toList();
            return v4(st, r, found);
        });
        b.on("GET", "/api/search/v4/wines", r -> v4(st, r, search(st, r, false)));
        b.on("GET", "/api/wine/(country|region|doc)/?([^/]*)", r -> {
            String q = norm(r.g(1) == null ? "" : r.g(1));
            Map<Integer, JsonObject> src = r.g(0).equals("country") ? st.countries : r.g(0).equals("region") ? st.regions : st.docs;
            List<JsonObject> items = new ArrayList<>();
            for (Integer id : src.keySet()) {
                if (!norm(J.s(src.get(id), "name")).contains(q)) continue;
                items.add(r.g(0).equals("country") ? st.countryJson(id) : r.g(0).equals("region") ? st.regionJson(id) : st.docJson(id));
            }
            JsonObject page = J.page(items, r.qi("page", 1), Math.max(1, r.qi("pageSize", 20)), "pageSize", "rowCount");
            page.remove("pageSize"); page.remove("rowCount");
            return page;
        });
        b.on("GET", "/cms/home-page", r -> J.o("data", home(st)));
        b.on("GET", "/cms/shop-page", r -> J.o("data", shopPage(st, r)));
        b.on("GET", "/api/instant/config/all", r -> {
            instant(r);
            JsonObject shop = Shop.shopByPanonceau(st, r.q("user_lec_panonceau"));
            List<JsonObject> foods = new ArrayList<>();
            for (JsonObject f : st.foods.values()) foods.add(J.o("id", J.i(f, "id"), "name", J.s(f, "name"), "url", J.s(f, "url")));
            List<JsonObject> types = new ArrayList<>();
            for (JsonElement e : J.arr(st.app, "guide_types")) {
                JsonObject g = e.getAsJsonObject(), t = st.types.get(J.i(g, "id"));
                types.add(J.o("id", J.i(g, "id"), "url_image", "{base}/img/guide/" + J.s(t, "slug") + ".png", "title", J.s(t, "description"),
                        "url_macaron", "{base}/img/guide/macaron-" + J.s(t, "slug") + ".png", "cursor_color", J.s(g, "cursor_color"),
                        "in_food", J.b(g, "in_food"), "in_taste", J.b(g, "in_taste"), "color", J.obj(t, "color")));
            }
            return J.o("wine", J.o("foods", foods, "types", types), "merchant_id", shop == null ? null : J.i(shop, "merchant"));
        });
        b.on("GET", "/api/instant/guide/(proposal|doc)", r -> {
            instant(r);
            return guide(st, r, r.g(0).equals("proposal"));
        });
    }

    /** The instant endpoints accept any non-empty app token header. */
    static void instant(Req r) {
        String t = r.header("X-Instant-App-Token");
        if (t == null || t.isBlank()) throw fail(401, "unauthorized", "Jeton d'application manquant");
    }

    static JsonObject configAll(Store st, String panonceau) {
        JsonObject config = J.obj(st.app, "config").deepCopy();
        JsonObject shop = Shop.shopByPanonceau(st, panonceau);
        String msg = J.s(st.app, "cart_top_message");
        if (shop != null) msg = J.s(st.merchants.get(J.i(shop, "merchant")), "name") + " : " + msg.substring(0, 1).toLowerCase(Locale.ROOT) + msg.substring(1);
        List<JsonObject> caps = new ArrayList<>(st.capacities.values());
        return J.o("config", config, "locales", J.o("review_rating_texts", config.get("review_rating_texts"), "cart_top_message", msg),
                "wine", J.o("types", J.a(st.types.values()), "foods", J.a(st.foods.values()), "capacities", J.a(caps)),
                "cellar", J.o("sources", J.arr(st.app, "cellar_sources")));
    }

    static List<JsonObject> filters(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : J.arr(st.app, "filters")) out.add(filter(st, e.getAsJsonObject()));
        return out;
    }

    /** A search Filter with its tags (named lists come from the catalogue). */
    static JsonObject filter(Store st, JsonObject f) {
        JsonObject o = f.deepCopy();
        JsonArray tags = new JsonArray();
        if (f.get("tags").isJsonPrimitive()) {
            String kind = J.s(f, "tags");
            Map<Integer, JsonObject> src = kind.equals("types") ? st.types : kind.equals("foods") ? st.foods : st.regions;
            for (JsonObject x : src.values())
                tags.add(J.o("id", J.i(x, "id"), "name", kind.equals("types") ? J.s(x, "short_description") : J.s(x, "name"),
                        "hex_color", kind.equals("types") ? J.s(J.obj(x, "color"), "background") : "7A1F3D", "url", J.s(x, "url")));
        } else for (JsonElement t : J.arr(f, "tags"))
            tags.add(J.o("id", J.i(t.getAsJsonObject(), "id"), "name", J.s(t.getAsJsonObject(), "name"), "hex_color", "7A1F3D"));
        o.add("tags", tags);
        return o;
    }

    static String norm(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** Every searchable word of a wine. */
    static String haystack(Store st, JsonObject w) {
        StringBuilder sb = new StringBuilder();
        sb.append(J.s(w, "name")).append(' ').append(J.s(w, "winery")).append(' ').append(J.s(st.docs.get(J.i(w, "doc")), "name"))
                .append(' ').append(J.s(st.regions.get(st.regionOf(w)), "name")).append(' ').append(J.s(st.countries.get(st.countryOf(w)), "name"))
                .append(' ').append(J.s(st.types.get(J.i(w, "type")), "description"));
        for (JsonElement g : J.arr(w, "grapes")) sb.append(' ').append(J.s(st.grapes.get(g.getAsJsonArray().get(0).getAsInt()), "name"));
        for (JsonElement v : J.arr(w, "vintages")) sb.append(' ').append(J.i(v.getAsJsonObject(), "year"));
        return norm(sb.toString());
    }

    static double price(Store st, JsonObject w) {
        JsonObject[] best = st.bestOffer(w);
        return best == null ? Double.MAX_VALUE : J.d(best[0], "price");
    }

    /** Wines matching the request's terms, list, tag selections and availability, sorted. */
    static List<JsonObject> search(Store st, Req r, boolean withSelections) {
        Map<String, Set<Integer>> sel = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            Matcher m = INDEXED.matcher(e.getKey());
            String key = m.matches() ? m.group(1) : e.getKey();
            if (!withSelections && m.matches()) continue;
            for (String v : e.getValue()) {
                try { sel.computeIfAbsent(key, k -> new HashSet<>()).add(Integer.parseInt(v.trim())); } catch (NumberFormatException ignored) { }
            }
        }
        String[] words = norm(r.q("terms")).split("\\s+");
        boolean onlyAvailable = r.qb("only_available");
        JsonArray priceTags = J.arr(J.arr(st.app, "filters").get(3).getAsJsonObject(), "tags");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.wines.values()) {
            String hay = haystack(st, w);
            boolean ok = true;
            for (String word : words) if (!word.isEmpty() && !hay.contains(word)) ok = false;
            if (onlyAvailable && !st.onSale(w)) ok = false;
            if (withSelections) {
                ok &= in(sel.get("wine_type"), J.i(w, "type")) && in(sel.get("region"), st.regionOf(w));
                Set<Integer> fs = sel.get("food");
                if (fs != null) {
                    boolean any = false;
                    for (JsonElement f : J.arr(w, "foods")) any |= fs.contains(f.getAsInt());
                    ok &= any;
                }
                Set<Integer> ps = sel.get("price");
                if (ps != null) {
                    double p = price(st, w);
                    boolean any = false;
                    for (JsonElement t : priceTags) {
                        JsonObject tag = t.getAsJsonObject();
                        if (!ps.contains(J.i(tag, "id"))) continue;
                        Double min = J.d(tag, "min"), max = J.d(tag, "max");
                        any |= p != Double.MAX_VALUE && (min == null || p >= min) && (max == null || p < max);
                    }
                    ok &= any;
                }
            }
            if (ok) out.add(w);
        }
        Set<Integer> sort = sel.getOrDefault("sort_by", Set.of(1));
        Comparator<JsonObject> cmp = Comparator.comparing(w -> J.s(w, "name"));
        if (sort.contains(2)) cmp = Comparator.comparingDouble((JsonObject w) -> price(st, w));
        else if (sort.contains(3)) cmp = Comparator.comparingDouble((JsonObject w) -> price(st, w) == Double.MAX_VALUE ? 0 : -price(st, w));
        else if (sort.contains(4)) cmp = Comparator.comparingDouble((JsonObject w) -> -st.community(J.i(w, "id"))[0]);
        else if (words.length > 0 && !words[0].isEmpty())
            cmp = Comparator.comparingInt((JsonObject w) -> norm(J.s(w, "name")).contains(words[0]) ? 0 : 1).thenComparing(w -> J.s(w, "name"));
        out.sort(cmp);
        return out;
    }

    private static boolean in(Set<Integer> wanted, Integer v) { return wanted == null || wanted.contains(v); }

    static String found(int n) { return n == 0 ? "Aucun vin ne correspond à votre recherche" : n + " vins trouvés"; }

    static JsonObject v4(Store st, Req r, List<JsonObject> found) {
        JsonObject page = J.page(found.stream().map(st::wineJson).toList(), r.qi("page", 1), r.qi("pageSize", 10), "pageSize", "rowCount");
        page.remove("pageSize");
        page.addProperty("message", found(found.size()));
        page.addProperty("too_many_results", found.size() > 100);
        return page;
    }

    /** Fills every CMS object naming a catalogue wine with that wine's current card. */
    static JsonElement fill(Store st, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(fill(st, x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        JsonObject o = e.getAsJsonObject();
        Integer wid = J.i(o, "external_wine_id");
        if (wid != null && st.wines.containsKey(wid)) {
            JsonObject card = st.wineInfos(st.wines.get(wid));
            for (String k : card.keySet()) if (!k.equals("id") && !k.equals("__component")) out.add(k, card.get(k));
        }
        for (String k : o.keySet()) out.add(k, fill(st, o.get(k)));
        return out;
    }

    static JsonObject home(Store st) {
        JsonArray comps = new JsonArray();
        for (JsonElement c : J.arr(J.obj(st.cms, "home"), "dynamic_components"))
            if (!Boolean.FALSE.equals(J.b(c.getAsJsonObject(), "is_enabled"))) comps.add(fill(st, c));
        return J.o("dynamic_components", comps);
    }

    /** Shop page: global elements plus those owned by the requested CMS owner ids. */
    static JsonObject shopPage(Store st, Req r) {
        Set<Integer> owners = new HashSet<>();
        Integer mid = r.qi("merchant_id", null);
        if (mid != null && st.merchants.containsKey(mid))
            for (JsonElement e : J.arr(st.merchants.get(mid), "strapi_ids")) owners.add(e.getAsInt());
        for (Map.Entry<String, List<String>> e : r.query.entrySet())
            if (e.getKey().contains("[filters][owner]")) for (String v : e.getValue()) owners.add(Integer.parseInt(v.trim()));
        boolean instant = r.qb("is_instant");
        JsonObject out = new JsonObject();
        JsonObject shop = J.obj(st.cms, "shop");
        for (String key : shop.keySet()) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : shop.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                Integer owner = J.i(o, "owner");
                if (owner != null && !owners.contains(owner)) continue;
                if (instant && !Boolean.TRUE.equals(J.b(o, "instant"))) continue;
                kept.add(fill(st, o));
            }
            out.add(key, kept);
        }
        return out;
    }

    static JsonObject typeColor(Store st, int typeId) {
        JsonObject t = st.types.get(typeId);
        return J.o("id", typeId, "description", J.s(t, "description"), "short_description", J.s(t, "short_description"),
                "slugName", J.s(t, "slug"), "color", J.obj(t, "color"));
    }

    static List<String> foodUrls(Store st, JsonObject w) {
        List<String> out = new ArrayList<>();
        for (JsonElement f : J.arr(w, "foods")) out.add(J.s(st.foods.get(f.getAsInt()), "url"));
        return out;
    }

    /** Guide answer: appellations and wines for a wine type, a dish or a taste position. */
    static JsonObject guide(Store st, Req r, boolean withWines) {
        Integer type = r.qi("wine_type_id", null), food = r.qi("food_id", null);
        Integer fruit = r.qi("fruit_position", null), character = r.qi("character_position", null);
        JsonObject shop = Shop.shopByPanonceau(st, r.q("user_lec_panonceau"));
        Integer merchant = shop == null ? null : J.i(shop, "merchant");
        List<JsonObject> wines = new ArrayList<>();
        for (JsonObject w : st.wines.values()) {
            if (type != null && !type.equals(J.i(w, "type"))) continue;
            if (food != null) {
                boolean any = false;
                for (JsonElement f : J.arr(w, "foods")) any |= f.getAsInt() == food;
                if (!any) continue;
            }
            wines.add(w);
        }
        Comparator<JsonObject> cmp = Comparator.comparingDouble(w -> {
            JsonArray m = J.arr(w, "macaron");
            double df = fruit == null ? 0 : m.get(0).getAsDouble() - 25.0 * (fruit - 1);
            double dc = character == null ? 0 : m.get(1).getAsDouble() - 25.0 * (character - 1);
            return Math.sqrt(df * df + dc * dc);
        });
        if (merchant != null) cmp = Comparator.comparing((JsonObject w) -> !soldBy(w, merchant)).thenComparing(cmp);
        wines.sort(cmp);
        List<JsonObject> items = new ArrayList<>();
        Set<Integer> seenDocs = new LinkedHashSet<>();
        for (JsonObject w : wines) if (seenDocs.size() < 3) seenDocs.add(J.i(w, "doc"));
        if (!seenDocs.isEmpty()) items.add(J.o("type", "separator", "content", J.o("text", "Les appellations conseillées")));
        for (Integer d : seenDocs) {
            JsonObject w = wines.stream().filter(x -> d.equals(J.i(x, "doc"))).findFirst().orElseThrow();
            JsonArray m = J.arr(w, "macaron");
            int region = st.regionOf(w);
            items.add(J.o("type", "guidedoc", "content", J.o("type", typeColor(st, J.i(w, "type")), "doc_name", J.s(st.docs.get(d), "name"),
                    "food_pairing_urls", foodUrls(st, w), "banner_region_url", "{base}/img/regions/" + region + ".png",
                    "macaron", J.o("url", "{base}/img/guide/macaron.png", "color", J.s(J.obj(st.types.get(J.i(w, "type")), "color"), "background"),
                            "position_top", (int) Math.round(m.get(0).getAsDouble() / 25) + 1, "position_bottom", (int) Math.round(m.get(1).getAsDouble() / 25) + 1))));
        }
        if (withWines && !wines.isEmpty()) {
            items.add(J.o("type", "separator", "content", J.o("text", "Nos vins conseillés")));
            for (JsonObject w : wines.subList(0, Math.min(6, wines.size()))) {
                int id = J.i(w, "id");
                items.add(J.o("type", "wine", "content", J.o("id", id, "name", J.s(w, "name"), "type", typeColor(st, J.i(w, "type")),
                        "banner_region_url", "{base}/img/regions/" + st.regionOf(w) + ".png", "food_pairing_urls", foodUrls(st, w),
                        "winery", J.o("id", id, "name", J.s(w, "winery")), "doc", J.o("id", J.i(w, "doc"), "name", J.s(st.docs.get(J.i(w, "doc")), "name")),
                        "image", "{base}/img/wines/" + id + ".png")));
            }
        }
        return J.o("items", items);
    }

    static boolean soldBy(JsonObject w, int merchant) {
        for (JsonElement v : J.arr(w, "vintages"))
            for (JsonElement o : J.arr(v.getAsJsonObject(), "offers")) if (J.i(o.getAsJsonObject(), "merchant") == merchant) return true;
        return false;
    }
}
