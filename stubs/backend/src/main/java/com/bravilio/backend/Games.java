// Stand-in for the app's servers: the quiz game against another member (whose answers are a
// plain deterministic stand-in), victories, contest tickets and their claim.
package com.bravilio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.bravilio.backend.Store.User;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static com.bravilio.backend.Backend.fail;

/** Routes under /api/gamification. */
final class Games {
    private Games() { }

    /** One game of a user against an opponent on one question set. */
    static class Game {
        int id, template;
        String userId, opponentId;
        final List<Set<Integer>> mine = new ArrayList<>();
    }

    static class Player { int claimed, tickets; }

    static Map<Integer, Game> games(Store st) { return st.games; }

    static Player player(Store st, User u) { return st.players.computeIfAbsent(u.id, k -> new Player()); }

    static JsonArray questions(Store st, Game g) {
        return J.arr(J.arr(st.app, "games").get(g.template).getAsJsonObject(), "questions");
    }

    static boolean done(Store st, Game g) { return g.mine.size() >= questions(st, g).size(); }

    static int qid(Game g, int q) { return (g.template + 1) * 100 + q + 1; }
    static int aid(Game g, int q, int a) { return (g.template + 1) * 1000 + q * 10 + a + 1; }

    static Set<Integer> correct(Store st, Game g, int q) {
        Set<Integer> out = new HashSet<>();
        JsonArray answers = J.arr(questions(st, g).get(q).getAsJsonObject(), "answers");
        for (int a = 0; a < answers.size(); a++) if (answers.get(a).getAsJsonArray().get(1).getAsBoolean()) out.add(aid(g, q, a));
        return out;
    }

    /** The opponent's answer: right two times out of three, decided by game and question. */
    static Set<Integer> opponent(Store st, Game g, int q) {
        if (Math.floorMod(Objects.hash(g.id, q), 3) != 0) return correct(st, g, q);
        JsonArray answers = J.arr(questions(st, g).get(q).getAsJsonObject(), "answers");
        for (int a = 0; a < answers.size(); a++) if (!answers.get(a).getAsJsonArray().get(1).getAsBoolean()) return Set.of(aid(g, q, a));
        return Set.of();
    }

    /** [my score, opponent score]. */
    static int[] score(Store st, Game g) {
        int me = 0, op = 0;
        for (int q = 0; q < g.mine.size(); q++) {
            if (g.mine.get(q).equals(correct(st, g, q))) me++;
            if (opponent(st, g, q).equals(correct(st, g, q))) op++;
        }
        return new int[]{me, op};
    }

    static String winner(boolean me, boolean op) { return me && op ? "both" : me ? "me" : op ? "opponent" : null; }

    static JsonObject opponentJson(Store st, Game g) {
        User o = st.users.get(g.opponentId);
        return o == null ? J.o("user_id", g.opponentId, "username", "Membre", "avatar_url", "{base}/img/avatar-defaut.png")
                : J.o("user_id", o.id, "username", o.username, "avatar_url", st.avatarOf(o));
    }

    static JsonObject questionJson(Store st, Game g, int q) {
        JsonObject src = questions(st, g).get(q).getAsJsonObject();
        boolean answered = q < g.mine.size();
        Set<Integer> right = correct(st, g, q), op = opponent(st, g, q);
        JsonArray answers = new JsonArray();
        JsonArray a = J.arr(src, "answers");
        for (int i = 0; i < a.size(); i++) {
            JsonArray x = a.get(i).getAsJsonArray();
            int id = aid(g, q, i);
            JsonObject wine = x.size() > 3 ? st.wines.get(x.get(3).getAsInt()) : null;
            answers.add(J.o("id", id, "content", wine != null ? J.s(wine, "name") : x.get(0).getAsString(),
                    "correct", answered && right.contains(id),
                    "checked", answered ? winner(g.mine.get(q).contains(id), op.contains(id)) : null,
                    "explanation", answered && x.size() > 2 && !x.get(2).isJsonNull() ? x.get(2).getAsString() : null,
                    "wine", wine == null ? null : st.wineJson(wine)));
        }
        return J.o("id", qid(g, q), "index", q, "content", J.s(src, "content"), "is_multiple", Boolean.TRUE.equals(J.b(src, "multiple")),
                "type", J.s(src, "type") == null ? "normal" : J.s(src, "type"), "answers", answers,
                "winner", answered ? winner(g.mine.get(q).equals(right), op.equals(right)) : null,
                "opponent", answered ? opponentJson(st, g) : null);
    }

