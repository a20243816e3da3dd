// Stand-in for the app's servers: the in-memory state of one server instance (seed catalogue,
// accounts, tokens, scans, cellars, carts, orders, games) and the JSON views the app reads.
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.text.NumberFormat;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** All data of one server instance, loaded fresh from the seed on creation. */
class Store {
    static final String COOKIE = "session";

    /** An account of the sign-in service. */
    static class Account {
        String uid, password;
        final JsonObject data = J.o("addresses", new JsonArray(), "consents", new JsonObject(), "customFields", new JsonObject());
        final List<String> resetRequests = new ArrayList<>();
        String email() { return J.s(data, "email"); }
        JsonArray addresses() { return J.arr(data, "addresses"); }
    }

    /** An app user (full account or invited guest). */
    static class User {
        String id, type = "email", email, password, username, firstName, lastName, gender = "other", birthdate, avatar;
        String ccuId, invitedToken, panonceau, created, facebookId;
        Integer merchantId;
        JsonObject optins = new JsonObject();
        JsonObject location;
        boolean exportRequested;
        String name() { return username != null ? username : (firstName == null ? "" : firstName); }
        boolean invited() { return "invited".equals(type); }
    }

    /** A scanned bottle of a user; a tasting when tasted, with an optional review. */
    static class Scan {
        String id, userId, image, created, reviewDate, comment;
        Integer wineId, year;
        Double lat, lng;
        Float rating;
        boolean tasted, favorite, expertAsked;
        JsonObject correction;
    }

    /** Bottles of one wine, vintage and size in a user's cellar, tied to a scan. */
    static class CellarItem {
        String id, scanId, userId, created;
        int wineId, capacityId, typeId, quantity;
        Integer year;
        final List<Move> moves = new ArrayList<>();
    }

    /** One cellar movement: bottles in (positive) or out (negative). */
    static class Move {
        int id, quantity;
        String title, currency, notes, created;
        Float price;
        JsonObject source;
    }

    final JsonObject catalog, app, cms;
    final Map<Integer, JsonObject> types = new LinkedHashMap<>(), foods = new LinkedHashMap<>(), capacities = new LinkedHashMap<>(),
            countries = new LinkedHashMap<>(), regions = new LinkedHashMap<>(), docs = new LinkedHashMap<>(), grapes = new HashMap<>(),
            wines = new LinkedHashMap<>(), merchants = new LinkedHashMap<>();
    /** Vintage id → [wine, vintage]. */
    final Map<Integer, JsonObject[]> vintages = new HashMap<>();

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>(), appTokens = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<String[]> follows = new ArrayList<>();
    final Map<String, Scan> scans = new LinkedHashMap<>();
    final Map<String, CellarItem> cellar = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Shop.Cart> carts = new HashMap<>();
    final Map<Integer, Shop.Order> orders = new LinkedHashMap<>();
    final Map<Integer, Games.Game> games = new LinkedHashMap<>();
    final Map<String, Games.Player> players = new HashMap<>();
    private int seq = 1000;

    Store() {
        catalog = load("catalog.json");
        app = load("app.json");
        cms = load("cms.json");
        index(catalog, "types", types); index(catalog, "foods", foods); index(catalog, "capacities", capacities);
        index(catalog, "countries", countries); index(catalog, "regions", regions); index(catalog, "docs", docs);
        index(catalog, "grapes", grapes); index(catalog, "wines", wines); index(app, "merchants", merchants);
        for (JsonObject w : wines.values())
            for (JsonElement v : J.arr(w, "vintages")) vintages.put(J.i(v.getAsJsonObject(), "id"), new JsonObject[]{w, v.getAsJsonObject()});
        for (JsonElement e : J.arr(app, "users")) seedUser(e.getAsJsonObject());
        for (JsonElement e : J.arr(app, "follows")) follows.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
    }

