// Stand-in for the app's servers: app accounts (sign-up, e-mail login, invited guests, profile,
// checks, avatar, follows, user search, export, deletion) and stored files.
package com.bravilio.backend;

import com.google.gson.JsonObject;

import com.bravilio.backend.Backend.Raw;
import com.bravilio.backend.Backend.Req;
import com.bravilio.backend.Store.User;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.bravilio.backend.Backend.fail;

/** Routes for users and sessions under /api/, plus /files/ and /img/. */
final class Accounts {
    private Accounts() { }

    /** A transparent 1×1 PNG served for every catalogue picture. */
    static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static JsonObject info(String code, String id, String message) { return J.o("code", code, "id", id, "message", message); }

    static void routes(Backend b) {
        Store st = b.store;
        b.on("POST", "/api/user/location", r -> {
            JsonObject p = r.json();
            Double lat = J.d(p, "lat"), lng = J.d(p, "lng");
            if (lat == null || lng == null) throw fail(400, "bad_request", "Position manquante");
            JsonObject city = Shop.nearestCity(st, lat, lng);
            JsonObject loc = J.o("lat", lat, "lng", lng, "name", J.s(city, "name"));
            User u = r.userOrNull();
            if (u != null) u.location = loc;
            return loc;
        });
        b.on("PUT", "/api/user/invited", r -> {
            JsonObject p = r.json();
            int age = Store.age(J.s(p, "birthdate"));
            if (age < 0) throw fail(400, "birthdate_invalid", "Date de naissance invalide");
            if (age < 18) throw fail(400, "underage", "Vous devez être majeur pour utiliser l'application");
            User u = new User();
            u.id = st.nextId("u"); u.type = "invited"; u.birthdate = J.s(p, "birthdate"); u.created = Store.now();
            u.merchantId = J.i(p, "merchant_id");
            u.invitedToken = Store.newToken();
            st.users.put(u.id, u);
            st.appTokens.put(u.invitedToken, u.id);
            return st.userJson(u, u);
        });
        b.on("POST", "/api/auth/facebook", r -> {
            String fb = J.s(r.json(), "facebook_id");
            User u = fb == null ? null : st.users.values().stream().filter(x -> fb.equals(x.facebookId)).findFirst().orElse(null);
            if (u == null) throw fail(404, "facebook_unknown", "Aucun compte n'est associé à ce compte Facebook");
            session(r, u);
            return info("success", u.id, "Connexion réussie");
        });
        b.on("DELETE", "/api/user", r -> {
            User u = r.user();
            st.users.remove(u.id);
            st.scans.values().removeIf(s -> s.userId.equals(u.id));
            st.cellar.values().removeIf(c -> c.userId.equals(u.id));
            st.follows.removeIf(f -> f[0].equals(u.id) || f[1].equals(u.id));
            st.appTokens.values().removeIf(u.id::equals);
            return info("success", u.id, "Votre compte a bien été supprimé");
        });
        b.on("GET", "/api/user", r -> st.userJson(r.user(), r.user()));
        b.on("PATCH", "/api/user", r -> {
            User u = r.user();
            apply(st, u, r.json(), r.token() == null ? null : st.accessTokens.get(r.token()));
            return st.userJson(u, u);
        });
        b.on("PUT", "/api/user", r -> signup(r));
        b.on("POST", "/api/user/changePassword", r -> {
            User u = r.user();
            JsonObject p = r.json();
            Store.Account a = u.ccuId == null ? null : st.accounts.get(u.ccuId);
            String current = J.s(p, "current_password"), next = J.s(p, "new_password");
            boolean ok = current != null && (current.equals(u.password) || a != null && current.equals(a.password));
            if (!ok) throw fail(401, "wrong_password", "Le mot de passe actuel est incorrect");
            if (next == null || next.length() < 8) throw fail(400, "password_too_short", "Le mot de passe doit contenir au moins 8 caractères");
            u.password = next;
            if (a != null) a.password = next;
            return info("success", u.id, "Votre mot de passe a été modifié");
        });
        b.on("GET", "/api/user/([^/]+)/(followers|followed)", r -> {
            User target = other(st, r.g(0));
            User me = r.user();
            boolean followers = r.g(1).equals("followers");
            List<User> list = new ArrayList<>();
            for (String[] f : st.follows)
                if ((followers ? f[1] : f[0]).equals(target.id)) list.add(st.users.get(followers ? f[0] : f[1]));
            return contacts(st, list, me, r.qi("page", 1));
        });
        b.on("GET", "/api/user/([^/]+)", r -> st.userJson(other(st, r.g(0)), r.user()));
        b.on("POST", "/api/user/email/check", r -> {
            User u = st.userByEmail(J.s(r.json(), "email"));
            if (u == null || u.invited()) throw fail(404, "email_free", "Aucun compte avec cette adresse e-mail");
            return J.o("account_type", u.type, "lite_only", u.ccuId == null);
        });
        b.on("POST", "/api/user/checkCIAM", r -> {
            String ct = r.header("c-token");
            if (ct == null || ct.isBlank()) throw fail(401, "unauthorized", "Clé d'accès manquante");
            Store.Account a = st.accountByEmail(J.s(r.json(), "email"));
            if (a == null) throw fail(404, "ciam_unknown", "Aucun compte unique avec cette adresse e-mail");
            return J.o("account_type", "ciam", "lite_only", false, "consents", J.obj(a.data, "consents").size() == 0 ? null : J.obj(a.data, "consents"));
        });
        b.on("POST", "/api/user/username/check", r -> {
            String name = J.s(r.json(), "username");
            User u = name == null ? null : st.users.values().stream().filter(x -> name.trim().equalsIgnoreCase(x.username)).findFirst().orElse(null);
            if (u == null) throw fail(404, "username_free", "Ce pseudo est disponible");
            return J.o("account_type", u.type, "lite_only", u.ccuId == null);
        });
        b.on("POST", "/api/user/ccu/check", r -> {
            User u = st.userByEmail(J.s(r.json(), "email"));
            if (u == null) throw fail(404, "not_found", "Aucun compte avec cette adresse e-mail");
            return st.accountJson(u, true);
        });
        b.on("POST", "/api/auth/email", r -> {
            JsonObject p = r.json();
            User u = st.userByEmail(J.s(p, "email"));
            String uid = r.token() == null ? null : st.accessTokens.get(r.token());
            Store.Account a = uid == null ? null : st.accounts.get(uid);
            boolean viaIdentity = a != null && u != null && a.email().equalsIgnoreCase(u.email);
            if (u == null || !(viaIdentity || J.s(p, "password") != null && J.s(p, "password").equals(u.password)))
                throw fail(401, "invalid_credentials", "Adresse e-mail ou mot de passe incorrect");
            if (viaIdentity && u.ccuId == null) u.ccuId = a.uid;
            session(r, u);
            return J.o("code", "success", "message", "Connexion réussie", "user", st.userJson(u, u));
        });
        b.on("POST", "/api/auth/logout", r -> {
            User u = r.user();
            st.appTokens.remove(r.token());
            st.appTokens.remove(r.cookie());
            r.outHeaders.put("Set-Cookie", Store.COOKIE + "=; Path=/; Max-Age=0");
            return info("success", u.id, "Vous êtes déconnecté");
        });
        b.on("POST", "/api/auth/forgotPassword", r -> {
            Store.Account a = st.accountByEmail(J.s(r.json(), "email"));
            if (a != null) a.resetRequests.add(Store.now());
            return info("success", null, "Si un compte existe pour cette adresse, un e-mail vous a été envoyé");
        });
        b.on("POST", "/api/user/(subscribe|unsubscribe)", r -> {
            User me = r.user();
            JsonObject p = r.json();
            String id = J.s(p, "user_id") != null ? J.s(p, "user_id") : J.s(p, "id") != null ? J.s(p, "id") : J.s(p, "userId");
            User target = other(st, id);
            if (target.id.equals(me.id)) throw fail(400, "self_follow", "Vous ne pouvez pas vous abonner à vous-même");
            if (me.invited()) throw fail(403, "invited", "Inscription nécessaire pour suivre un membre");
            st.follows.removeIf(f -> f[0].equals(me.id) && f[1].equals(target.id));
            if (r.g(0).equals("subscribe")) st.follows.add(new String[]{me.id, target.id});
            return null;
        });
        b.on("GET", "/api/search/users", r -> {
            User me = r.user();
            String terms = r.q("terms") == null ? "" : r.q("terms").trim().toLowerCase(Locale.ROOT);
            List<User> list = st.users.values().stream()
                    .filter(u -> !u.invited() && !u.id.equals(me.id))
                    .filter(u -> !r.qb("only_followed") || st.followsUser(me.id, u.id))
                    .filter(u -> !r.qb("only_followers") || st.followsUser(u.id, me.id))
                    .filter(u -> terms.isEmpty() || (u.username + " " + u.firstName + " " + u.lastName).toLowerCase(Locale.ROOT).contains(terms))
                    .sorted(Comparator.comparing(User::name, String.CASE_INSENSITIVE_ORDER)).toList();
            return contacts(st, list, me, r.qi("page", 1));
        });
        b.on("POST", "/api/user/avatar", r -> {
            User u = r.user();
            Req.Part file = r.parts().stream().filter(p -> p.filename() != null && p.data().length > 0).findFirst()
                    .orElseThrow(() -> fail(400, "file_missing", "Aucune image reçue"));
            String name = "avatar-" + u.id + "-" + st.nextInt() + ".jpg";
            st.files.put(name, file.data());
            u.avatar = "{base}/files/" + name;
            return J.o("filename", r.base() + "/files/" + name, "contentType", "image/jpeg");
        });
        b.on("POST", "/api/user/export", r -> {
            User u = r.user();
            u.exportRequested = true;
            return info("success", u.id, "Vos données vous seront envoyées par e-mail sous 30 jours");
        });
        b.on("GET", "/files/([^/]+)", r -> {
            byte[] data = st.files.get(r.g(0));
            if (data == null) throw fail(404, "not_found", "Fichier introuvable");
            return new Raw(200, "image/jpeg", data);
        });
        b.on("GET", "/img/.+", r -> new Raw(200, "image/png", PIXEL));
    }

