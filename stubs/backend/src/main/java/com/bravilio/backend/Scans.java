// Stand-in for the app's servers: label scans (recognition is a plain stand-in), product pages,
// reviews, tastings and their stats, the cellar and its movements, the community feed and the
// instant scans.
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bravilio.backend.Backend.Req;
import com.bravilio.backend.Store.CellarItem;
import com.bravilio.backend.Store.Move;
import com.bravilio.backend.Store.Scan;
import com.bravilio.backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static com.bravilio.backend.Backend.fail;

/** Routes for scans, tastings, cellar, community and instant scans. */
final class Scans {
    private Scans() { }

    static void routes(Backend b) {
        Store st = b.store;
        b.on("PUT", "/api/scan", r -> {
            User u = r.user();
            Scan s = fromUpload(st, r, u.id);
            return st.scanJson(s, u, r.q("from_screen"));
        });
        b.on("PUT", "/api/scan/wine/([^/]+)", r -> {
            User u = r.user();
            Scan s = fromWine(st, r, u.id, r.q("use_real_vintage") == null || r.qb("use_real_vintage"));
            return st.scanJson(s, u, r.q("from_screen"));
        });
        b.on("GET", "/api/scan/([^/]+)", r -> st.scanJson(scan(st, r.g(0)), r.user(), null));
        b.on("PATCH", "/api/scan/([^/]+)", r -> {
            User u = r.user();
            Scan s = owned(st, r.g(0), u);
            JsonObject p = r.json();
            JsonObject tasting = J.obj(p, "tasting"), review = J.obj(p, "review");
            Double rating = J.d(review, "rating");
            if (rating != null && (rating < 0 || rating > 10)) throw fail(400, "rating_invalid", "La note doit être comprise entre 0 et 10");
            if (tasting != null && J.b(tasting, "tasted") != null) s.tasted = J.b(tasting, "tasted");
            String comment = J.s(review, "comment");
            Float newRating = rating == null ? null : rating.floatValue();
            if (!Objects.equals(newRating, s.rating) || !Objects.equals(comment, s.comment)) s.reviewDate = Store.now();
            s.rating = newRating;
            s.comment = comment == null || comment.isBlank() ? null : comment;
            if (s.rating != null || s.comment != null) s.tasted = true;
            if (J.b(p, "favorite") != null) s.favorite = J.b(p, "favorite");
            Integer year = J.i(J.obj(J.obj(p, "product"), "vintage"), "year");
            if (year != null && year > 0) s.year = year;
            if (s.tasted && s.reviewDate == null) s.reviewDate = Store.now();
            return st.scanJson(s, u, null);
        });
        b.on("POST", "/api/scan/([^/]+)/edit", r -> {
            User u = r.user();
            Scan s = owned(st, r.g(0), u);
            JsonObject p = r.json();
            s.correction = p;
            String name = Catalog.norm(J.s(p, "wine_name")), winery = Catalog.norm(J.s(p, "winery_name"));
            for (JsonObject w : st.wines.values())
                if (!name.isEmpty() && Catalog.norm(J.s(w, "name")).equals(name) && (winery.isEmpty() || Catalog.norm(J.s(w, "winery")).equals(winery)))
                    s.wineId = J.i(w, "id");
            Integer year = J.i(p, "year");
            if (year != null && year > 0) s.year = year;
            return st.scanJson(s, u, null);
        });
        b.on("POST", "/api/scan/([^/]+)/ask/expert/review", r -> {
            User u = r.user();
            Scan s = owned(st, r.g(0), u);
            if (s.expertAsked) throw fail(409, "already_asked", "Vous avez déjà sollicité nos experts pour ce vin");
            s.expertAsked = true;
            return J.o("code", "success", "id", s.id, "message", "Votre demande a été transmise à nos experts");
        });
        b.on("GET", "/api/scan/([^/]+)/product-details", r -> {
            r.user();
            Scan s = scan(st, r.g(0));
            return s.wineId == null ? new JsonArray() : details(st, st.wines.get(s.wineId), s.year);
        });
        b.on("GET", "/api/scan/([^/]+)/([^/]+)/review", r -> {
            r.user();
            Scan s = scan(st, r.g(0));
            Integer year;
            try { year = Integer.valueOf(r.g(1)); } catch (NumberFormatException e) { year = s.year; }
            final Integer y = year;
            List<Scan> reviewed = st.scans.values().stream()
                    .filter(x -> x.rating != null && Objects.equals(x.wineId, s.wineId) && Objects.equals(x.year, y) && st.users.containsKey(x.userId))
                    .sorted(Comparator.comparing((Scan x) -> x.reviewDate).reversed()).toList();
            JsonObject page = J.page(reviewed.stream().map(st::reviewJson).toList(), r.qi("page", 1), Math.max(1, r.qi("pageSize", 10)), "pageSize", "rowCount");
            page.remove("pageSize"); page.remove("rowCount");
            double avg = reviewed.stream().mapToDouble(x -> x.rating).average().orElse(0);
            page.add("vintage_ratings", J.o("rating", Math.round(avg * 10) / 10.0, "count", reviewed.size(),
                    "message", reviewed.isEmpty() ? "Aucun avis sur ce millésime" : reviewed.size() + " avis sur le millésime " + y));
            return page;
        });
        b.on("GET", "/api/scan/([^/]+)/cellar/quantity", r -> {
            User u = r.user();
            Scan s = scan(st, r.g(0));
            Integer year = r.qi("year", s.year);
            int q = st.cellar.values().stream().filter(c -> c.userId.equals(u.id) && Objects.equals(c.wineId, s.wineId) && Objects.equals(c.year, year))
                    .mapToInt(c -> c.quantity).sum();
            return J.o("quantity", q);
        });
        b.on("GET", "/api/scan/([^/]+)/vintages", r -> {
            r.user();
            Scan s = scan(st, r.g(0));
            if (s.wineId == null) throw fail(404, "not_found", "Vin non reconnu");
            List<JsonObject> vs = new ArrayList<>();
            for (JsonElement e : J.arr(st.wines.get(s.wineId), "vintages")) {
                JsonObject v = e.getAsJsonObject();
                long n = st.scans.values().stream().filter(x -> x.rating != null && x.wineId.equals(s.wineId) && Objects.equals(x.year, J.i(v, "year"))).count();
                vs.add(J.o("id", String.valueOf(J.i(v, "id")), "year", String.valueOf(J.i(v, "year")), "count", (int) n));
            }
            double[] c = st.community(s.wineId);
            return J.o("vintages", vs, "global_ratings", J.o("rating", c[0], "count", (int) c[1]));
        });
        b.on("DELETE", "/api/tasting/([^/]+)", r -> {
            User u = r.user();
            Scan s = owned(st, r.g(0), u);
            s.tasted = false; s.rating = null; s.comment = null; s.reviewDate = null; s.favorite = false;
            return Accounts.info("success", s.id, "La dégustation a été supprimée");
        });
        b.on("GET", "/api/tasting/user/([^/]+)/contents", r -> {
            r.user();
            long n = st.scansOf(Accounts.other(st, r.g(0)).id).stream().filter(s -> s.tasted).count();
            return J.a(List.of(J.o("type", "tastings", "title", "Dégustations", "subtitle", n + " vins dégustés", "highlight", false)));
        });
        b.on("GET", "/api/tasting/user/([^/]+)/stats", r -> {
            r.user();
            return stats(st, Accounts.other(st, r.g(0)));
        });
        b.on("GET", "/api/tasting/user/([^/]+)", r -> tastings(st, r, Accounts.other(st, r.g(0)), r.user()));
        b.on("GET", "/api/tasting", r -> tastings(st, r, r.user(), r.user()));
        b.on("GET", "/api/home/community", r -> {
            User u = r.user();
            List<JsonObject> items = st.scans.values().stream()
                    .filter(s -> (s.rating != null || s.comment != null) && !s.userId.equals(u.id) && st.users.containsKey(s.userId))
                    .sorted(Comparator.comparing((Scan s) -> st.followsUser(u.id, s.userId) ? 0 : 1).thenComparing(s -> s.reviewDate, Comparator.reverseOrder()))
                    .map(s -> st.scanJson(s, u, null)).toList();
            JsonObject page = J.page(items, r.qi("page", 1), 10, "pageSize", "rowCount");
            page.remove("rowCount");
            return page;
        });
        cellarRoutes(b, st);
        b.on("GET", "/api/instant/scan/([^/]+)", r -> {
            Catalog.instant(r);
            return instantJson(st, scan(st, r.g(0)));
        });
        b.on("PUT", "/api/instant/scan", r -> {
            Catalog.instant(r);
            return instantJson(st, fromUpload(st, r, "instant"));
        });
        b.on("PUT", "/api/instant/scan/wine/([^/]+)", r -> {
            Catalog.instant(r);
            return instantJson(st, fromWine(st, r, "instant", true));
        });
    }

