// Backend replacement for the WeldaTra API server: the assistant (bootstrap, notifications, search and its history).
package com.weldatra.advodroid.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.weldatra.advodroid.backend.BackendServer.ApiError;
import com.weldatra.advodroid.backend.BackendServer.Req;

import static com.weldatra.advodroid.backend.AccountApi.blank;
import static com.weldatra.advodroid.backend.Store.b;
import static com.weldatra.advodroid.backend.Store.contains;
import static com.weldatra.advodroid.backend.Store.obj;
import static com.weldatra.advodroid.backend.Store.s;

class AssistantApi {

    private static final String USER = "v3/programs/(\\w+)/users/([\\w-]+)/assistant";
    private final Store mStore;

    AssistantApi(Store store) {
        mStore = store;
    }

    void register(BackendServer server) {
        server.route("GET", USER + "/bootstrap", true, this::bootstrap);
        server.route("GET", USER, true, this::notifications);
        server.route("PUT", USER + "/notifications/(\\w+)/acknowledge", true, r -> acknowledge(r, r.seg(3)));
        server.route("PUT", USER + "/notifications/acknowledge_all", true, r -> acknowledge(r, null));
        server.route("GET", USER + "/search", true, this::history);
        server.route("GET", "v3/programs/(\\w+)/assistant/search(?:/(people|channels|contents))?", true, this::search);
    }

    /** The program in the path must be the user's; the user in the path must be the session's. */
    private JsonObject check(Req r, boolean withUser) {
        JsonObject config = mStore.requireProgram(r.seg(1));
        if (mStore.membership(r.session.userId, Store.programId(config)) == null) {
            throw new ApiError(403, "You are not a member of this program", "403");
        }
        if (withUser && !r.seg(2).equals(r.session.userId)) {
            throw new ApiError(422, "This assistant belongs to someone else", "422");
        }
        return config;
    }

