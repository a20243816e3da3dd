// Stand-in for the app's servers: shops, merchants, the cart, delivery choices, orders and the
// bank's hosted payment page (a plain stand-in: the payer clicks "Payer" or "Annuler").
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bravilio.backend.Backend.Raw;
import com.bravilio.backend.Backend.Req;
import com.bravilio.backend.Store.User;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import static com.bravilio.backend.Backend.fail;

/** Routes for shops, merchants, cart, orders and payment. */
final class Shop {
    private Shop() { }

    static final String HOME = "HOME", PICKUP = "PDVLECLERC";
    static final int FREE_SHIPPING_BOTTLES = 6;

    /** One cart line: bottles of one vintage, size and merchant. */
    static class Line { int merchantId, vintageId, capacityId, quantity; String shipping; }

    /** How one merchant's package is delivered. */
    static class Delivery { String type; Integer address; String pickupId; }

    static class Cart {
        final List<Line> lines = new ArrayList<>();
        final Map<Integer, Delivery> delivery = new LinkedHashMap<>();
        int breathTests;
    }

    static class Order {
        int id;
        String userId, status = "pending";
        JsonObject packages;
        double total;
        List<Line> lines;
        int breathTests;
    }

    static Cart cart(Store st, User u) { return st.carts.computeIfAbsent(u.id, k -> new Cart()); }

    static Map<Integer, Order> orders(Store st) { return st.orders; }