    static Scan scan(Store st, String id) {
        Scan s = st.scans.get(id);
        if (s == null) throw fail(404, "scan_not_found", "Scan introuvable");
        return s;
    }

    static Scan owned(Store st, String id, User u) {
        Scan s = scan(st, id);
        if (!s.userId.equals(u.id)) throw fail(403, "forbidden", "Ce scan appartient à un autre membre");
        return s;
    }

    static Scan newScan(Store st, String userId, Req r) {
        Scan s = new Scan();
        s.id = st.nextId("s"); s.userId = userId; s.created = Store.now();
        st.scans.put(s.id, s);
        return s;
    }

    /** Multipart scan: stores the photo, reads the location and recognises the wine from the bytes. */
    static Scan fromUpload(Store st, Req r, String userId) {
        byte[] image = null;
        Double lat = null, lng = null;
        for (Req.Part p : r.parts()) {
            if (p.filename() != null) image = p.data();
            else if ("location.lat".equals(p.name())) lat = number(p.text());
            else if ("location.lng".equals(p.name())) lng = number(p.text());
        }
        if (image == null || image.length == 0) throw fail(400, "image_missing", "Aucune photo d'étiquette reçue");
        Scan s = newScan(st, userId, r);
        String name = "scan-" + s.id + ".jpg";
        st.files.put(name, image);
        s.image = "{base}/files/" + name;
        s.lat = lat; s.lng = lng;
        s.wineId = st.recognize(image);
        if (s.wineId != null) s.year = st.defaultYear(st.wines.get(s.wineId));
        return s;
    }