    private List<JsonObject> notificationsOf(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : mStore.notifications) {
            if (s(n, "user_id").equals(r.session.userId) && s(n, "program_id").equals(r.seg(1))) {
                list.add(n);
            }
        }
        Collections.sort(list, (a, b) -> s(b, "created_at").compareTo(s(a, "created_at")));
        return list;
    }

    private static JsonObject notificationJson(JsonObject n) {
        JsonObject out = n.deepCopy();
        out.remove("user_id");
        out.remove("program_id");
        return out;
    }

    private Object bootstrap(Req r) {
        JsonObject config = check(r, true);
        JsonObject assistant = config.has("assistant") ? config.getAsJsonObject("assistant").deepCopy() : new JsonObject();
        if (assistant.has("landing")) {
            int unread = 0;
            for (JsonObject n : notificationsOf(r)) {
                unread += b(n, "acknowledged") ? 0 : 1;
            }
            JsonObject landing = assistant.getAsJsonObject("landing");
            JsonArray messages = landing.has("messages") ? landing.getAsJsonArray("messages") : new JsonArray();
            JsonObject user = mStore.users.get(r.session.userId);
            messages.add(obj("id", "unread", "text", "Hi " + s(user, "first_name") + ", you have " + unread
                    + (unread == 1 ? " new notification." : " new notifications."), "attribution_text", "", "avatar", null, "subject", null));
            landing.add("messages", messages);
        }
        return assistant;
    }

    private Object notifications(Req r) {
        check(r, true);
        boolean onlyUnacknowledged = "true".equals(r.param("unacknowledged"));
        int size;
        int page;
        try {
            size = r.param("page_size") == null ? 20 : Math.max(1, Integer.parseInt(r.param("page_size")));
            page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "page and page_size must be numbers", "422");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notificationsOf(r)) {
            if (!onlyUnacknowledged || !b(n, "acknowledged")) {
                list.add(n);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            items.add(notificationJson(list.get(i)));
        }
        return obj("assistant", items, "meta", obj("page", obj("size", size, "number", page,
                "total", (list.size() + size - 1) / size, "total_records", list.size())));
    }

    private Object acknowledge(Req r, String notificationId) {
        check(r, true);
        boolean found = false;
        for (JsonObject n : notificationsOf(r)) {
            if (notificationId == null || s(n, "id").equals(notificationId)) {
                n.addProperty("acknowledged", true);
                found = true;
            }
        }
        if (notificationId != null && !found) {
            throw new ApiError(404, "Unknown notification", "404");
        }
        return new JsonObject();
    }

    private Object history(Req r) {
        JsonObject config = check(r, true);
        List<String> queries = mStore.searchHistory.get(r.session.userId);
        JsonArray response = new JsonArray();
        if (queries != null && !queries.isEmpty()) {
            JsonArray categories = new JsonArray();
            for (String q : queries) {
                categories.add(obj("identifier", q, "key", "search", "type", "search", "button_text", q,
                        "endpoint", "v3/programs/" + Store.programId(config) + "/assistant/search?query=" + encode(q)));
            }
            response.add(obj("type", "carousel", "text", "Your recent searches", "categories", categories));
        }
        return obj("search", response);
    }

    private Object search(Req r) {
        JsonObject config = check(r, false);
        String programId = Store.programId(config);
        String query = r.param("query") == null ? "" : r.param("query").trim();
        String kind = r.seg(2);
        // without a query a search of one kind (the category buttons of the search bootstrap) lists all of that kind
        if (query.isEmpty() && kind == null) {
            throw new ApiError(422, "What should I look for?", "1");
        }
        if (!query.isEmpty()) {
            List<String> history = mStore.searchHistory.get(r.session.userId);
            if (history == null) {
                history = new ArrayList<>();
                mStore.searchHistory.put(r.session.userId, history);
            }
            history.remove(query);
            history.add(0, query);
            while (history.size() > 5) {
                history.remove(history.size() - 1);
            }
        }
        String needle = query.toLowerCase(Locale.US);
        String q = encode(query);
        JsonArray response = new JsonArray();
        JsonObject intro = obj("type", "message", "text", "");
        response.add(intro);
        int total = 0;
        if (kind == null || "contents".equals(kind)) {
            JsonArray items = new JsonArray();
            for (JsonObject c : matchContents(mStore, programId, needle, r.session.userId)) {
                JsonObject a = c.getAsJsonObject("attributes");
                String title = blank(s(a, "title")) ? s(a, "description") : s(a, "title");
                items.add(result(s(c, "id"), "content", title, s(a, "description"), s(a, "background_image_url"), "",
                        "sc://post/" + s(c, "id")));
            }
            total += carousel(response, "Posts", items, "v2/search/contents?query=" + q);
        }
        if (kind == null || "people".equals(kind)) {
            JsonArray items = new JsonArray();
            for (JsonObject u : matchPeople(mStore, programId, needle)) {
                items.add(result(s(u, "id"), "person", (s(u, "first_name") + " " + s(u, "last_name")).trim(), s(u, "job_title"),
                        u.getAsJsonObject("avatar").get("url").getAsString(), s(u.getAsJsonObject("avatar"), "color"),
                        "sc://profile/" + s(u, "id")));
            }
            total += carousel(response, "People", items, "v2/search/people?query=" + q);
        }
        if (kind == null || "channels".equals(kind)) {
            JsonArray items = new JsonArray();
            for (JsonObject ch : matchChannels(mStore, programId, needle)) {
                items.add(result(s(ch, "id"), "channel", s(ch, "name"), s(ch, "description"), s(ch, "imageUrl"), "",
                        "sc://explore/" + s(ch, "id")));
            }
            total += carousel(response, "Channels", items, "v2/search/channels?query=" + q);
        }
        if (query.isEmpty()) {
            intro.addProperty("text", total == 0 ? "There is nothing here yet." : "Here is everything I found.");
        } else {
            intro.addProperty("text", total == 0 ? "I found nothing for \u201c" + query + "\u201d."
                    : "Here is what I found for \u201c" + query + "\u201d.");
        }
        return obj("search", response, "meta", obj("page", obj("size", total, "number", 1, "total", 1, "total_records", total)));
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int carousel(JsonArray response, String title, JsonArray items, String viewAll) {
        if (items.size() > 0) {
            response.add(obj("type", "carousel", "text", title, "view_all_endpoint", viewAll, "items", items));
        }
        return items.size();
    }

    private static JsonObject result(String id, String type, String title, String description, String imageUrl,
                                     String backgroundColor, String deeplink) {
        return obj("id", id, "type", type, "title", title, "description", description, "text", title,
                "image_url", imageUrl, "background_color", blank(backgroundColor) ? null : backgroundColor, "deeplink_url", deeplink);
    }

    static List<JsonObject> matchContents(Store store, String programId, String needle, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.contents) {
            JsonObject a = c.getAsJsonObject("attributes");
            String text = (s(a, "title") + " " + s(a, "description") + " " + s(a, "source_name")).toLowerCase(Locale.US);
            if (Store.isPublished(c) && s(c, "program_id").equals(programId) && !"question".equals(s(c, "type"))
                    && !"cta".equals(s(c, "type")) && text.contains(needle)) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Store.seq(b) - Store.seq(a));
        return list;
    }

    static List<JsonObject> matchPeople(Store store, String programId, String needle) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : store.users.values()) {
            String text = (s(u, "first_name") + " " + s(u, "last_name") + " " + s(u, "display_name") + " " + s(u, "job_title"))
                    .toLowerCase(Locale.US);
            if (store.membership(s(u, "id"), programId) != null && !u.get("id").getAsString().startsWith(Store.GUEST_PREFIX)
                    && "active".equals(s(u, "status")) && text.contains(needle)) {
                list.add(u);
            }
        }
        return list;
    }

    static List<JsonObject> matchChannels(Store store, String programId, String needle) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ch : store.programChannels(programId)) {
            if ((s(ch, "name") + " " + s(ch, "description")).toLowerCase(Locale.US).contains(needle)) {
                list.add(ch);
            }
        }
        return list;
    }

    /** Contents behind a search "view all" page: matching posts, posts of matching people, or of matching channels. */
    static List<JsonObject> viewAll(Store store, String kind, String programId, String needle, String userId) {
        if ("contents".equals(kind)) {
            return matchContents(store, programId, needle, userId);
        }
        List<JsonObject> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject o : "people".equals(kind) ? matchPeople(store, programId, needle) : matchChannels(store, programId, needle)) {
            ids.add(s(o, "id"));
        }
        for (JsonObject c : store.contents) {
            if (!Store.isPublished(c) || !s(c, "program_id").equals(programId)) {
                continue;
            }
            boolean hit = false;
            for (String id : ids) {
                hit |= "people".equals(kind) ? id.equals(s(c, "submitter_id")) : contains(c.getAsJsonArray("channels"), id);
            }
            if (hit) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Store.seq(b) - Store.seq(a));
        return list;
    }
}