    private static JsonObject load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, name), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void index(JsonObject src, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : J.arr(src, key)) into.put(J.i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    private void seedUser(JsonObject s) {
        User u = new User();
        u.id = J.s(s, "id"); u.email = J.s(s, "email"); u.password = J.s(s, "password"); u.username = J.s(s, "username");
        u.firstName = J.s(s, "first_name"); u.lastName = J.s(s, "last_name"); u.gender = J.s(s, "gender");
        u.birthdate = J.s(s, "birthdate"); u.merchantId = J.i(s, "merchant"); u.panonceau = J.s(s, "panonceau");
        u.created = "2023-09-01T10:00:00+02:00";
        u.optins = J.o("allow_profiling", true, "allow_location", true, "allow_bravilio_email", true, "allow_bravilio_push", true);
        users.put(u.id, u);
        if (Boolean.TRUE.equals(J.b(s, "identity"))) {
            Account a = new Account();
            a.uid = "ciam-" + u.id; a.password = u.password;
            String phone = J.s(s, "phone");
            for (Object[] kv : new Object[][]{{"email", u.email}, {"givenName", u.firstName}, {"familyName", u.lastName}, {"username", u.username},
                    {"nickname", u.username}, {"birthdate", u.birthdate}, {"gender", u.gender}, {"phoneNumber", phone}})
                a.data.addProperty((String) kv[0], (String) kv[1]);
            JsonObject addr = J.obj(s, "address").deepCopy();
            addr.addProperty("id", 1); addr.addProperty("isDefault", true); addr.addProperty("addressType", "delivery");
            addr.addProperty("recipient", u.firstName + " " + u.lastName); addr.addProperty("phoneNumber", phone);
            a.addresses().add(addr);
            a.data.add("consents", J.o("profilage", J.o("granted", true), "mail", J.o("granted", true), "sms", J.o("granted", false)));
            accounts.put(a.uid, a);
            u.ccuId = a.uid;
        }
        for (JsonElement t : J.arr(s, "tastings")) {
            JsonArray ta = t.getAsJsonArray();
            Scan sc = new Scan();
            sc.id = nextId("s"); sc.userId = u.id; sc.wineId = ta.get(0).getAsInt(); sc.year = ta.get(1).getAsInt();
            sc.rating = ta.get(2).getAsFloat(); sc.comment = ta.get(3).getAsString(); sc.reviewDate = ta.get(4).getAsString() + "T19:30:00+02:00";
            sc.created = sc.reviewDate; sc.favorite = ta.get(5).getAsBoolean(); sc.tasted = true;
            sc.image = "{base}/img/wines/" + sc.wineId + ".png";
            scans.put(sc.id, sc);
        }
    }

    String nextId(String prefix) { return prefix + (++seq); }
    int nextInt() { return ++seq; }
    static String now() { return java.time.OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
    static String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    /** The app user a token stands for: app session or invited token, or identity access token. */
    User userForToken(String token) {
        if (token == null) return null;
        String id = appTokens.get(token);
        if (id != null) return users.get(id);
        String uid = accessTokens.get(token);
        if (uid == null) return null;
        return users.values().stream().filter(u -> uid.equals(u.ccuId)).findFirst().orElse(null);
    }

    User userByEmail(String email) {
        if (email == null) return null;
        return users.values().stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    Account accountByEmail(String email) {
        if (email == null) return null;
        return accounts.values().stream().filter(a -> email.trim().equalsIgnoreCase(a.email())).findFirst().orElse(null);
    }

    boolean followsUser(String from, String to) {
        return from != null && follows.stream().anyMatch(f -> f[0].equals(from) && f[1].equals(to));
    }

    List<Scan> scansOf(String userId) {
        return scans.values().stream().filter(s -> s.userId.equals(userId)).toList();
    }

    static String money(double v) { return String.format(Locale.FRANCE, "%.2f €", v); }

    static int age(String birthdate) {
        LocalDate d = parseDate(birthdate);
        return d == null ? -1 : java.time.Period.between(d, LocalDate.now()).getYears();
    }

    static LocalDate parseDate(String s) {
        if (s == null) return null;
        for (String f : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy/MM/dd"}) {
            try { return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s, DateTimeFormatter.ofPattern(f)); }
            catch (RuntimeException ignored) { }
        }
        return null;
    }

    // ---------------------------------------------------------------- catalogue views

    JsonObject typeJson(Integer id) {
        JsonObject t = id == null ? null : types.get(id);
        return t == null ? null : t.deepCopy();
    }

    JsonObject countryJson(Integer id) { return id == null || !countries.containsKey(id) ? null : countries.get(id).deepCopy(); }

    JsonObject regionJson(Integer id) {
        JsonObject r = id == null ? null : regions.get(id);
        if (r == null) return null;
        return J.o("id", id, "name", J.s(r, "name"), "description", J.s(r, "description"),
                "image_url", "{base}/img/regions/" + id + ".png", "country", countryJson(J.i(r, "country_id")));
    }

    JsonObject docJson(Integer id) {
        JsonObject d = id == null ? null : docs.get(id);
        if (d == null) return null;
        return J.o("id", id, "name", J.s(d, "name"), "description", "Appellation " + J.s(d, "name"), "region", regionJson(J.i(d, "region_id")));
    }

    int regionOf(JsonObject wine) { return J.i(docs.get(J.i(wine, "doc")), "region_id"); }
    int countryOf(JsonObject wine) { return J.i(regions.get(regionOf(wine)), "country_id"); }

    /** [average, count] of the ratings all users gave this wine. */
    double[] community(int wineId) {
        double sum = 0; int n = 0;
        for (Scan s : scans.values()) if (s.rating != null && Objects.equals(s.wineId, wineId)) { sum += s.rating; n++; }
        return new double[]{n == 0 ? 0 : Math.round(sum / n * 10) / 10.0, n};
    }

    JsonObject macaronJson(JsonObject wine) {
        JsonArray m = J.arr(wine, "macaron");
        JsonObject t = types.get(J.i(wine, "type"));
        return J.o("fruit_min_label", "Léger", "fruit_max_label", "Fruité", "fruit_level", m.get(0).getAsFloat(),
                "character_min_label", "Souple", "character_max_label", "Charpenté", "character_level", m.get(1).getAsFloat(),
                "hex_color_code", J.s(J.obj(t, "color"), "background"), "slugName", J.s(t, "slug"));
    }

    boolean onSale(JsonObject wine) {
        for (JsonElement v : J.arr(wine, "vintages")) if (J.arr(v.getAsJsonObject(), "offers").size() > 0) return true;
        return false;
    }

    /** The app's Wine shape. */
    JsonObject wineJson(JsonObject w) {
        int id = J.i(w, "id");
        double[] c = community(id);
        return J.o("id", id, "name", J.s(w, "name"), "description", J.s(w, "description"), "type", typeJson(J.i(w, "type")),
                "community", J.o("rating", c[1] == 0 ? null : c[0], "count", (int) c[1]),
                "winery", J.o("id", id, "name", J.s(w, "winery"), "viticulture", J.o("name", J.s(w, "viticulture"))),
                "region", regionJson(regionOf(w)), "doc", docJson(J.i(w, "doc")), "country", countryJson(countryOf(w)),
                "image", "{base}/img/wines/" + id + ".png", "available_sale", onSale(w), "macaron", macaronJson(w),
                "alcohol_level", J.d(w, "alcohol"), "sweetness", J.o("label", J.s(w, "sweetness")));
    }

    JsonObject vintageOf(JsonObject wine, Integer year) {
        for (JsonElement v : J.arr(wine, "vintages")) if (Objects.equals(J.i(v.getAsJsonObject(), "year"), year)) return v.getAsJsonObject();
        return null;
    }

    private static final Map<String, String> VISUAL = Map.of("rouge", "Robe rubis profond", "blanc", "Robe or pâle, reflets verts",
            "rose", "Robe pétale de rose", "effervescent", "Robe or clair, bulles fines");

    /** The app's Vintage shape for a wine and year (id null when the catalogue lacks that year). */
    JsonObject vintageJson(JsonObject wine, Integer year) {
        JsonObject v = vintageOf(wine, year);
        JsonArray fp = new JsonArray();
        for (JsonElement f : J.arr(wine, "foods")) fp.add(foods.get(f.getAsInt()).deepCopy());
        JsonArray gr = new JsonArray();
        for (JsonElement g : J.arr(wine, "grapes"))
            gr.add(J.o("id", g.getAsJsonArray().get(0).getAsInt(), "name", J.s(grapes.get(g.getAsJsonArray().get(0).getAsInt()), "name"),
                    "distribution", g.getAsJsonArray().get(1).getAsInt()));
        String vit = J.s(wine, "viticulture");
        JsonObject o = J.o("id", v == null ? null : J.i(v, "id"), "year", year,
                "bio", "Biologique".equals(vit) || "Biodynamique".equals(vit) ? 1 : 0,
                "food_pairing", fp, "grapes", gr, "wine", wineJson(wine), "alcohol_level", J.d(wine, "alcohol"));
        if (v != null) {
            o.add("tasting_description", J.o("visual", VISUAL.get(J.s(types.get(J.i(wine, "type")), "slug")), "nose", J.s(v, "nose"), "taste", J.s(v, "taste")));
            o.addProperty("aging_potential_from_year", J.arr(v, "age").get(0).getAsInt());
            o.addProperty("aging_potential_to_year", J.arr(v, "age").get(1).getAsInt());
            o.addProperty("peak_year", J.i(v, "peak"));
            o.addProperty("service_temperature_from", J.arr(v, "temp").get(0).getAsInt());
            o.addProperty("service_temperature_to", J.arr(v, "temp").get(1).getAsInt());
        }
        return o;
    }

    /** Shipping choices of an offer; apiData names the merchant when given. */
    JsonArray shippingTypes(Integer merchantId) {
        JsonObject m = merchantId == null ? null : merchants.get(merchantId);
        Double home = m == null ? null : J.d(m, "home_price");
        return J.a(List.of(
                J.o("shipping_type", Shop.HOME, "title", "Livraison à domicile", "price_text", home == null ? "Selon le vendeur" : money(home),
                        "merchant_name", m == null ? null : J.s(m, "name"), "merchant_gtc_url", m == null ? null : "{base}/site/cgv/" + merchantId,
                        "api_data", J.o("shipping_type", Shop.HOME, "merchant_id", merchantId), "delivery", "Livré sous 3 à 5 jours ouvrés"),
                J.o("shipping_type", Shop.PICKUP, "title", "Retrait en magasin", "price_text", "Gratuit",
                        "merchant_name", m == null ? null : J.s(m, "name"), "merchant_gtc_url", m == null ? null : "{base}/site/cgv/" + merchantId,
                        "api_data", J.o("shipping_type", Shop.PICKUP, "merchant_id", merchantId), "pickup", "Prêt sous 2 heures")));
    }

    JsonObject capacityLabel(int capId) {
        JsonObject c = capacities.get(capId);
        int vol = J.i(c, "volume");
        String label = (vol < 1000 ? NumberFormat.getInstance(Locale.FRANCE).format(vol / 10.0) + "cl" : NumberFormat.getInstance(Locale.FRANCE).format(vol / 1000.0) + "L");
        return J.o("capacity_id", capId, "capacity_label", J.s(c, "name"), "capacity_volume", vol, "capacity_volume_label", label);
    }

    /** One merchant's offer in the app's sale Merchant shape. */
    JsonObject offerJson(JsonObject wine, JsonObject offer) {
        int mid = J.i(offer, "merchant");
        JsonObject m = merchants.get(mid);
        double price = J.d(offer, "price");
        Double regular = J.d(offer, "regular");
        int vol = J.i(capacities.get(J.i(offer, "capacity")), "volume");
        return J.o("merchant_id", mid, "merchant_external_id", J.s(m, "external_id"), "merchant_name", J.s(m, "name"),
                "merchant_message", J.s(m, "message"), "merchant_cgv_url", "{base}/site/cgv/" + mid, "price", price,
                "price_per_liter", Math.round(price * 1000.0 / vol * 100) / 100.0, "price_regular", regular,
                "price_regular_text", regular == null ? null : "Au lieu de " + money(regular), "promo_title", J.s(offer, "promo"),
                "promo_text1", J.s(offer, "promo"), "price_currency_code", "EUR", "EAN", J.s(offer, "ean"),
                "alcohol_level", J.d(wine, "alcohol"), "image_urls", List.of("{base}/img/wines/" + J.i(wine, "id") + ".png"),
                "shipping_type", J.o("delivery", true, "shop_pickup", true));
    }

    /** Sales of a wine, one per vintage with offers, the given year first. */
    JsonArray salesJson(JsonObject wine, Integer firstYear) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ve : J.arr(wine, "vintages")) {
            JsonObject v = ve.getAsJsonObject();
            Map<Integer, JsonObject> caps = new LinkedHashMap<>();
            for (JsonElement oe : J.arr(v, "offers")) {
                JsonObject offer = oe.getAsJsonObject();
                JsonObject cap = caps.computeIfAbsent(J.i(offer, "capacity"), c -> {
                    JsonObject x = capacityLabel(c);
                    x.add("shipping_types", shippingTypes(null));
                    x.add("merchants", new JsonArray());
                    return x;
                });
                cap.getAsJsonArray("merchants").add(offerJson(wine, offer));
            }
            if (caps.isEmpty()) continue;
            JsonObject sale = J.o("vintage_id", J.i(v, "id"), "year", J.i(v, "year"), "capacities", J.a(caps.values()));
            if (Objects.equals(J.i(v, "year"), firstYear)) out.add(0, sale); else out.add(sale);
        }
        return J.a(out);
    }

    JsonObject productJson(JsonObject wine, Integer year) {
        JsonArray sales = salesJson(wine, year);
        return J.o("vintage", vintageJson(wine, year), "sales", sales,
                "sale_texts", sales.size() == 0 ? null : List.of(J.o("icon", "{base}/img/icons/livraison.png", "text", "Livraison ou retrait en magasin")));
    }

    /** Cheapest current offer of a wine: [offer, vintage], or null. */
    JsonObject[] bestOffer(JsonObject wine) {
        JsonObject[] best = null;
        for (JsonElement ve : J.arr(wine, "vintages"))
            for (JsonElement oe : J.arr(ve.getAsJsonObject(), "offers"))
                if (best == null || J.d(oe.getAsJsonObject(), "price") < J.d(best[0], "price"))
                    best = new JsonObject[]{oe.getAsJsonObject(), ve.getAsJsonObject()};
        return best;
    }

    /** A wine as a CMS / search card (the app's Infos shape). */
    JsonObject wineInfos(JsonObject wine) {
        int id = J.i(wine, "id");
        JsonObject t = types.get(J.i(wine, "type"));
        JsonObject[] best = bestOffer(wine);
        JsonObject v = best == null ? J.arr(wine, "vintages").get(0).getAsJsonObject() : best[1];
        double[] c = community(id);
        JsonObject o = J.o("__component", "single.wine", "id", id, "external_wine_id", id, "wine_name", J.s(wine, "name"), "name", J.s(wine, "name"),
                "winery_name", J.s(wine, "winery"), "vintage", J.i(v, "year"), "doc_name", J.s(docs.get(J.i(wine, "doc")), "name"),
                "region_country", J.s(regions.get(regionOf(wine)), "name") + ", " + J.s(countries.get(countryOf(wine)), "name"),
                "wine_color", J.s(J.obj(t, "color"), "background"), "wine_type_description", J.s(t, "short_description"),
                "wine_sweetness", J.s(wine, "sweetness"), "image_url", "{base}/img/wines/" + id + ".png",
                "rating", c[1] == 0 ? null : c[0], "reviews", (int) c[1], "macaron_level", macaronJson(wine));
        if (best != null) {
            JsonObject offer = offerJson(wine, best[0]);
            JsonObject cap = capacityLabel(J.i(best[0], "capacity"));
            o.add("price", offer.get("price"));
            o.add("price_per_liter", offer.get("price_per_liter"));
            if (J.has(offer, "price_regular")) {
                o.add("original_price", offer.get("price_regular"));
                o.add("original_price_text", offer.get("price_regular_text"));
            }
            if (J.has(best[0], "promo")) { o.add("promo_title", best[0].get("promo")); o.add("promo_text1", best[0].get("promo")); }
            o.add("capacity_label", cap.get("capacity_label"));
            o.add("capacity_volume_label", cap.get("capacity_volume_label"));
            o.add("shipping_type", J.o("delivery", true, "shop_pickup", true));
        }
        return o;
    }

    // ---------------------------------------------------------------- people views

    String avatarOf(User u) { return u.avatar != null ? u.avatar : "{base}/img/avatar-defaut.png"; }

    JsonObject profileJson(User u, boolean self) {
        return J.o("user_id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", self ? u.email : null,
                "birthdate", self ? u.birthdate : null, "user_name", u.username, "gender", u.gender, "location", self ? u.location : null,
                "avatar_url", avatarOf(u), "ratings", (int) scansOf(u.id).stream().filter(s -> s.rating != null).count());
    }

    /** A short user for reviews and scans. */
    JsonObject shortUser(User u) {
        if (u == null) return null;
        return J.o("user_id", u.id, "username", u.username, "first_name", u.firstName, "last_name", u.lastName,
                "avatar_url", avatarOf(u), "profile", profileJson(u, false));
    }

    JsonObject accountJson(User u, boolean self) {
        JsonObject m = u.merchantId == null ? null : merchants.get(u.merchantId);
        return J.o("account_type", u.type, "email", self ? u.email : null, "username", u.username, "user_id", u.id,
                "object_id", u.id, "created_date", u.created, "ccu_id", self ? u.ccuId : null,
                "batch_keys", self ? J.o("android_authentication_key", "batch-" + u.id) : null,
                "invited_token", self ? u.invitedToken : null, "lec_panonceau", u.panonceau,
                "last_session", self ? J.o("display_text", "Dernière connexion le " + now().substring(0, 10)) : null,
                "merchant", m == null ? null : J.o("id", u.merchantId, "name", J.s(m, "name")));
    }

    /** Percentage of agreement between two users on wines both rated, or null. */
    Integer compatibility(User a, User b) {
        if (a == null || b == null || a.id.equals(b.id)) return null;
        double diff = 0; int n = 0;
        for (Scan x : scansOf(a.id)) {
            if (x.rating == null) continue;
            for (Scan y : scansOf(b.id)) if (y.rating != null && Objects.equals(x.wineId, y.wineId)) { diff += Math.abs(x.rating - y.rating); n++; }
        }
        return n == 0 ? null : (int) Math.max(0, Math.round(100 - 25 * diff / n));
    }

    /** The app's User shape, seen by viewer (self gets private fields). */
    JsonObject userJson(User u, User viewer) {
        boolean self = viewer != null && viewer.id.equals(u.id);
        List<Scan> mine = scansOf(u.id);
        JsonObject m = u.merchantId == null ? null : merchants.get(u.merchantId);
        Integer compat = compatibility(viewer, u);
        return J.o("user_id", u.id, "email", self ? u.email : null, "username", u.username, "first_name", u.firstName,
                "last_name", u.lastName, "gender", u.gender, "avatar_url", avatarOf(u), "profile", profileJson(u, self),
                "account", accountJson(u, self), "optins", self ? u.optins : null,
                "followers", (int) follows.stream().filter(f -> f[1].equals(u.id)).count(),
                "followed", (int) follows.stream().filter(f -> f[0].equals(u.id)).count(),
                "following", viewer != null && followsUser(viewer.id, u.id), "is_followed", viewer != null && followsUser(u.id, viewer.id),
                "ratings", (int) mine.stream().filter(s -> s.rating != null).count(),
                "tasting_count", (int) mine.stream().filter(s -> s.tasted).count(),
                "strapi_merchant_ids", m == null ? null : J.arr(m, "strapi_ids"), "has_fidelity", self && u.panonceau != null,
                "compatibility", compat == null ? null : J.o("percent", compat));
    }

    // ---------------------------------------------------------------- scans

    JsonObject reviewJson(Scan s) {
        return J.o("user", shortUser(users.get(s.userId)), "date", s.reviewDate, "rating", s.rating, "comment", s.comment);
    }

    int bottlesOf(String userId, Integer wineId) {
        return cellar.values().stream().filter(c -> c.userId.equals(userId) && Objects.equals(c.wineId, wineId)).mapToInt(c -> c.quantity).sum();
    }

    /** The app's Scan shape, seen by viewer; fromScreen is set only on the answer that creates it. */
    JsonObject scanJson(Scan s, User viewer, String fromScreen) {
        JsonObject wine = s.wineId == null ? null : wines.get(s.wineId);
        boolean own = viewer != null && viewer.id.equals(s.userId);
        boolean canCellar = own && !viewer.invited();
        JsonObject o = J.o("scan_id", s.id, "image", s.image, "created_at", s.created, "private", false,
                "recognition", wine == null ? J.o("statut", "UNRECOGNIZED", "message", "Nous n'avons pas reconnu ce vin")
                        : J.o("statut", "RECOGNIZED", "message", "Vin reconnu"),
                "user", shortUser(users.get(s.userId)), "favorite", s.favorite,
                "location", s.lat == null ? null : J.o("lat", s.lat, "lng", s.lng, "name", ""));
        o.add("displayOptions", J.o("meatballs", J.o("compare", wine != null, "share", wine != null, "edit", own),
                "buttons", J.o("show_tasting", own, "enable_tasting", own && !s.tasted, "tasting_message", s.tasted ? "Dégusté" : "Ajouter à mes dégustations",
                        "show_cellar", own, "enable_cellar", canCellar, "cellar_message", canCellar ? "Ajouter à ma cave" : "Inscrivez-vous pour gérer votre cave",
                        "rating_screen_on_tasting", true)));
        o.add("tasting", J.o("tasted", s.tasted, "message", s.tasted ? "Dégusté le " + (s.reviewDate == null ? s.created : s.reviewDate).substring(0, 10) : null,
                "show_button_taste_cellar", own, "button_taste_enabled", own && !s.tasted, "button_show_rating_screen", own,
                "button_rate_enabled", own, "button_edit_enabled", own && s.tasted,
                "directly_show_rating_screen", own && "SCAN_TASTING".equals(fromScreen) && !s.tasted,
                "directly_show_add_cellar_screen", canCellar && "SCAN_CELLAR".equals(fromScreen), "form_show_wine_infos", wine == null));
        o.add("review", reviewJson(s));
        if (wine == null) return o;
        o.addProperty("header_image_url", "{base}/img/regions/" + regionOf(wine) + ".png");
        Scan latest = scans.values().stream().filter(x -> x.rating != null && x.wineId.equals(s.wineId) && !x.userId.equals(s.userId))
                .max(Comparator.comparing(x -> x.reviewDate)).orElse(null);
        double[] c = community(s.wineId);
        if (latest != null) {
            User lu = users.get(latest.userId);
            o.add("reviews", J.o("avatar", avatarOf(lu), "username", lu.username, "rating", latest.rating, "comment", latest.comment,
                    "date", latest.reviewDate, "comment_count", (int) c[1], "is_comment_pinned", false));
        }
        int bottles = viewer == null ? 0 : bottlesOf(viewer.id, s.wineId);
        o.add("cellar", J.o("vintages", J.o("count", bottles, "message", bottles == 0 ? "Pas encore dans votre cave"
                : bottles + (bottles > 1 ? " bouteilles" : " bouteille") + " dans votre cave", "button_enabled", canCellar)));
        List<JsonObject> others = new ArrayList<>();
        for (Scan x : scansOf(s.userId))
            if (x != s && x.tasted && x.wineId.equals(s.wineId)) {
                JsonObject v = vintageOf(wine, x.year);
                others.add(J.o("scan_id", x.id, "year", x.year, "vintage_id", v == null ? null : J.i(v, "id"), "review", reviewJson(x),
                        "favorite", x.favorite, "date", x.reviewDate));
            }
        o.add("tastings", J.a(others));
        o.addProperty("ingredients", "Raisins, sulfites");
        o.add("product", productJson(wine, s.year));
        return o;
    }

    /** Picks the catalogue wine a label photo shows: a plain stand-in deciding from the bytes' hash. */
    Integer recognize(byte[] image) {
        if (image == null || image.length == 0) return null;
        List<Integer> ids = new ArrayList<>(wines.keySet());
        return ids.get(Math.floorMod(java.util.Arrays.hashCode(image), ids.size()));
    }

    /** Default vintage of a wine: the latest listed. */
    Integer defaultYear(JsonObject wine) {
        JsonArray v = J.arr(wine, "vintages");
        return J.i(v.get(v.size() - 1).getAsJsonObject(), "year");
    }
}