    private static Double number(String v) {
        try { return Double.valueOf(v.replace("\"", "")); } catch (NumberFormatException e) { return null; }
    }

    /** Scan made from a catalogue wine; realVintage picks the vintage currently sold. */
    static Scan fromWine(Store st, Req r, String userId, boolean realVintage) {
        JsonObject wine = st.wines.get(r.gi(0));
        if (wine == null) throw fail(404, "wine_not_found", "Vin introuvable");
        JsonObject loc = r.json();
        Scan s = newScan(st, userId, r);
        s.wineId = J.i(wine, "id");
        JsonObject[] best = realVintage ? st.bestOffer(wine) : null;
        s.year = best != null ? J.i(best[1], "year") : st.defaultYear(wine);
        s.image = "{base}/img/wines/" + s.wineId + ".png";
        s.lat = J.d(loc, "lat"); s.lng = J.d(loc, "lng");
        return s;
    }

    static JsonObject instantJson(Store st, Scan s) {
        JsonObject wine = s.wineId == null ? null : st.wines.get(s.wineId);
        return J.o("scan_id", s.id, "image", s.image, "created_at", s.created,
                "recognition", wine == null ? J.o("statut", "UNRECOGNIZED", "message", "Nous n'avons pas reconnu ce vin")
                        : J.o("statut", "RECOGNIZED", "message", "Vin reconnu"),
                "product", wine == null ? null : J.o("vintage", st.vintageJson(wine, s.year)), "ingredients", wine == null ? null : "Raisins, sulfites");
    }