    static void routes(Backend b) {
        Store st = b.store;
        b.on("GET", "/api/cartsue", r -> content(st, cart(st, r.user()), null));
        b.on("GET", "/api/cartsue/items/stats", r -> {
            Cart c = cart(st, r.user());
            return J.o("quantity_count", c.lines.stream().mapToInt(l -> l.quantity).sum(), "items_count", c.lines.size(),
                    "merchants_count", (int) c.lines.stream().map(l -> l.merchantId).distinct().count());
        });
        b.on("PUT", "/api/cartsue/item", r -> {
            User u = r.user();
            int qty = r.qi("quantity", 0);
            if (qty <= 0) throw fail(400, "quantity_invalid", "Indiquez une quantité");
            Integer vintage = r.qi("vintage_id", null), merchant = r.qi("merchant_id", null), capacity = r.qi("capacity_id", null);
            if (vintage == null || merchant == null || capacity == null || offer(st, vintage, merchant, capacity) == null)
                throw fail(404, "offer_unavailable", "Cette offre n'est plus disponible");
            Cart c = cart(st, u);
            Line l = line(c, merchant, capacity, vintage);
            if (l == null) {
                l = new Line();
                l.merchantId = merchant; l.vintageId = vintage; l.capacityId = capacity;
                c.lines.add(l);
            }
            l.quantity += qty;
            String ship = J.s(r.json(), "shipping_type");
            l.shipping = PICKUP.equals(ship) ? PICKUP : HOME;
            c.delivery.computeIfAbsent(merchant, k -> new Delivery()).type = l.shipping;
            return Accounts.info("success", null, qty > 1 ? qty + " bouteilles ajoutées au panier" : "Bouteille ajoutée au panier");
        });
        b.on("PATCH", "/api/cartsue/item", r -> {
            Cart c = cart(st, r.user());
            Line l = line(c, r.qi("merchant_id", -1), r.qi("capacity_id", -1), r.qi("vintage_id", -1));
            if (l == null) throw fail(404, "not_in_cart", "Ce vin n'est pas dans votre panier");
            int qty = r.qi("quantity", 0);
            String msg = null;
            if (qty <= 0) { c.lines.remove(l); msg = "Le vin a été retiré de votre panier"; } else l.quantity = qty;
            c.delivery.keySet().removeIf(m -> c.lines.stream().noneMatch(x -> x.merchantId == m));
            return content(st, c, msg);
        });
        b.on("PATCH", "/api/cartsue/breathtest", r -> {
            Cart c = cart(st, r.user());
            JsonObject bt = J.obj(st.app, "breath_test");
            if (!Objects.equals(r.q("ean"), J.s(bt, "ean"))) throw fail(404, "not_found", "Produit inconnu");
            int qty = r.qi("quantity", -1);
            if (qty < 0) throw fail(400, "quantity_invalid", "Quantité invalide");
            c.breathTests = qty;
            return content(st, c, null);
        });
        b.on("GET", "/api/cartsue/packages", r -> packages(st, r.user(), cart(st, r.user())));
        b.on("POST", "/api/cartsue/delivery/change", r -> {
            User u = r.user();
            Cart c = cart(st, u);
            JsonObject api = r.json();
            String type = J.s(api, "shipping_type");
            if (!HOME.equals(type) && !PICKUP.equals(type)) throw fail(400, "shipping_invalid", "Mode de livraison inconnu");
            Integer merchant = J.i(api, "merchant_id");
            List<Integer> targets = c.delivery.keySet().stream().filter(m -> merchant == null || m.equals(merchant)).toList();
            if (targets.isEmpty()) throw fail(404, "not_in_cart", "Aucun colis de ce vendeur dans votre panier");
            String pickup = r.q("pickup_id");
            Integer address = r.qi("ccu_address_id", null);
            for (Integer m : targets) {
                if (PICKUP.equals(type) && pickup != null && !pickup.isBlank()) {
                    JsonObject shop = shopByPickup(st, pickup);
                    if (shop == null || J.i(shop, "merchant") != m.intValue())
                        throw fail(400, "shop_invalid", "Ce magasin ne propose pas le retrait pour " + J.s(st.merchants.get(m), "name"));
                }
                if (HOME.equals(type) && address != null) {
                    Store.Account a = u.ccuId == null ? null : st.accounts.get(u.ccuId);
                    if (address < 0 || a != null && address >= a.addresses().size()) throw fail(400, "address_invalid", "Adresse de livraison inconnue");
                }
                Delivery d = c.delivery.get(m);
                if (!type.equals(d.type)) { d.address = null; d.pickupId = null; }
                d.type = type;
                if (PICKUP.equals(type) && pickup != null && !pickup.isBlank()) d.pickupId = pickup;
                if (HOME.equals(type) && address != null) d.address = address;
            }
            return packages(st, u, c);
        });
        b.on("GET", "/api/cartsue/shops/autocomplete", r -> {
            String q = Catalog.norm(r.q("search"));
            List<JsonObject> out = new ArrayList<>();
            if (q.length() >= 2) for (JsonElement e : J.arr(st.app, "cities")) {
                JsonObject c = e.getAsJsonObject();
                boolean hit = Catalog.norm(J.s(c, "name")).startsWith(q);
                for (JsonElement pc : J.arr(c, "postal_codes")) hit |= pc.getAsString().startsWith(q);
                if (hit) out.add(J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "description", J.s(c, "description"),
                        "location", J.o("lat", J.d(c, "lat"), "lng", J.d(c, "lng"), "name", J.s(c, "name")), "postal_codes", J.arr(c, "postal_codes")));
            }
            return J.a(out);
        });
        b.on("GET", "/api/cartsue/shops", r -> {
            Double lat = r.qd("lat"), lng = r.qd("lng");
            String q = r.q("search") == null || "null".equals(r.q("search")) ? "" : Catalog.norm(r.q("search"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : J.arr(st.app, "shops")) {
                JsonObject s = e.getAsJsonObject();
                if (!q.isEmpty() && !Catalog.norm(J.s(s, "city")).contains(q) && !J.s(s, "postcode").startsWith(q)) continue;
                shops.add(s);
            }
            if (lat != null && lng != null) shops.sort(Comparator.comparingDouble(s -> km(lat, lng, J.d(s, "lat"), J.d(s, "lng"))));
            return J.a(shops.stream().map(s -> shopJson(st, s, lat, lng)).toList());
        });
        b.on("GET", "/api/merchants", r -> {
            JsonObject shop = shopByPanonceau(st, r.q("user_lec_panonceau"));
            Integer mid = shop != null ? J.i(shop, "merchant") : r.userOrNull() == null ? null : r.userOrNull().merchantId;
            if (mid == null || !st.merchants.containsKey(mid)) throw fail(404, "merchant_not_found", "Aucun magasin associé");
            return J.o("merchant_id", mid, "strapi_merchant_ids", J.arr(st.merchants.get(mid), "strapi_ids"));
        });
        b.on("GET", "/api/merchants/([^/]+)", r -> merchantInfos(st, r.gi(0)));
        b.on("PUT", "/api/cartsue/order", r -> createOrder(st, r, null));
        b.on("PUT", "/api/cart/order", r -> {
            Integer m = r.qi("merchant_id", null), ship = r.qi("shipping_id", null);
            Cart c = cart(st, r.user());
            if (m == null || c.delivery.get(m) == null) throw fail(404, "not_in_cart", "Aucun colis de ce vendeur dans votre panier");
            if (ship == null || ship < 1 || ship > 2) throw fail(400, "shipping_invalid", "Mode de livraison inconnu");
            c.delivery.get(m).type = ship == 1 ? HOME : PICKUP;
            return createOrder(st, r, m);
        });
        b.on("GET", "/api/cartsue/order/monext/payment/done", r -> {
            Order o = orders(st).get(r.qi("order_id", -1));
            if (o == null) throw fail(404, "order_not_found", "Commande introuvable");
            settle(st, o, r.q("resultCode"));
            boolean paid = "paid".equals(o.status);
            return Raw.html(page(paid ? "Paiement accepté" : "Paiement refusé",
                    paid ? "<p>Votre commande n°" + o.id + " est payée. Vous pouvez revenir dans l'application.</p>"
                            : "<p>Le paiement de la commande n°" + o.id + " n'a pas abouti.</p>"));
        });
        b.on("GET", "/api/cartsue/order", r -> {
            User u = r.user();
            Order o = orders(st).get(r.qi("order_id", -1));
            if (o == null || !o.userId.equals(u.id)) throw fail(404, "order_not_found", "Commande introuvable");
            settle(st, o, r.q("resultCode"));
            boolean paid = "paid".equals(o.status);
            return J.a(List.of(
                    J.o("__component", "order.message", "order", 1, "infos", J.o("title", paid ? "Merci pour votre commande !" : "Le paiement a échoué",
                            "text", paid ? "Commande n°" + o.id + " confirmée" : "Commande n°" + o.id + " non payée",
                            "color", paid ? "E6F4EA" : "FDECEA", "text_color", paid ? "1E7B34" : "B3261E",
                            "subtitle", paid ? "Vous recevrez un e-mail de confirmation." : "Votre panier a été conservé, vous pouvez réessayer.",
                            "price", (float) o.total)),
                    J.o("__component", "order.cart-items", "order", 2, "infos", J.o("title", "Récapitulatif",
                            "merchants_with_packages", J.arr(o.packages, "merchants_with_packages"), "price", (float) o.total))));
        });
        b.on("GET", "/pay/([^/]+)", r -> {
            Order o = orders(st).get(r.gi(0));
            if (o == null) throw fail(404, "order_not_found", "Commande introuvable");
            String done = "/api/cartsue/order/monext/payment/done?order_id=" + o.id + "&resultCode=";
            if (!"pending".equals(o.status)) return Raw.html(page("Commande n°" + o.id, "<p>Cette commande est déjà traitée.</p>"));
            // The card number field is never read or sent anywhere: the Payer link alone reports
            // AUTHORISED and the Annuler link reports REFUSED to the done route. A real hosted
            // payment page checks and charges the card before it reports a result.
            return Raw.html(page("Paiement sécurisé", "<p>Commande n°" + o.id + "</p><p>Montant : <strong>" + Store.money(o.total) + "</strong></p>"
                    + "<form><label>Numéro de carte <input name=\"carte\" inputmode=\"numeric\"></label></form>"
                    + "<p><a id=\"payer\" href=\"" + done + "AUTHORISED\">Payer</a></p>"
                    + "<p><a id=\"annuler\" href=\"" + done + "REFUSED\">Annuler</a></p>"));
        });
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** Applies the bank's answer to a pending order; a paid order empties the ordered lines from the cart. */
    static void settle(Store st, Order o, String resultCode) {
        if (!"pending".equals(o.status) || resultCode == null) return;
        String code = resultCode.toUpperCase(Locale.ROOT);
        if (code.equals("AUTHORISED") || code.equals("ACCEPTED")) {
            o.status = "paid";
            Cart c = cart(st, st.users.get(o.userId));
            for (Line l : o.lines) {
                Line in = line(c, l.merchantId, l.capacityId, l.vintageId);
                if (in != null) { in.quantity -= l.quantity; if (in.quantity <= 0) c.lines.remove(in); }
            }
            c.breathTests = Math.max(0, c.breathTests - o.breathTests);
            c.delivery.keySet().removeIf(m -> c.lines.stream().noneMatch(x -> x.merchantId == m));
        } else if (code.equals("REFUSED")) {
            o.status = "refused";
        }
    }

    static Line line(Cart c, int merchant, int capacity, int vintage) {
        return c.lines.stream().filter(l -> l.merchantId == merchant && l.capacityId == capacity && l.vintageId == vintage).findFirst().orElse(null);
    }

    static JsonObject offer(Store st, int vintage, int merchant, int capacity) {
        JsonObject[] wv = st.vintages.get(vintage);
        if (wv == null) return null;
        for (JsonElement e : J.arr(wv[1], "offers")) {
            JsonObject o = e.getAsJsonObject();
            if (J.i(o, "merchant") == merchant && J.i(o, "capacity") == capacity) return o;
        }
        return null;
    }

    /** A cart line in the app's payment CartItem shape. */
    static JsonObject itemJson(Store st, Line l) {
        JsonObject[] wv = st.vintages.get(l.vintageId);
        JsonObject card = st.wineInfos(wv[0]), offer = st.offerJson(wv[0], offer(st, l.vintageId, l.merchantId, l.capacityId));
        JsonObject cap = st.capacityLabel(l.capacityId);
        return J.o("offerId", J.s(offer, "EAN"), "quantity", l.quantity, "EAN", J.s(offer, "EAN"), "external_wine_id", J.i(wv[0], "id"),
                "promo_title", J.s(offer, "promo_title"), "promo_text1", J.s(offer, "promo_text1"), "price", offer.get("price"),
                "original_price", offer.get("price_regular"), "original_price_text", J.s(offer, "price_regular_text"),
                "price_per_liter", offer.get("price_per_liter"), "shipping_type", J.o("delivery", HOME.equals(l.shipping), "shop_pickup", PICKUP.equals(l.shipping)),
                "reviews", card.get("reviews"), "winery_name", J.s(wv[0], "winery"), "vintage", J.i(wv[1], "year"), "vintage_id", l.vintageId,
                "wine_name", J.s(wv[0], "name"), "doc_name", J.s(card, "doc_name"), "region_country", J.s(card, "region_country"),
                "wine_type_description", J.s(card, "wine_type_description"), "capacity_id", l.capacityId,
                "capacity_label", J.s(cap, "capacity_label"), "capacity_volume_label", J.s(cap, "capacity_volume_label"),
                "image_url", J.s(card, "image_url"));
    }

    static double[] sums(Store st, List<Line> lines) {
        double total = 0, regular = 0;
        for (Line l : lines) {
            JsonObject o = offer(st, l.vintageId, l.merchantId, l.capacityId);
            total += J.d(o, "price") * l.quantity;
            regular += (J.d(o, "regular") == null ? J.d(o, "price") : J.d(o, "regular")) * l.quantity;
        }
        return new double[]{round(total), round(regular)};
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static JsonObject breathJson(Store st, int qty) {
        JsonObject bt = J.obj(st.app, "breath_test");
        return J.o("title", "Pensez à l'éthylotest", "items", List.of(J.o("ean", J.s(bt, "ean"), "text1", J.s(bt, "text1"),
                "text2", J.s(bt, "text2") + " - " + Store.money(J.d(bt, "price")), "quantity", qty)));
    }

    /** The cart in the app's CartContent shape. */
    static JsonObject content(Store st, Cart c, String message) {
        List<JsonObject> merchants = new ArrayList<>();
        double total = 0, regular = 0;
        for (Integer m : c.lines.stream().map(l -> l.merchantId).distinct().toList()) {
            List<Line> mine = c.lines.stream().filter(l -> l.merchantId == m).toList();
            double[] s = sums(st, mine);
            total += s[0]; regular += s[1];
            JsonObject mj = st.merchants.get(m);
            merchants.add(J.o("merchant_id", m, "merchant_external_id", J.s(mj, "external_id"), "merchant_name", J.s(mj, "name"),
                    "merchant_cgv_url", "{base}/site/cgv/" + m,
                    "merchant_shipping", List.of(J.o("shipping_id", 1, "shipping_name", "Livraison à domicile", "shipping_price", J.d(mj, "home_price"), "shipping_price_currency_code", "EUR"),
                            J.o("shipping_id", 2, "shipping_name", "Retrait en magasin", "shipping_price", J.d(mj, "pickup_price"), "shipping_price_currency_code", "EUR")),
                    "merchant_cart_items", mine.stream().map(l -> itemJson(st, l)).toList(), "merchant_total_cart_price", (float) s[0]));
        }
        double bt = c.breathTests * J.d(J.obj(st.app, "breath_test"), "price");
        int bottles = c.lines.stream().mapToInt(l -> l.quantity).sum();
        return J.o("message", message != null ? message : c.lines.isEmpty() ? "Votre panier est vide" : null,
                "total_cart_price", round(total + bt), "total_cart_price_without_reduction", round(regular + bt),
                "reduction_amount", round(regular - total), "merchants", merchants, "breath_test", c.lines.isEmpty() ? null : breathJson(st, c.breathTests),
                "top_details", List.of(J.o("__component", "cart.message", "order", 1, "infos", J.o("title",
                        bottles >= FREE_SHIPPING_BOTTLES ? "La livraison vous est offerte" : "Plus que " + (FREE_SHIPPING_BOTTLES - bottles) + " bouteille(s) pour la livraison offerte"))));
    }

    static boolean complete(Delivery d) {
        return d != null && (HOME.equals(d.type) && d.address != null || PICKUP.equals(d.type) && d.pickupId != null);
    }

    /** The cart by merchant package with delivery choices, in the app's CartPackages shape. */
    static JsonObject packages(Store st, User u, Cart c) {
        List<JsonObject> list = new ArrayList<>();
        double total = 0, regular = 0, shipping = 0;
        for (Map.Entry<Integer, Delivery> e : c.delivery.entrySet()) {
            int m = e.getKey();
            Delivery d = e.getValue();
            List<Line> mine = c.lines.stream().filter(l -> l.merchantId == m).toList();
            double[] s = sums(st, mine);
            total += s[0]; regular += s[1];
            JsonObject mj = st.merchants.get(m);
            int bottles = mine.stream().mapToInt(l -> l.quantity).sum();
            if (HOME.equals(d.type) && bottles < FREE_SHIPPING_BOTTLES) shipping += J.d(mj, "home_price");
            JsonArray avail = st.shippingTypes(m);
            JsonObject chosen = null;
            for (JsonElement x : avail) if (Objects.equals(J.s(x.getAsJsonObject(), "shipping_type"), d.type)) chosen = x.getAsJsonObject();
            String msg;
            if (HOME.equals(d.type) && d.address != null) msg = "Livraison à : " + addressText(st, u, d.address);
            else if (PICKUP.equals(d.type) && d.pickupId != null) msg = "Retrait : " + J.s(shopByPickup(st, d.pickupId), "name");
            else msg = HOME.equals(d.type) ? "Choisissez votre adresse de livraison" : "Choisissez votre magasin de retrait";
            list.add(J.o("merchant_id", m, "merchant_external_id", J.s(mj, "external_id"), "merchant_name", J.s(mj, "name"), "merchant_message", msg,
                    "packages", mine.stream().map(l -> itemJson(st, l)).toList(), "shipping", chosen, "available_shippings", avail,
                    "button", J.o("enabled", true, "label", complete(d) ? "Modifier" : "Choisir")));
        }
        double bt = c.breathTests * J.d(J.obj(st.app, "breath_test"), "price");
        return J.o("total_price", round(total + shipping + bt), "total_shipping_price", round(shipping),
                "total_cart_price_without_reduction", round(regular + bt), "reduction_amount", round(regular - total),
                "merchants_with_packages", list, "breath_test", c.lines.isEmpty() ? null : breathJson(st, c.breathTests));
    }

    static String addressText(Store st, User u, int index) {
        Store.Account a = u.ccuId == null ? null : st.accounts.get(u.ccuId);
        if (a == null || index >= a.addresses().size()) return "adresse n°" + (index + 1);
        JsonObject ad = a.addresses().get(index).getAsJsonObject();
        JsonObject street = com.google.gson.JsonParser.parseString(J.s(ad, "streetAddress")).getAsJsonObject();
        return J.s(street, "street_number") + " " + J.s(street, "street") + ", " + J.s(ad, "postalCode") + " " + J.s(ad, "locality");
    }

    static JsonObject createOrder(Store st, Req r, Integer onlyMerchant) {
        User u = r.user();
        Cart c = cart(st, u);
        List<Line> lines = c.lines.stream().filter(l -> onlyMerchant == null || l.merchantId == onlyMerchant).toList();
        if (lines.isEmpty()) throw fail(400, "cart_empty", "Votre panier est vide");
        JsonObject billing = J.obj(r.json(), "billingAddress");
        if (billing == null || J.s(billing, "city") == null || J.s(billing, "zipCode") == null)
            throw fail(400, "billing_invalid", "Adresse de facturation incomplète");
        for (Integer m : lines.stream().map(l -> l.merchantId).distinct().toList())
            if (onlyMerchant == null && !complete(c.delivery.get(m)))
                throw fail(400, "delivery_missing", "Choisissez un mode de livraison pour " + J.s(st.merchants.get(m), "name"));
        Cart part = new Cart();
        for (Line l : lines) { part.lines.add(l); part.delivery.put(l.merchantId, c.delivery.get(l.merchantId)); }
        part.breathTests = c.breathTests;
        Order o = new Order();
        o.id = st.nextInt(); o.userId = u.id;
        o.packages = packages(st, u, part);
        o.total = J.d(o.packages, "total_price");
        o.breathTests = c.breathTests;
        o.lines = new ArrayList<>();
        for (Line l : lines) {
            Line copy = new Line();
            copy.merchantId = l.merchantId; copy.vintageId = l.vintageId; copy.capacityId = l.capacityId; copy.quantity = l.quantity; copy.shipping = l.shipping;
            o.lines.add(copy);
        }
        orders(st).put(o.id, o);
        List<JsonObject> items = new ArrayList<>();
        for (Line l : lines) {
            JsonObject[] wv = st.vintages.get(l.vintageId);
            JsonObject w = wv[0], offer = offer(st, l.vintageId, l.merchantId, l.capacityId);
            items.add(J.o("order_item_id", items.size() + 1, "quantity", l.quantity, "EAN", J.s(offer, "ean"), "capacity_id", l.capacityId,
                    "price", J.d(offer, "price").floatValue(), "total_price", (float) round(J.d(offer, "price") * l.quantity), "price_currency_code", "EUR",
                    "vintage_id", l.vintageId, "year", J.i(wv[1], "year"), "wine_id", String.valueOf(J.i(w, "id")), "wine_name", J.s(w, "name"),
                    "winery_name", J.s(w, "winery"), "wine_type_id", J.i(w, "type")));
        }
        return J.o("order_id", o.id, "order_delivery", part.delivery.size(), "order_items", items, "order_total_price", o.total,
                "url", r.base() + "/pay/" + o.id);
    }

    static JsonObject shopByPanonceau(Store st, String p) {
        if (p == null || p.isBlank()) return null;
        for (JsonElement e : J.arr(st.app, "shops")) if (p.equals(J.s(e.getAsJsonObject(), "panonceau"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject shopByPickup(Store st, String id) {
        for (JsonElement e : J.arr(st.app, "shops")) if (id.equals(J.s(e.getAsJsonObject(), "pickup_id"))) return e.getAsJsonObject();
        return null;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject nearestCity(Store st, double lat, double lng) {
        JsonObject best = null;
        for (JsonElement e : J.arr(st.app, "cities")) {
            JsonObject c = e.getAsJsonObject();
            if (best == null || km(lat, lng, J.d(c, "lat"), J.d(c, "lng")) < km(lat, lng, J.d(best, "lat"), J.d(best, "lng"))) best = c;
        }
        return best;
    }

    static JsonObject shopJson(Store st, JsonObject s, Double lat, Double lng) {
        int m = J.i(s, "merchant");
        String dist = lat == null || lng == null ? null : String.format(Locale.FRANCE, "%.1f km", km(lat, lng, J.d(s, "lat"), J.d(s, "lng")));
        return J.o("pdrInformation", J.o("name", J.s(s, "name"), "storeId", J.s(s, "pickup_id"), "contact", J.o("phone", J.s(s, "phone"))),
                "gln", J.s(s, "gln"), "address", J.s(s, "address"), "postcode", J.s(s, "postcode"), "city", J.s(s, "city"),
                "phone_number", J.s(s, "phone"), "website_url", "{base}/site/magasins/" + J.s(s, "pickup_id"),
                "location", J.o("lat", J.d(s, "lat"), "lng", J.d(s, "lng"), "name", J.s(s, "city")), "distance", dist,
                "shippping_price", J.d(st.merchants.get(m), "pickup_price"), "shippping_price_currency_code", "EUR",
                "merchant_id", m, "merchant_name", J.s(st.merchants.get(m), "name"), "pickup_id", J.s(s, "pickup_id"));
    }

    /** A merchant's main shop as an Infos card: name, address and today's opening state. */
    static JsonObject merchantInfos(Store st, int id) {
        JsonObject m = st.merchants.get(id);
        if (m == null) throw fail(404, "merchant_not_found", "Magasin introuvable");
        JsonObject shop = null;
        for (JsonElement e : J.arr(st.app, "shops")) if (J.i(e.getAsJsonObject(), "merchant") == id) { shop = e.getAsJsonObject(); break; }
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> sched = new ArrayList<>();
        int minute = now.getHour() * 60 + now.getMinute();
        for (JsonElement e : J.arr(m, "schedules")) {
            JsonArray x = e.getAsJsonArray();
            boolean open = x.get(2).getAsJsonArray().contains(new com.google.gson.JsonPrimitive(now.getDayOfWeek().getValue()))
                    && minute >= x.get(3).getAsInt() && minute < x.get(4).getAsInt();
            sched.add(J.o("name", x.get(0).getAsString(), "hours", x.get(1).getAsString(), "highlight", open, "is_open", open, "text", open ? "Ouvert" : null));
        }
        return J.o("id", id, "name", J.s(m, "name"), "text", J.s(m, "message"), "external_shop_id", id,
                "image_url", "{base}/img/magasins/" + id + ".png", "url", "{base}/site/magasins/" + id,
                "address", shop == null ? null : J.o("street", J.s(shop, "address"), "code", J.s(shop, "postcode"), "city", J.s(shop, "city")),
                "schedules", sched);
    }
}
