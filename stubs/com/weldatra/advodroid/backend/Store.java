// Backend replacement for the WeldaTra API server: the in-memory state loaded from seed.json, and its JSON views.
package com.weldatra.advodroid.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import com.weldatra.advodroid.backend.BackendServer.ApiError;

/** The whole backend state. Every method runs under the server's lock on this object. */
class Store {

    static class Session {
        String id;
        String userId;
        String programId;
        String uniqueId;
        String locale;
        boolean isProtected;
    }

    static class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final String GUEST_PREFIX = "guest-";

    JsonObject mobileApp;
    JsonObject discovery;
    final Map<String, JsonObject> programs = new LinkedHashMap<>();
    final List<JsonObject> channels = new ArrayList<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> memberships = new ArrayList<>();
    final List<JsonObject> contents = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<String, List<String>> searchHistory = new HashMap<>();
    final Map<String, String> emailConfirmations = new HashMap<>();
    final Map<String, String> passwordResets = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> videoUploadSlots = new HashMap<>();
    final Map<String, JsonObject> trackableLinks = new HashMap<>();
    final Map<String, JsonObject> invites = new HashMap<>();
    final List<JsonObject> pushDevices = new ArrayList<>();
    private int mNextId;
    private int mNextSeq;

    Store(JsonObject seed) {
        load(seed);
    }