    /** Product details blocs: description, facts table, taste profile and food pairings. */
    static JsonArray details(Store st, JsonObject w, Integer year) {
        JsonObject v = st.vintageOf(w, year);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(J.o("label", "Appellation", "value", J.s(st.docs.get(J.i(w, "doc")), "name")));
        rows.add(J.o("label", "Région", "value", J.s(st.regions.get(st.regionOf(w)), "name")));
        rows.add(J.o("label", "Pays", "value", J.s(st.countries.get(st.countryOf(w)), "name")));
        StringBuilder gr = new StringBuilder();
        for (JsonElement g : J.arr(w, "grapes"))
            gr.append(gr.length() == 0 ? "" : ", ").append(J.s(st.grapes.get(g.getAsJsonArray().get(0).getAsInt()), "name"))
                    .append(" ").append(g.getAsJsonArray().get(1).getAsInt()).append(" %");
        rows.add(J.o("label", "Cépages", "value", gr.toString()));
        rows.add(J.o("label", "Degré", "value", J.d(w, "alcohol") + " % vol."));
        if (v != null) {
            rows.add(J.o("label", "Température de service", "value", J.arr(v, "temp").get(0) + " à " + J.arr(v, "temp").get(1) + " °C"));
            rows.add(J.o("label", "Potentiel de garde", "value", J.arr(v, "age").get(0) + " - " + J.arr(v, "age").get(1)));
        }
        List<JsonObject> foods = new ArrayList<>();
        for (JsonElement f : J.arr(w, "foods")) {
            JsonObject fo = st.foods.get(f.getAsInt());
            foods.add(J.o("title", J.s(fo, "name"), "subtitle", J.s(fo, "detailled"), "image_url", J.s(fo, "url")));
        }
        return J.a(List.of(
                J.o("__component", "product.description", "order", 1, "infos", J.o("title", J.s(w, "name"), "subtitle", J.s(w, "description"),
                        "image_url", "{base}/img/wines/" + J.i(w, "id") + ".png")),
                J.o("__component", "macaron", "order", 2, "infos", J.o("title", "Profil de goût", "macaron_level", st.macaronJson(w))),
                J.o("__component", "product.table", "order", 3, "infos", J.o("title", "Fiche technique", "table", List.of(rows))),
                J.o("__component", "product.tags", "order", 4, "infos", J.o("title", "Accords mets et vins", "list", foods))));
    }

    static JsonObject tastings(Store st, Req r, User who, User viewer) {
        boolean favorite = r.qb("favorite");
        String terms = Catalog.norm(r.q("search_terms"));
        List<JsonObject> items = st.scansOf(who.id).stream()
                .filter(s -> s.tasted && (!favorite || s.favorite))
                .filter(s -> terms.isEmpty() || s.wineId != null && Catalog.haystack(st, st.wines.get(s.wineId)).contains(terms))
                .sorted(Comparator.comparing((Scan s) -> s.reviewDate == null ? s.created : s.reviewDate).reversed())
                .map(s -> st.scanJson(s, viewer, null)).toList();
        return J.page(items, r.qi("page", 1), 10, "pageSize", "rowCount");
    }