    static JsonObject status(Store st, Game g) {
        int n = questions(st, g).size();
        if (!done(st, g)) return J.o("label", "open", "message", "À vous de jouer !", "subtext", "Question " + (g.mine.size() + 1) + " sur " + n);
        int[] s = score(st, g);
        return J.o("label", "closed", "message", s[0] > s[1] ? "Victoire !" : s[0] < s[1] ? "Défaite" : "Égalité",
                "subtext", "Score " + s[0] + " - " + s[1]);
    }

    static String gameWinner(Store st, Game g) {
        int[] s = score(st, g);
        return s[0] > s[1] ? "me" : s[0] < s[1] ? "opponent" : "both";
    }

    /** One game; answers both getGame and getResultsGame (the app reads different fields). */
    static JsonObject gameJson(Store st, Game g) {
        List<JsonObject> qs = new ArrayList<>();
        for (int q = 0; q < questions(st, g).size(); q++) qs.add(questionJson(st, g, q));
        JsonObject o = J.o("id", g.id, "status", status(st, g), "index", g.mine.size(), "questions", qs);
        if (done(st, g)) {
            int[] s = score(st, g);
            o.add("score", J.o("me", s[0], "opponent", s[1]));
            o.add("opponent", opponentJson(st, g));
            o.addProperty("winner", gameWinner(st, g));
        }
        return o;
    }

    static List<Game> gamesOf(Store st, User u) {
        return games(st).values().stream().filter(g -> g.userId.equals(u.id)).toList();
    }

    static JsonObject overview(Store st, User u) {
        JsonObject contest = J.obj(st.app, "contest");
        boolean contestClosed = Instant.now().isAfter(Instant.parse(J.s(contest, "end")));
        List<JsonObject> pending = new ArrayList<>(), closed = new ArrayList<>();
        int victories = 0, defeats = 0;
        for (Game g : gamesOf(st, u)) {
            if (!done(st, g)) { pending.add(J.o("id", g.id, "status", status(st, g))); continue; }
            String w = gameWinner(st, g);
            if (w.equals("me")) victories++;
            if (w.equals("opponent")) defeats++;
            int[] s = score(st, g);
            closed.add(J.o("id", g.id, "status", status(st, g), "score", J.o("me", s[0], "opponent", s[1]), "opponent", opponentJson(st, g), "winner", w));
        }
        Player p = player(st, u);
        int needed = J.i(contest, "victories_needed");
        int toClaim = contestClosed ? 0 : victories / needed - p.claimed;
        return J.o("player", J.o("user_id", u.id, "username", u.username, "avatar_url", st.avatarOf(u), "victories", victories, "defeats", defeats,
                        "tickets", p.tickets, "games", J.o("pending", pending, "closed", closed)),
                "contest", J.o("id", J.i(contest, "id"), "closed", contestClosed, "start", J.s(contest, "start"), "end", J.s(contest, "end")),
                "progress", J.o("victories", victories % needed, "victories_needed", needed, "tickets_to_claim", toClaim),
                "play_button", J.o("enabled", !contestClosed && !u.invited(), "text", pending.isEmpty() ? "Jouer" : "Reprendre ma partie",
                        "toast_message", u.invited() ? "Inscrivez-vous pour jouer" : contestClosed ? "Le concours est terminé" : null,
                        "is_new", gamesOf(st, u).isEmpty()));
    }

