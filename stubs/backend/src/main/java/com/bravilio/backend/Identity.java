// Stand-in for the app's servers: the outside sign-in service (accounts, tokens, profiles,
// addresses, consents) that the app reaches through its identity client.
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bravilio.backend.Backend.ApiError;
import com.bravilio.backend.Backend.Req;
import com.bravilio.backend.Store.Account;

/** Routes under /identity/. */
final class Identity {
    private Identity() { }

    static ApiError error(int status, String error, String description, String userMsg, String key) {
        return new ApiError(status, J.o("error", error, "error_description", description, "error_user_msg", userMsg, "error_message_key", key));
    }

    static void routes(Backend b) {
        Store st = b.store;
        b.on("POST", "/identity/signup", r -> {
            JsonObject p = r.json();
            String email = J.s(p, "email"), password = J.s(p, "password");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw error(400, "invalid_request", "Invalid email", "L'adresse e-mail n'est pas valide.", "validation.email");
            checkPassword(password);
            if (st.accountByEmail(email) != null)
                throw error(409, "email_already_exists", "Email already in use", "Un compte existe déjà avec cette adresse e-mail.", "email.already.exists");
            Account a = new Account();
            a.uid = "ciam-" + st.nextInt();
            a.data.addProperty("email", email.trim().toLowerCase()); a.password = password;
            merge(a, p);
            st.accounts.put(a.uid, a);
            return tokens(st, a.uid);
        });
        b.on("POST", "/identity/login", r -> {
            JsonObject p = r.json();
            Account a = st.accountByEmail(J.s(p, "email"));
            if (a == null || !a.password.equals(J.s(p, "password")))
                throw error(401, "invalid_grant", "Invalid email or password", "Adresse e-mail ou mot de passe incorrect.", "error.invalidEmailOrPassword");
            return tokens(st, a.uid);
        });
        b.on("POST", "/identity/refresh", r -> {
            String token = J.s(r.json(), "refreshToken");
            String uid = token == null ? null : st.refreshTokens.remove(token);
            if (uid == null) throw error(401, "invalid_grant", "Unknown refresh token", "Votre session a expiré, veuillez vous reconnecter.", "error.session.expired");
            return tokens(st, uid);
        });
        b.on("GET", "/identity/profile", r -> profile(account(r)));
        b.on("POST", "/identity/profile", r -> {
            Account a = account(r);
            merge(a, r.json());
            return profile(a);
        });
        b.on("POST", "/identity/password/forgot", r -> {
            Account a = st.accountByEmail(J.s(r.json(), "email"));
            if (a != null) a.resetRequests.add(Store.now());
            return null;
        });
        b.on("POST", "/identity/password/update", r -> {
            Account a = account(r);
            JsonObject p = r.json();
            if (!a.password.equals(J.s(p, "oldPassword")))
                throw error(401, "invalid_grant", "Wrong old password", "L'ancien mot de passe est incorrect.", "error.password.old");
            a.password = checkPassword(J.s(p, "password"));
            return null;
        });
        b.on("POST", "/identity/logout", r -> {
            Account a = account(r);
            st.accessTokens.remove(r.token());
            st.refreshTokens.values().removeIf(a.uid::equals);
            return null;
        });
    }

    static String checkPassword(String p) {
        if (p == null || p.length() < 8)
            throw error(400, "invalid_request", "Password too short", "Le mot de passe doit contenir au moins 8 caractères.", "validation.password.min");
        return p;
    }

    /** The account of the bearer access token; 401 when unknown. */
    static Account account(Req r) {
        String uid = r.token() == null ? null : r.b.store.accessTokens.get(r.token());
        Account a = uid == null ? null : r.b.store.accounts.get(uid);
        if (a == null) throw error(401, "invalid_token", "Unknown access token", "Votre session a expiré, veuillez vous reconnecter.", "error.session.expired");
        return a;
    }

    private static JsonObject tokens(Store st, String uid) {
        String access = Store.newToken(), refresh = Store.newToken();
        st.accessTokens.put(access, uid);
        st.refreshTokens.put(refresh, uid);
        return J.o("accessToken", access, "refreshToken", refresh, "idToken", "id." + uid + "." + Store.newToken(),
                "tokenType", "Bearer", "expiresIn", 3600);
    }

    /** Copies the profile fields present in p onto the account; addresses replace the old list. */
    private static void merge(Account a, JsonObject p) {
        for (String k : p.keySet()) {
            JsonElement v = p.get(k);
            if (k.equals("email") || k.equals("password") || k.equals("uid") || v.isJsonNull()) continue;
            if ((k.equals("consents") || k.equals("customFields")) && v.isJsonObject())
                for (String c : v.getAsJsonObject().keySet()) a.data.getAsJsonObject(k).add(c, v.getAsJsonObject().get(c).deepCopy());
            else a.data.add(k, v.deepCopy());
        }
        JsonArray addresses = a.addresses();
        for (int i = 0; i < addresses.size(); i++)
            if (addresses.get(i).isJsonObject() && !J.has(addresses.get(i).getAsJsonObject(), "id")) addresses.get(i).getAsJsonObject().addProperty("id", i + 1);
    }

    static JsonObject profile(Account a) {
        JsonObject o = a.data.deepCopy();
        o.addProperty("uid", a.uid);
        return o;
    }
}