    /** Tasting statistics of a user: counts, favourite region and appellation, split by colour. */
    static JsonObject stats(Store st, User u) {
        List<Scan> t = st.scansOf(u.id).stream().filter(s -> s.tasted && s.wineId != null).toList();
        Map<Integer, Integer> regions = new HashMap<>(), docs = new HashMap<>();
        for (Scan s : t) {
            JsonObject w = st.wines.get(s.wineId);
            regions.merge(st.regionOf(w), 1, Integer::sum);
            docs.merge(J.i(w, "doc"), 1, Integer::sum);
        }
        List<JsonObject> dist = new ArrayList<>();
        for (JsonObject type : st.types.values()) {
            List<Scan> of = t.stream().filter(s -> J.i(st.wines.get(s.wineId), "type").equals(J.i(type, "id"))).toList();
            double fruit = 0, character = 0;
            for (Scan s : of) {
                JsonArray m = J.arr(st.wines.get(s.wineId), "macaron");
                fruit += m.get(0).getAsDouble(); character += m.get(1).getAsDouble();
            }
            JsonObject mac = null;
            if (!of.isEmpty()) {
                mac = st.macaronJson(st.wines.get(of.get(0).wineId));
                mac.addProperty("fruit_level", (float) (fruit / of.size()));
                mac.addProperty("character_level", (float) (character / of.size()));
            }
            dist.add(J.o("id", J.i(type, "id"), "description", J.s(type, "description"), "short_description", J.s(type, "short_description"),
                    "color", J.obj(type, "color"), "slug", J.s(type, "slug"),
                    "percentage", t.isEmpty() ? "0" : String.valueOf(Math.round(100.0 * of.size() / t.size())),
                    "user_tasting_stats", J.o("tasted", of.size(), "rated", (int) of.stream().filter(s -> s.rating != null).count(),
                            "commented", (int) of.stream().filter(s -> s.comment != null).count()),
                    "macaron", mac));
        }
        return J.o("total", t.size(), "rated", (int) t.stream().filter(s -> s.rating != null).count(),
                "commented", (int) t.stream().filter(s -> s.comment != null).count(),
                "favorite_region", st.regionJson(top(regions)), "favorite_appellation", st.docJson(top(docs)), "distribution", dist);
    }