    static Game game(Store st, User u, int id) {
        Game g = games(st).get(id);
        if (g == null || !g.userId.equals(u.id)) throw fail(404, "game_not_found", "Partie introuvable");
        return g;
    }

    static void routes(Backend b) {
        Store st = b.store;
        b.on("GET", "/api/gamification", r -> overview(st, r.user()));
        b.on("GET", "/api/gamification/display", r -> {
            User u = r.user();
            JsonObject o = overview(st, u);
            boolean notify = J.i(J.obj(o, "progress"), "tickets_to_claim") > 0
                    || J.arr(J.obj(J.obj(o, "player"), "games"), "pending").size() > 0;
            return J.o("floating_button_enabled", !u.invited(), "notification_floating_button_enabled", notify);
        });
        b.on("POST", "/api/gamification/game", r -> {
            User u = r.user();
            if (u.invited()) throw fail(403, "invited", "Inscrivez-vous pour jouer");
            for (Game g : gamesOf(st, u)) if (!done(st, g)) return gameJson(st, g);
            List<User> others = st.users.values().stream().filter(x -> !x.invited() && !x.id.equals(u.id)).toList();
            Game g = new Game();
            g.id = st.nextInt(); g.userId = u.id;
            g.template = gamesOf(st, u).size() % J.arr(st.app, "games").size();
            g.opponentId = others.isEmpty() ? "bot" : others.get(g.id % others.size()).id;
            games(st).put(g.id, g);
            return gameJson(st, g);
        });
        b.on("GET", "/api/gamification/game/([^/]+)", r -> gameJson(st, game(st, r.user(), r.gi(0))));
        b.on("GET", "/api/gamification/game/([^/]+)/questions/([^/]+)", r -> {
            Game g = game(st, r.user(), r.gi(0));
            return questionJson(st, g, index(st, g, r.gi(1)));
        });
        b.on("POST", "/api/gamification/game/([^/]+)/questions/([^/]+)", r -> {
            Game g = game(st, r.user(), r.gi(0));
            int q = index(st, g, r.gi(1));
            if (q < g.mine.size()) throw fail(409, "already_answered", "Vous avez déjà répondu à cette question");
            if (q > g.mine.size()) throw fail(400, "not_current", "Répondez d'abord à la question précédente");
            Set<Integer> chosen = new HashSet<>();
            for (JsonElement e : J.arr(r.json(), "answers")) chosen.add(e.getAsInt());
            JsonArray answers = J.arr(questions(st, g).get(q).getAsJsonObject(), "answers");
            for (int id : chosen) if (id < aid(g, q, 0) || id > aid(g, q, answers.size() - 1)) throw fail(400, "answer_invalid", "Réponse inconnue");
            if (chosen.isEmpty()) throw fail(400, "answer_missing", "Choisissez au moins une réponse");
            if (chosen.size() > 1 && !Boolean.TRUE.equals(J.b(questions(st, g).get(q).getAsJsonObject(), "multiple")))
                throw fail(400, "answer_invalid", "Une seule réponse est possible");
            g.mine.add(chosen);
            return questionJson(st, g, q);
        });
        b.on("POST", "/api/gamification/contest/([^/]+)/claim", r -> {
            User u = r.user();
            if (r.gi(0) != J.i(J.obj(st.app, "contest"), "id")) throw fail(404, "contest_not_found", "Concours introuvable");
            int toClaim = J.i(J.obj(overview(st, u), "progress"), "tickets_to_claim");
            if (toClaim <= 0) throw fail(400, "nothing_to_claim", "Aucun ticket à récupérer");
            Player p = player(st, u);
            p.claimed += toClaim; p.tickets += toClaim;
            return overview(st, u);
        });
    }

    static int index(Store st, Game g, int questionId) {
        for (int q = 0; q < questions(st, g).size(); q++) if (qid(g, q) == questionId) return q;
        throw fail(404, "question_not_found", "Question introuvable");
    }
}