    synchronized void load(JsonObject seedOriginal) {
        JsonObject seed = seedOriginal.deepCopy();
        programs.clear();
        channels.clear();
        users.clear();
        memberships.clear();
        contents.clear();
        notifications.clear();
        searchHistory.clear();
        emailConfirmations.clear();
        passwordResets.clear();
        sessions.clear();
        uploads.clear();
        videoUploadSlots.clear();
        trackableLinks.clear();
        invites.clear();
        pushDevices.clear();
        mNextId = 100000;
        mNextSeq = 0;
        mobileApp = seed.getAsJsonObject("mobile_app");
        discovery = seed.getAsJsonObject("discovery");
        for (JsonElement e : seed.getAsJsonArray("programs")) {
            JsonObject config = e.getAsJsonObject();
            programs.put(s(config.getAsJsonObject("program"), "id"), config);
        }
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            channels.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("memberships")) {
            JsonObject m = e.getAsJsonObject();
            m.add("answers", new JsonObject());
            m.add("counter_marks", new JsonObject());
            memberships.add(m);
        }
        List<JsonObject> seeded = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            seeded.add(e.getAsJsonObject());
        }
        Collections.sort(seeded, (a, b) -> s(a, "published_at").compareTo(s(b, "published_at")));
        for (JsonObject c : seeded) {
            c.addProperty("seq", ++mNextSeq);
            if (!c.has("shares")) {
                c.add("shares", new JsonArray());
            }
            contents.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            notifications.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("search_history").entrySet()) {
            searchHistory.put(e.getKey(), strings(e.getValue().getAsJsonArray()));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("email_confirmations").entrySet()) {
            emailConfirmations.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("password_resets").entrySet()) {
            passwordResets.put(e.getKey(), e.getValue().getAsString());
        }
    }

    // ---- small JSON helpers

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    static void toggle(JsonArray array, String value, boolean on) {
        JsonPrimitive p = new JsonPrimitive(value);
        if (on && !array.contains(p)) {
            array.add(p);
        } else if (!on) {
            array.remove(p);
        }
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else {
                o.addProperty(k, v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    String nextId() {
        return String.valueOf(++mNextId);
    }

    int nextSeq() {
        return ++mNextSeq;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- sessions

    Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    void touch(Session session, String uniqueId, String locale) {
        if (session.uniqueId == null) {
            session.uniqueId = uniqueId;
        }
        if (locale != null) {
            session.locale = locale;
        }
    }

    Session openSession(String userId, String programId, String uniqueId, String locale) {
        Session session = new Session();
        session.id = token();
        session.userId = userId;
        session.programId = programId;
        session.uniqueId = uniqueId;
        session.locale = locale;
        sessions.put(session.id, session);
        return session;
    }

    static boolean isGuest(Session session) {
        return session.userId.startsWith(GUEST_PREFIX);
    }

    // ---- programs, users, memberships

    JsonObject programConfig(String idOrSlug) {
        if (idOrSlug == null) {
            return null;
        }
        JsonObject config = programs.get(idOrSlug);
        if (config != null) {
            return config;
        }
        for (JsonObject c : programs.values()) {
            if (idOrSlug.equals(s(c.getAsJsonObject("program"), "slug"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject requireProgram(String idOrSlug) {
        JsonObject config = programConfig(idOrSlug);
        if (config == null) {
            throw new ApiError(404, "This program does not exist", "404");
        }
        return config;
    }

    static String programId(JsonObject config) {
        return s(config.getAsJsonObject("program"), "id");
    }

    JsonObject programJson(JsonObject config) {
        return config.getAsJsonObject("program").deepCopy();
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (s(u, "email").equalsIgnoreCase(email == null ? "" : email.trim())) {
                return u;
            }
        }
        return null;
    }

    JsonObject membership(String userId, String programId) {
        for (JsonObject m : memberships) {
            if (s(m, "user_id").equals(userId) && s(m, "program_id").equals(programId)) {
                return m;
            }
        }
        return null;
    }

    JsonObject addMembership(String userId, String programId, String status) {
        JsonObject config = requireProgram(programId);
        JsonArray followed = new JsonArray();
        followed.add(s(config.getAsJsonObject("program"), "default_content_channel_id"));
        JsonObject m = obj("id", nextId(), "program_id", programId, "user_id", userId, "status", status,
                "welcome_video_watched", false, "hide_private_profile_warning", false, "alternate_identifier", "",
                "followed_channels", followed, "onboarded", false, "answers", new JsonObject(), "counter_marks", new JsonObject());
        memberships.add(m);
        return m;
    }

    /** The membership the session acts with; guests get a read-only stand-in. */
    JsonObject membership(Session session) {
        JsonObject m = membership(session.userId, session.programId);
        if (m == null) {
            throw new ApiError(403, "You are not a member of this program", "403");
        }
        return m;
    }

    JsonObject profileJson(JsonObject user, boolean self) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "first_name", "last_name", "display_name", "email", "phone_number", "job_title",
                "start_date", "birthdate", "postal_code", "private_profile", "avatar"}) {
            p.add(key, user.has(key) ? user.get(key).deepCopy() : null);
        }
        if (!self && b(user, "private_profile")) {
            for (String key : new String[]{"email", "phone_number", "birthdate", "postal_code", "start_date"}) {
                p.addProperty(key, "");
            }
        }
        return p;
    }

    JsonObject membershipJson(JsonObject m) {
        JsonObject config = requireProgram(s(m, "program_id"));
        JsonArray filters = new JsonArray();
        if (config.has("feed_filters")) {
            for (JsonElement e : config.getAsJsonArray("feed_filters")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                String type = s(f.getAsJsonObject("params"), "filter_type");
                f.addProperty("unviewed_count", unviewedCount(m, type));
                f.addProperty("reset_count_endpoint", "v2/program_memberships/" + s(m, "id") + "/reset_unviewed_count");
                f.addProperty("reset_count_method", "POST");
                filters.add(f);
            }
        }
        return obj("id", s(m, "id"), "program_id", s(m, "program_id"), "status", s(m, "status"), "advocate_id", s(m, "user_id"),
                "welcome_video_watched", b(m, "welcome_video_watched"),
                "current_channel_id", s(config.getAsJsonObject("program"), "default_content_channel_id"),
                "feed_filters", filters, "alternate_identifier", s(m, "alternate_identifier"),
                "hide_private_profile_warning", b(m, "hide_private_profile_warning"));
    }

    // ---- channels

    List<JsonObject> programChannels(String programId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : channels) {
            if (s(c, "program_id").equals(programId)) {
                list.add(c);
            }
        }
        return list;
    }

    JsonObject channel(String id) {
        for (JsonObject c : channels) {
            if (s(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    int followerCount(String channelId) {
        int n = 0;
        for (JsonObject m : memberships) {
            if (contains(m.getAsJsonArray("followed_channels"), channelId)) {
                n++;
            }
        }
        return n;
    }

    JsonObject channelJson(JsonObject c, String userId) {
        String id = s(c, "id");
        JsonObject m = membership(userId, s(c, "program_id"));
        String last = "";
        boolean newContent = false;
        for (JsonObject content : contents) {
            if (isPublished(content) && contains(content.getAsJsonArray("channels"), id)) {
                last = s(content, "published_at").compareTo(last) > 0 ? s(content, "published_at") : last;
                newContent |= !contains(content.getAsJsonArray("views"), userId);
            }
        }
        return obj("id", id, "name", s(c, "name"), "description", s(c, "description"), "imageUrl", s(c, "imageUrl"),
                "background_image_url", s(c, "background_image_url"), "newContent", newContent,
                "following", m != null && contains(m.getAsJsonArray("followed_channels"), id),
                "follower_count", followerCount(id), "sort_index", s(c, "sort_index"),
                "last_published_at", last, "last_content_published_at", last);
    }

    // ---- contents and feed items

    static boolean isPublished(JsonObject c) {
        return "published".equals(s(c, "status"));
    }

    static int seq(JsonObject c) {
        return c.get("seq").getAsInt();
    }

    static String feedItemId(JsonObject c) {
        return String.valueOf(9000 + seq(c));
    }

    JsonObject content(String id) {
        for (JsonObject c : contents) {
            if (s(c, "id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    JsonObject requireContent(String id) {
        JsonObject c = content(id);
        if (c == null) {
            throw new ApiError(404, "This post is no longer available", "404");
        }
        return c;
    }

    /** A content by its feed item id, or by its content id. */
    JsonObject contentByFeedItem(String id) {
        for (JsonObject c : contents) {
            if (feedItemId(c).equals(id)) {
                return c;
            }
        }
        return content(id);
    }

    JsonObject feedItem(JsonObject c, String userId) {
        JsonObject a = c.getAsJsonObject("attributes").deepCopy();
        String id = s(c, "id");
        a.addProperty("id", id);
        a.addProperty("feed_item_id", feedItemId(c));
        a.addProperty("published_at", s(c, "published_at"));
        a.addProperty("updated_at", s(c, "published_at"));
        a.addProperty("is_featured", b(c, "featured"));
        a.addProperty("publication_state", s(c, "status"));
        a.addProperty("liked", contains(c.getAsJsonArray("likes"), userId));
        a.addProperty("bookmarked", contains(c.getAsJsonArray("bookmarks"), userId));
        a.addProperty("viewed", contains(c.getAsJsonArray("views"), userId));
        a.add("reaction_counts", obj("like", c.getAsJsonArray("likes").size(), "view", c.getAsJsonArray("views").size(),
                "bookmark", c.getAsJsonArray("bookmarks").size(), "share", c.getAsJsonArray("shares").size()));
        JsonArray channelIds = c.getAsJsonArray("channels").deepCopy();
        a.add("content_channel_ids", channelIds);
        JsonArray infos = new JsonArray();
        for (String channelId : strings(channelIds)) {
            JsonObject channel = channel(channelId);
            if (channel != null) {
                infos.add(obj("id", channelId, "name", s(channel, "name")));
            }
        }
        a.add("content_channels", infos);
        JsonArray shared = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("shares")) {
            JsonObject share = e.getAsJsonObject();
            if (s(share, "user_id").equals(userId) && !shared.contains(share.get("channel"))) {
                shared.add(share.get("channel"));
            }
        }
        a.add("shared_to_social_networks", shared);
        if ("cta".equals(s(c, "type")) && a.has("subject_id")) {
            a.addProperty("followers_count", followerCount(s(a, "subject_id")));
        }
        if (!a.has("can_share")) {
            a.addProperty("can_share", false);
        }
        return obj("type", s(c, "type"), "attributes", a);
    }

    /** Unviewed items of a filter published after the member last reset its counter. */
    int unviewedCount(JsonObject m, String filterType) {
        JsonObject marks = m.getAsJsonObject("counter_marks");
        int mark = marks.has(filterType) ? marks.get(filterType).getAsInt() : 0;
        int n = 0;
        for (JsonObject c : contents) {
            if (seq(c) > mark && inFilter(c, s(m, "program_id"), filterType, s(m, "user_id"))
                    && !contains(c.getAsJsonArray("views"), s(m, "user_id"))) {
                n++;
            }
        }
        return n;
    }

    void resetUnviewedCount(JsonObject m, String filterType) {
        m.getAsJsonObject("counter_marks").addProperty(filterType == null || filterType.isEmpty() ? "all" : filterType, mNextSeq);
    }

    boolean inFilter(JsonObject c, String programId, String filterType, String userId) {
        if (!isPublished(c) || !s(c, "program_id").equals(programId)) {
            return false;
        }
        if ("question".equals(s(c, "type"))) {
            JsonObject m = membership(userId, programId);
            if (m == null || m.getAsJsonObject("answers").has(s(c, "id"))) {
                return false;
            }
        }
        if (filterType == null || filterType.isEmpty() || "all".equals(filterType)) {
            return true;
        }
        switch (filterType) {
            case "featured":
                return b(c, "featured");
            case "unviewed":
            case "unread":
                return !contains(c.getAsJsonArray("views"), userId);
            case "bookmarked":
                return contains(c.getAsJsonArray("bookmarks"), userId);
            default:
                throw new ApiError(422, "Unknown filter_type " + filterType, "422");
        }
    }

    // ---- uploads, links, invites

    Upload upload(String path) {
        return uploads.get(path);
    }

    String addUpload(String folder, String fileName, String contentType, byte[] bytes) {
        String path = "uploads/" + folder + "/" + token() + "/" + safeName(fileName);
        uploads.put(path, new Upload(contentType, bytes));
        return BackendServer.BASE_URL + path;
    }

    static String safeName(String fileName) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName;
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    String newVideoSlot(String userId, String fileName) {
        String path = "uploads/videos/" + token() + "/" + safeName(fileName);
        videoUploadSlots.put(path, userId);
        return BackendServer.BASE_URL + path;
    }

    boolean storeVideo(String path, byte[] bytes, String contentType) {
        if (!videoUploadSlots.containsKey(path)) {
            return false;
        }
        uploads.put(path, new Upload(contentType == null || contentType.isEmpty() ? "video/mp4" : contentType, bytes));
        return true;
    }

    String followTrackableLink(String code) {
        JsonObject link = trackableLinks.get(code);
        if (link == null) {
            throw new ApiError(404, "Unknown link", "404");
        }
        link.addProperty("clicks", link.get("clicks").getAsInt() + 1);
        return s(link, "target");
    }

    JsonObject acceptInvite(String code) {
        JsonObject invite = invites.get(code);
        if (invite == null) {
            throw new ApiError(404, "This invite link is not valid", "404");
        }
        invite.addProperty("opened", invite.get("opened").getAsInt() + 1);
        return requireProgram(s(invite, "program_id")).getAsJsonObject("program");
    }
}