    private static Integer top(Map<Integer, Integer> counts) {
        return counts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    // ---------------------------------------------------------------- cellar

    static void cellarRoutes(Backend b, Store st) {
        b.on("GET", "/api/cellar", r -> {
            User u = r.user();
            List<CellarItem> all = items(st, u), filtered = filter(st, r, all);
            List<JsonObject> sections = new ArrayList<>();
            sections.add(J.o("id", 0, "name", "Toute ma cave", "slug", "all", "quantity", bottles(filtered),
                    "color", J.o("text_selected", "FFFFFF", "text_unselected", "3A3A3A", "background", "3A3A3A")));
            for (JsonObject t : st.types.values())
                sections.add(J.o("id", J.i(t, "id"), "name", J.s(t, "description"), "slug", J.s(t, "slug"),
                        "quantity", bottles(filtered.stream().filter(c -> c.typeId == J.i(t, "id")).toList()), "color", J.obj(t, "color")));
            sections.add(J.o("id", -1, "name", "Épuisés", "slug", "outstock", "quantity", 0,
                    "color", J.o("text_selected", "FFFFFF", "text_unselected", "8A8A8A", "background", "8A8A8A")));
            int total = bottles(all);
            return J.o("total", total, "totalFiltered", bottles(filtered), "orders", J.arr(st.app, "cellar_orders"), "items", sections,
                    "message", total == 0 ? "Votre cave est vide : scannez une bouteille pour l'ajouter" : "Votre cave contient " + total + (total > 1 ? " bouteilles" : " bouteille"));
        });
        b.on("GET", "/api/cellar/section/([^/]+)/contents", r -> {
            User u = r.user();
            int n = bottles(section(st, items(st, u), r.g(0)));
            return J.a(List.of(J.o("type", "glasses", "title", "Verres", "subtitle", n + " bouteilles, soit environ " + n * 6 + " verres", "highlight", n > 0)));
        });
        b.on("GET", "/api/cellar/section/([^/]+)", r -> {
            User u = r.user();
            List<CellarItem> list = new ArrayList<>(filter(st, r, section(st, items(st, u), r.g(0))));
            String sort = r.q("sortBy") == null ? "date" : r.q("sortBy");
            Comparator<CellarItem> cmp = switch (sort) {
                case "name" -> Comparator.comparing(c -> J.s(st.wines.get(c.wineId), "name"));
                case "vintage" -> Comparator.comparing((CellarItem c) -> c.year == null ? 0 : c.year).reversed();
                case "quantity" -> Comparator.comparingInt((CellarItem c) -> c.quantity).reversed();
                default -> Comparator.comparing((CellarItem c) -> c.created).reversed();
            };
            list.sort(cmp);
            JsonObject page = J.page(list.stream().map(c -> itemJson(st, c, u)).toList(), r.qi("page", 1), 10, "perPage", "rowCount");
            page.remove("rowCount");
            return page;
        });
        b.on("PUT", "/api/cellar/mouvement/([^/]+)", r -> {
            User u = r.user();
            if (u.invited()) throw fail(403, "invited", "Inscription nécessaire pour gérer votre cave");
            Scan s = owned(st, r.g(0), u);
            if (s.wineId == null) throw fail(400, "wine_unknown", "Ce vin n'a pas été reconnu");
            JsonObject p = r.json();
            Integer qty = J.i(p, "quantity");
            if (qty == null || qty <= 0) throw fail(400, "quantity_invalid", "Indiquez un nombre de bouteilles");
            Integer cap = J.i(p, "capacity_id") == null ? 1 : J.i(p, "capacity_id");
            if (!st.capacities.containsKey(cap)) throw fail(400, "capacity_invalid", "Contenance inconnue");
            Integer year = J.i(p, "year") == null || J.i(p, "year") <= 0 ? s.year : J.i(p, "year");
            CellarItem c = st.cellar.values().stream().filter(x -> x.userId.equals(u.id) && x.wineId == s.wineId
                    && Objects.equals(x.year, year) && x.capacityId == cap).findFirst().orElse(null);
            if (c == null) {
                Scan holder = s;
                if (!Objects.equals(s.year, year) || st.cellar.values().stream().anyMatch(x -> x.scanId.equals(s.id))) {
                    holder = newScan(st, u.id, r);
                    holder.wineId = s.wineId; holder.year = year; holder.image = s.image;
                }
                c = new CellarItem();
                c.id = st.nextId("c"); c.scanId = holder.id; c.userId = u.id; c.wineId = s.wineId; c.year = year; c.capacityId = cap;
                c.typeId = J.i(p, "wine_type_id") != null && st.types.containsKey(J.i(p, "wine_type_id")) ? J.i(p, "wine_type_id") : J.i(st.wines.get(s.wineId), "type");
                c.created = Store.now();
                st.cellar.put(c.id, c);
            }
            move(st, c, qty, "Entrée en cave", p);
            return itemJson(st, c, u);
        });
        b.on("PATCH", "/api/cellar/mouvement/([^/]+)", r -> {
            User u = r.user();
            int id = r.gi(0);
            for (CellarItem c : items(st, u))
                for (Move m : c.moves)
                    if (m.id == id) {
                        JsonObject p = r.json();
                        if (J.i(p, "quantity") != null && J.i(p, "quantity") != 0) m.quantity = J.i(p, "quantity");
                        if (J.has(p, "price")) m.price = J.d(p, "price").floatValue();
                        if (J.has(p, "price_currency_code")) m.currency = J.s(p, "price_currency_code");
                        if (J.has(p, "notes")) m.notes = J.s(p, "notes");
                        if (J.has(p, "cellar_source")) m.source = J.obj(p, "cellar_source");
                        int sum = c.moves.stream().mapToInt(x -> x.quantity).sum();
                        if (sum < 0) throw fail(400, "quantity_invalid", "La cave ne peut pas contenir moins de zéro bouteille");
                        c.quantity = sum;
                        return moveJson(m);
                    }
            throw fail(404, "not_found", "Mouvement introuvable");
        });
        b.on("GET", "/api/cellar/([^/]+)/mouvements", r -> {
            CellarItem c = item(st, r.user(), r.g(0));
            List<JsonObject> out = new ArrayList<>();
            for (int i = c.moves.size() - 1; i >= 0; i--) out.add(moveJson(c.moves.get(i)));
            return J.a(out);
        });
        b.on("PATCH", "/api/cellar/([^/]+)", r -> {
            CellarItem c = item(st, r.user(), r.g(0));
            JsonObject p = r.json();
            Integer qty = J.i(p, "quantity");
            if (qty == null || qty < 0) throw fail(400, "quantity_invalid", "Quantité invalide");
            int diff = qty - c.quantity;
            if (diff != 0) move(st, c, diff, diff < 0 ? "Sortie de cave" : "Ajout en cave", p);
            return Accounts.info("success", c.id, "Votre cave a été mise à jour");
        });
        b.on("DELETE", "/api/cellar/([^/]+)", r -> {
            CellarItem c = item(st, r.user(), r.g(0));
            st.cellar.remove(c.id);
            return Accounts.info("success", c.id, "Le vin a été retiré de votre cave");
        });
    }

    static List<CellarItem> items(Store st, User u) {
        return st.cellar.values().stream().filter(c -> c.userId.equals(u.id)).toList();
    }

    /** The caller's cellar item, named by its scan id or its own id. */
    static CellarItem item(Store st, User u, String id) {
        return items(st, u).stream().filter(c -> c.scanId.equals(id) || c.id.equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "not_found", "Ce vin n'est pas dans votre cave"));
    }