    static User other(Store st, String id) {
        User u = id == null ? null : st.users.get(id);
        if (u == null) throw fail(404, "user_not_found", "Utilisateur introuvable");
        return u;
    }

    /** Starts an app session for u: a token in a cookie the app's cookie jar keeps. */
    static void session(Req r, User u) {
        String t = Store.newToken();
        r.b.store.appTokens.put(t, u.id);
        r.outHeaders.put("Set-Cookie", Store.COOKIE + "=" + t + "; Path=/; HttpOnly");
    }

    static JsonObject contacts(Store st, List<User> list, User me, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (User u : list) {
            Integer c = st.compatibility(me, u);
            items.add(J.o("profile", st.profileJson(u, false), "account", st.accountJson(u, false),
                    "tasting_count", (int) st.scansOf(u.id).stream().filter(s -> s.tasted).count(),
                    "following", st.followsUser(me.id, u.id), "compatibility", c == null ? null : J.o("percent", c)));
        }
        return J.page(items, page, 20, "pageSize", "total");
    }

    /** PUT user: creates the account (or turns the calling invited guest into one). */
    private static JsonObject signup(Req r) {
        Store st = r.b.store;
        JsonObject p = r.json(), acc = J.obj(p, "account"), prof = J.obj(p, "profile"), form = J.obj(p, "form_data");
        String email = first(J.s(acc, "email"), J.s(p, "email"), J.s(prof, "email"));
        String username = first(J.s(acc, "username"), J.s(prof, "user_name"), J.s(p, "username"));
        String password = J.s(form, "password");
        User caller = r.userOrNull();
        String uid = r.token() == null ? null : st.accessTokens.get(r.token());
        String ccu = uid != null ? uid : J.s(acc, "ccu_id");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "email_invalid", "Adresse e-mail invalide");
        if (st.userByEmail(email) != null) throw fail(409, "email_exists", "Un compte existe déjà avec cette adresse e-mail");
        if (username != null && st.users.values().stream().anyMatch(u -> u != caller && username.equalsIgnoreCase(u.username)))
            throw fail(409, "username_exists", "Ce pseudo est déjà utilisé");
        if (ccu == null && (password == null || password.length() < 8))
            throw fail(400, "password_too_short", "Le mot de passe doit contenir au moins 8 caractères");
        String birth = first(J.s(prof, "birthdate"), caller == null ? null : caller.birthdate);
        if (birth != null && Store.age(birth) >= 0 && Store.age(birth) < 18) throw fail(400, "underage", "Vous devez être majeur pour utiliser l'application");
        User u = caller != null && caller.invited() ? caller : new User();
        if (u.id == null) { u.id = st.nextId("u"); st.users.put(u.id, u); }
        if (u.invitedToken != null) { st.appTokens.remove(u.invitedToken); u.invitedToken = null; }
        u.type = "email"; u.email = email.trim().toLowerCase(Locale.ROOT); u.username = username; u.password = password;
        u.ccuId = ccu; u.created = Store.now(); u.birthdate = birth;
        apply(st, u, p, uid);
        session(r, u);
        return st.userJson(u, u);
    }

    private static String first(String... v) {
        for (String s : v) if (s != null && !s.isBlank()) return s;
        return null;
    }

    /** Copies the editable fields present in a User body onto u. */
    static void apply(Store st, User u, JsonObject p, String uid) {
        JsonObject prof = J.obj(p, "profile"), acc = J.obj(p, "account");
        if (prof != null) {
            if (J.has(prof, "first_name")) u.firstName = J.s(prof, "first_name");
            if (J.has(prof, "last_name")) u.lastName = J.s(prof, "last_name");
            if (J.has(prof, "birthdate")) u.birthdate = J.s(prof, "birthdate");
            if (J.has(prof, "gender")) u.gender = J.s(prof, "gender");
            if (J.has(prof, "avatar_url")) u.avatar = J.s(prof, "avatar_url");
            if (J.has(prof, "user_name")) u.username = J.s(prof, "user_name");
            if (J.obj(prof, "location") != null) u.location = J.obj(prof, "location");
        }
        if (acc != null) {
            if (J.has(acc, "lec_panonceau")) u.panonceau = J.s(acc, "lec_panonceau");
            JsonObject m = J.obj(acc, "merchant");
            if (m != null && J.i(m, "id") != null) u.merchantId = J.i(m, "id");
            if (J.has(acc, "ccu_id") && u.ccuId == null) u.ccuId = J.s(acc, "ccu_id");
            if (u.ccuId == null && uid != null) u.ccuId = uid;
        }
        JsonObject opt = J.obj(p, "optins");
        if (opt != null) for (String k : opt.keySet()) u.optins.add(k, opt.get(k).deepCopy());
        JsonObject fb = J.obj(p, "form_data");
        if (fb != null && J.has(fb, "facebook_id")) u.facebookId = J.s(fb, "facebook_id");
    }
}