    static int bottles(List<CellarItem> l) { return l.stream().mapToInt(c -> c.quantity).sum(); }

    /** The items of a section: those at 0 bottles for "outstock", else those still holding bottles (of its type but for "all"). */
    static List<CellarItem> section(Store st, List<CellarItem> l, String slug) {
        if (slug.equals("outstock")) return l.stream().filter(c -> c.quantity == 0).toList();
        l = l.stream().filter(c -> c.quantity > 0).toList();
        if (slug.equals("all")) return l;
        JsonObject t = st.types.values().stream().filter(x -> slug.equals(J.s(x, "slug"))).findFirst()
                .orElseThrow(() -> fail(404, "not_found", "Rubrique de cave inconnue"));
        return l.stream().filter(c -> c.typeId == J.i(t, "id")).toList();
    }

    /** Items that match the requested foods and search terms. */
    static List<CellarItem> filter(Store st, Req r, List<CellarItem> l) {
        Set<Integer> foods = new HashSet<>();
        for (String v : r.query.getOrDefault("food_paring[]", List.of())) {
            try { foods.add(Integer.parseInt(v.trim())); } catch (NumberFormatException ignored) { }
        }
        String terms = Catalog.norm(r.q("search_terms"));
        return l.stream().filter(c -> {
            JsonObject w = st.wines.get(c.wineId);
            if (!terms.isEmpty() && !Catalog.haystack(st, w).contains(terms)) return false;
            if (foods.isEmpty()) return true;
            for (JsonElement f : J.arr(w, "foods")) if (foods.contains(f.getAsInt())) return true;
            return false;
        }).toList();
    }

    static void move(Store st, CellarItem c, int qty, String title, JsonObject p) {
        if (c.quantity + qty < 0) throw fail(400, "quantity_invalid", "La cave ne peut pas contenir moins de zéro bouteille");
        Move m = new Move();
        m.id = st.nextInt(); m.quantity = qty; m.title = title; m.created = Store.now();
        m.price = J.d(p, "price") == null ? null : J.d(p, "price").floatValue();
        m.currency = J.s(p, "price_currency_code") == null ? "EUR" : J.s(p, "price_currency_code");
        m.notes = J.s(p, "notes") == null ? "" : J.s(p, "notes");
        m.source = J.obj(p, "cellar_source");
        c.moves.add(m);
        c.quantity += qty;
    }

    static JsonObject moveJson(Move m) {
        return J.o("mouvement_id", m.id, "quantity", m.quantity, "title", m.title, "price", m.price == null ? 0f : m.price,
                "price_currency_code", m.currency, "notes", m.notes, "cellar_source", m.source, "created_at", m.created);
    }

    static JsonObject itemJson(Store st, CellarItem c, User u) {
        return J.o("id", c.id, "capacity", J.i(st.capacities.get(c.capacityId), "volume"), "quantity", c.quantity,
                "scan", st.scanJson(st.scans.get(c.scanId), u, null));
    }
}
