// Backend replacement for the WeldaTra API server: feed, channels, reactions, submissions, uploads, sharing, questions.
package com.weldatra.advodroid.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.weldatra.advodroid.backend.BackendServer.ApiError;
import com.weldatra.advodroid.backend.BackendServer.Json;
import com.weldatra.advodroid.backend.BackendServer.Req;

import static com.weldatra.advodroid.backend.AccountApi.blank;
import static com.weldatra.advodroid.backend.AccountApi.list;
import static com.weldatra.advodroid.backend.Store.arr;
import static com.weldatra.advodroid.backend.Store.b;
import static com.weldatra.advodroid.backend.Store.contains;
import static com.weldatra.advodroid.backend.Store.obj;
import static com.weldatra.advodroid.backend.Store.s;

class ContentApi {

    private static final String[] REACTIONS = {"like", "bookmark", "view"};
    private final Store mStore;

    ContentApi(Store store) {
        mStore = store;
    }

    void register(BackendServer server) {
        server.route("GET", "v2/content_channels", true, this::channels);
        server.route("GET", "v2/feed", true, this::feed);
        server.route("GET", "v2/feed/(\\w+)", true, r -> single(r, mStore.contentByFeedItem(r.seg(1))));
        server.route("GET", "v2/feed/(\\w+)/show_contents", true, r -> single(r, mStore.content(r.seg(1))));

        server.route("POST", "v2/contents/(\\w+)/reactions/(\\w+)", true, r -> react(r, true));
        server.route("DELETE", "v2/contents/(\\w+)/reactions/(\\w+)", true, r -> react(r, false));
        server.route("GET", "v2/contents/(\\w+)/reactions/(\\w+)", true, this::reactions);
        server.route("POST", "v2/contents/(\\w+)/trackable_links", true, this::trackableLink);
        server.route("POST", "v2/contents/(\\w+)/engagements", true, this::engagements);

        server.route("GET", "v2/profiles/([\\w-]+)/contents/bookmarked", true, this::bookmarked);
        server.route("GET", "v2/profiles/([\\w-]+)/contents/submitted", true, this::submitted);
        server.route("GET", "v2/profiles/([\\w-]+)/contents/following", true, this::following);
        server.route("GET", "v2/profiles/([\\w-]+)/submission_stats", true, this::submissionStats);

        server.route("POST", "v2/submissions", true, this::submit);
        server.route("GET", "v2/submissions/video_upload_url/([^/]+)", true, r -> {
            guard(r, "Join the program to share videos");
            program(r);
            return obj("url", mStore.newVideoSlot(r.session.userId, r.seg(1)));
        });
        server.route("GET", "v2/submissions/summary", true, this::summary);
        server.route("GET", "v2/submissions/summary/(\\w+)", true, this::summaryList);
        server.route("POST", "v2/link_previews", true, this::linkPreview);

        server.route("POST", "v1/authorizations/onboarding", true, this::onboarding);
        server.route("POST", "v1/responses", true, this::answerQuestion);
        server.route("GET", "v2/search/(contents|people|channels)", true, this::searchPage);
    }

    // ---- helpers

    private static void guard(Req r, String message) {
        if (Store.isGuest(r.session)) {
            throw new ApiError(422, message, "422");
        }
    }

    /** The program the request names (program / program_id), which must be one of the session user's. */
    private JsonObject program(Req r) {
        String id = r.param("program") != null ? r.param("program") : r.param("program_id");
        JsonObject config = mStore.requireProgram(id != null ? id : r.session.programId);
        if (mStore.membership(r.session.userId, Store.programId(config)) == null) {
            throw new ApiError(403, "You are not a member of this program", "403");
        }
        return config;
    }

    private static int pageSize(Req r) {
        try {
            return r.param("page_size") != null ? Math.max(1, Integer.parseInt(r.param("page_size"))) : 20;
        } catch (NumberFormatException e) {
            throw new ApiError(422, "page_size must be a number", "422");
        }
    }

    /** One page after older_than_id (a feed item id or content id) from an already ordered list. */
    private JsonObject page(Req r, List<JsonObject> ordered, String key, String userId, List<JsonObject> leading) {
        int size = pageSize(r);
        int start = 0;
        String older = r.param("older_than_id");
        if (!blank(older)) {
            start = -1;
            for (int i = 0; i < ordered.size(); i++) {
                JsonObject c = ordered.get(i);
                if (older.equals(Store.feedItemId(c)) || older.equals(s(c, "id"))) {
                    start = i + 1;
                    break;
                }
            }
            if (start < 0) {
                JsonObject ref = mStore.contentByFeedItem(older);
                if (ref == null) {
                    throw new ApiError(422, "Unknown older_than_id " + older, "422");
                }
                start = 0;
                while (start < ordered.size() && Store.seq(ordered.get(start)) >= Store.seq(ref)) {
                    start++;
                }
            }
        }
        JsonArray items = new JsonArray();
        if (leading != null) {
            for (JsonObject lead : leading) {
                items.add(lead);
            }
        }
        for (int i = start; i < Math.min(ordered.size(), start + size); i++) {
            items.add(mStore.feedItem(ordered.get(i), userId));
        }
        return obj(key, items, "meta", meta(size, start / size + 1, ordered.size()));
    }

    private static JsonObject meta(int size, int number, int total) {
        return obj("page", obj("size", size, "number", number, "total", (total + size - 1) / size, "total_records", total));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.sort(list, (a, b) -> Store.seq(b) - Store.seq(a));
        return list;
    }

    // ---- channels and feed

    private Object channels(Req r) {
        JsonObject config = program(r);
        List<String> ids = r.param("ids") != null ? java.util.Arrays.asList(r.param("ids").split(",")) : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mStore.programChannels(Store.programId(config))) {
            if (ids == null || ids.contains(s(c, "id"))) {
                list.add(mStore.channelJson(c, r.session.userId));
            }
        }
        if (ids != null && list.isEmpty()) {
            throw new ApiError(404, "Unknown channel", "404");
        }
        return obj("content_channels", arr(list));
    }

    private Object feed(Req r) {
        JsonObject config = program(r);
        String programId = Store.programId(config);
        String userId = r.session.userId;
        String filter = r.param("filter_type");
        if (filter == null && "true".equals(r.param("featured"))) {
            filter = "featured";
        }
        String channel = r.param("content_channel");
        String home = s(config.getAsJsonObject("program"), "default_content_channel_id");
        if (channel != null && mStore.channel(channel) == null) {
            throw new ApiError(404, "Unknown channel", "404");
        }
        boolean wholeProgram = channel == null || channel.equals(home);
        String newer = r.param("newer_than_id");
        JsonObject newerRef = blank(newer) ? null : mStore.contentByFeedItem(newer);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mStore.contents) {
            if (mStore.inFilter(c, programId, filter, userId)
                    && (wholeProgram || contains(c.getAsJsonArray("channels"), channel))
                    && (newerRef == null || Store.seq(c) > Store.seq(newerRef))) {
                list.add(c);
            }
        }
        List<JsonObject> leading = new ArrayList<>();
        boolean firstPage = blank(r.param("older_than_id")) && newerRef == null;
        if (firstPage && wholeProgram && (blank(filter) || "all".equals(filter))) {
            JsonObject m = mStore.membership(r.session);
            if (config.has("welcome_video") && !b(m, "welcome_video_watched")) {
                JsonObject a = config.getAsJsonObject("welcome_video").deepCopy();
                a.addProperty("published_at", Store.now());
                leading.add(obj("type", "welcome_video", "attributes", a));
            }
            JsonArray questions = config.getAsJsonArray("onboarding_questions");
            if (questions != null && questions.size() > 0 && !b(m, "onboarded")) {
                JsonArray qs = new JsonArray();
                for (JsonElement q : questions) {
                    JsonObject copy = q.getAsJsonObject().deepCopy();
                    copy.addProperty("published_at", "");
                    qs.add(copy);
                }
                leading.add(obj("type", "onboarding", "attributes", obj("title", "Tell us about yourself",
                        "description", "A few questions to tune your feed.", "published_at", Store.now(), "questions", qs)));
            }
        }
        return page(r, newestFirst(list), "feed", userId, leading);
    }

    private Object single(Req r, JsonObject c) {
        if (c == null || mStore.membership(r.session.userId, s(c, "program_id")) == null
                || !(Store.isPublished(c) || s(c, "submitter_id").equals(r.session.userId))) {
            throw new ApiError(404, "This post is no longer available", "404");
        }
        return obj("feed", arr(list(mStore.feedItem(c, r.session.userId))));
    }

    private JsonObject visibleContent(Req r) {
        JsonObject c = mStore.requireContent(r.seg(1));
        if (mStore.membership(r.session.userId, s(c, "program_id")) == null) {
            throw new ApiError(403, "You are not a member of this program", "403");
        }
        return c;
    }

    // ---- reactions

    private static String reactionList(String type) {
        switch (type) {
            case "like":
                return "likes";
            case "bookmark":
                return "bookmarks";
            case "view":
                return "views";
            default:
                throw new ApiError(422, "Unknown reaction " + type + "; use one of " + String.join(", ", REACTIONS), "422");
        }
    }

    private Object react(Req r, boolean add) {
        JsonObject c = visibleContent(r);
        String list = reactionList(r.seg(2));
        if (!"views".equals(list)) {
            guard(r, "Join the program to like and bookmark posts");
        }
        if (!add && "views".equals(list)) {
            throw new ApiError(422, "A view can't be taken back", "422");
        }
        Store.toggle(c.getAsJsonArray(list), r.session.userId, add);
        return obj("reaction", obj("id", r.seg(2) + "-" + r.session.userId, "type", r.seg(2), "content_id", s(c, "id"),
                "user_id", r.session.userId, "active", add));
    }

    private Object reactions(Req r) {
        JsonObject c = visibleContent(r);
        JsonArray users = c.getAsJsonArray(reactionList(r.seg(2)));
        List<String> ids = Store.strings(users);
        Collections.reverse(ids);
        int start = 0;
        String older = r.param("older_than_id");
        if (!blank(older)) {
            start = ids.indexOf(older.replaceFirst("^\\w+-", "")) + 1;
        }
        int size = pageSize(r);
        JsonArray out = new JsonArray();
        for (int i = start; i < Math.min(ids.size(), start + size); i++) {
            JsonObject user = mStore.users.get(ids.get(i));
            if (user == null) {
                continue;
            }
            out.add(obj("id", r.seg(2) + "-" + ids.get(i), "user_id", ids.get(i), "first_name", s(user, "first_name"),
                    "last_name", s(user, "last_name"), "details", s(user, "job_title"), "avatar", user.get("avatar").deepCopy()));
        }
        return obj("reactions", out, "reaction_info", obj("total", ids.size()), "meta", meta(size, start / size + 1, ids.size()));
    }

    // ---- sharing

    private Object trackableLink(Req r) {
        JsonObject c = visibleContent(r);
        if (!b(c.getAsJsonObject("attributes"), "can_share")) {
            throw new ApiError(422, "This post can't be shared", "422");
        }
        for (JsonObject link : mStore.trackableLinks.values()) {
            if (s(link, "content_id").equals(s(c, "id")) && s(link, "user_id").equals(r.session.userId)) {
                return obj("url", BackendServer.BASE_URL + "t/" + s(link, "code"));
            }
        }
        String code = Store.token().substring(0, 8);
        String target = s(c.getAsJsonObject("attributes"), "external_content_url");
        if (blank(target)) {
            target = s(c.getAsJsonObject("attributes"), "background_image_url");
        }
        mStore.trackableLinks.put(code, obj("code", code, "content_id", s(c, "id"), "user_id", r.session.userId,
                "target", target, "clicks", 0));
        return obj("url", BackendServer.BASE_URL + "t/" + code);
    }

    private Object engagements(Req r) {
        guard(r, "Join the program to share posts");
        JsonObject c = visibleContent(r);
        JsonArray requested = r.json().getAsJsonArray("engagements");
        if (requested == null || requested.size() == 0) {
            throw new ApiError(422, "No engagement to record", "422");
        }
        JsonArray engagements = new JsonArray();
        JsonArray intents = new JsonArray();
        for (JsonElement e : requested) {
            JsonObject engagement = e.getAsJsonObject();
            JsonArray attributes = engagement.getAsJsonArray("share_attributes");
            if (attributes == null) {
                continue;
            }
            for (JsonElement a : attributes) {
                String network = s(a.getAsJsonObject(), "channel");
                String id = mStore.nextId();
                c.getAsJsonArray("shares").add(obj("id", id, "user_id", r.session.userId, "channel", network,
                        "url", s(a.getAsJsonObject(), "url"), "content_channel_id", s(engagement, "content_channel_id")));
                engagements.add(obj("id", id, "url", s(a.getAsJsonObject(), "url"), "channel", network, "type", "share"));
                intents.add(obj("id", id, "program_id", s(c, "program_id"), "channel", network));
            }
        }
        if (engagements.size() == 0) {
            throw new ApiError(422, "No share to record", "422");
        }
        return obj("engagements", engagements, "linked", obj("share_intents", intents));
    }

    // ---- profile content lists

    private Object bookmarked(Req r) {
        if (!r.seg(1).equals(r.session.userId)) {
            throw new ApiError(422, "Bookmarks are private", "422");
        }
        String programId = Store.programId(program(r));
        boolean unreadOnly = "false".equals(r.param("viewed"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mStore.contents) {
            if (Store.isPublished(c) && s(c, "program_id").equals(programId) && contains(c.getAsJsonArray("bookmarks"), r.seg(1))
                    && !(unreadOnly && contains(c.getAsJsonArray("views"), r.seg(1)))) {
                list.add(c);
            }
        }
        return page(r, newestFirst(list), "contents", r.session.userId, null);
    }

    private Object submitted(Req r) {
        String programId = Store.programId(program(r));
        boolean self = r.seg(1).equals(r.session.userId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mStore.contents) {
            if (s(c, "program_id").equals(programId) && s(c, "submitter_id").equals(r.seg(1)) && (self || Store.isPublished(c))) {
                list.add(c);
            }
        }
        return page(r, newestFirst(list), "contents", r.session.userId, null);
    }

    private Object following(Req r) {
        String programId = Store.programId(program(r));
        JsonObject m = mStore.membership(r.seg(1), programId);
        if (m == null) {
            throw new ApiError(404, "This profile is not in this program", "404");
        }
        // one carousel item whose cards are the followed channels (UserProfileFragment reads contents[0].attributes.cards)
        JsonArray cards = new JsonArray();
        for (String channelId : Store.strings(m.getAsJsonArray("followed_channels"))) {
            JsonObject c = mStore.channel(channelId);
            JsonArray ids = new JsonArray();
            ids.add(channelId);
            JsonArray infos = new JsonArray();
            infos.add(obj("id", channelId, "name", s(c, "name")));
            cards.add(obj("type", "content_channel", "attributes", obj("id", channelId, "feed_item_id", channelId,
                    "subject_id", channelId, "title", s(c, "name"), "description", s(c, "description"),
                    "background_image_url", s(c, "background_image_url"),
                    "source_image_url", s(c, "imageUrl"), "followers_count", mStore.followerCount(channelId),
                    "content_channel_ids", ids, "content_channels", infos, "reaction_counts", obj("like", 0))));
        }
        JsonArray items = new JsonArray();
        items.add(obj("type", "carousel", "attributes", obj("title", "Following", "cards", cards)));
        return obj("contents", items, "meta", meta(1, 1, 1));
    }

    // ---- submissions

    private Object submit(Req r) {
        guard(r, "Join the program to share posts");
        JsonObject config = program(r);
        JsonObject p = config.getAsJsonObject("program");
        if (!b(p, "allow_mobile_content_submission")) {
            throw new ApiError(422, "This program doesn't accept posts from the app", "422");
        }
        String programId = Store.programId(config);
        JsonObject user = mStore.users.get(r.session.userId);
        JsonArray channels = new JsonArray();
        String channelList = r.value("content_channel_ids_list");
        for (String id : (blank(channelList) ? s(p, "default_content_channel_id") : channelList).split(",")) {
            JsonObject channel = mStore.channel(id.trim());
            if (channel == null || !s(channel, "program_id").equals(programId)) {
                throw new ApiError(422, "Unknown channel " + id, "1");
            }
            channels.add(id.trim());
        }
        String type = r.value("content_type");
        String title = decodeIfEncoded(r.value("title"));
        String description = decodeIfEncoded(r.value("description"));
        JsonObject a = obj("title", title, "description", description, "source_type", "submitted", "submitter_id", s(user, "id"),
                "source_name", blank(s(user, "display_name")) ? (s(user, "first_name") + " " + s(user, "last_name")).trim() : s(user, "display_name"),
                "source_avatar", user.get("avatar").deepCopy(), "can_share", true, "is_commentable", true, "comment_count", "0");
        String feedType;
        if ("note".equals(type)) {
            if (blank(description)) {
                throw new ApiError(422, "Write something for your note", "1");
            }
            feedType = "content_message";
            a.addProperty("orientation", "landscape");
            a.addProperty("border_color", decodeIfEncoded(r.value("color")));
            a.addProperty("can_share", false);
        } else if ("link".equals(type)) {
            String url = r.value("url");
            URI uri = checkUrl(url);
            feedType = "content";
            a.addProperty("orientation", "landscape");
            a.addProperty("external_content_url", url);
            a.addProperty("content_host", uri.getHost());
            String thumbnail = r.value("thumbnail_url");
            a.addProperty("background_image_url", blank(thumbnail) ? BackendServer.BASE_URL + "images/previews/link.png" : thumbnail);
        } else if ("image".equals(type)) {
            byte[] image = r.files.get("image");
            if (image == null || image.length == 0) {
                throw new ApiError(422, "No picture was sent", "1");
            }
            feedType = "content_image";
            String url = mStore.addUpload("images", r.fileNames.get("image"), "image/jpeg", image);
            a.addProperty("orientation", "square");
            a.addProperty("background_image_url", url);
            a.addProperty("shareable_image_url", url);
        } else if ("video".equals(type)) {
            String url = r.value("uploaded_video_url");
            String path = url == null ? "" : url.replace(BackendServer.BASE_URL, "");
            if (mStore.upload(path) == null || !r.session.userId.equals(mStore.videoUploadSlots.get(path))) {
                throw new ApiError(422, "The video has not been uploaded", "1");
            }
            feedType = "content_video";
            a.addProperty("orientation", "landscape");
            a.addProperty("external_content_url", url);
            a.addProperty("background_image_url", BackendServer.BASE_URL + "images/previews/video.png");
            a.add("video", obj("url", url, "source_type", "upload", "embed_html", "", "duration", ""));
        } else {
            throw new ApiError(422, "Unknown content_type " + type, "1");
        }
        boolean publish = b(p, "auto_publish_submitted_content");
        JsonObject c = obj("id", mStore.nextId(), "program_id", programId, "type", feedType,
                "status", publish ? "published" : "pending", "featured", false, "channels", channels,
                "published_at", Store.now(), "submitter_id", s(user, "id"), "likes", new JsonArray(), "bookmarks", new JsonArray(),
                "views", new JsonArray(), "shares", new JsonArray(), "attributes", a, "seq", mStore.nextSeq());
        mStore.contents.add(c);
        return new Json(201, obj("submissions", arr(list(mStore.feedItem(c, r.session.userId)))));
    }

    private static URI checkUrl(String url) {
        try {
            URI uri = new URI(url == null ? "" : url.trim());
            if (!("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) || blank(uri.getHost())) {
                throw new ApiError(422, "Please enter a valid link", "1");
            }
            return uri;
        } catch (java.net.URISyntaxException e) {
            throw new ApiError(422, "Please enter a valid link", "1");
        }
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    /** Titles, descriptions and note colours arrive URL-encoded (UrlUtil.encodeURLString) inside the request. */
    private static String decodeIfEncoded(String value) {
        if (value == null) {
            return "";
        }
        return value.matches(".*(%[0-9A-Fa-f]{2}|\\+).*") ? BackendServer.decode(value.replace("+", "%20")) : value;
    }

    private List<JsonObject> ownSubmissions(Req r, String status) {
        String programId = Store.programId(program(r));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mStore.contents) {
            if (s(c, "program_id").equals(programId) && s(c, "submitter_id").equals(r.session.userId)
                    && (status == null || status.equals(s(c, "status")))) {
                list.add(c);
            }
        }
        return newestFirst(list);
    }

    private JsonArray items(List<JsonObject> list, String userId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            out.add(mStore.feedItem(c, userId));
        }
        return out;
    }

    private Object summary(Req r) {
        JsonObject out = new JsonObject();
        for (String status : new String[]{"published", "pending", "scheduled", "archived"}) {
            out.add(status, items(ownSubmissions(r, status), r.session.userId));
        }
        return out;
    }

    private Object summaryList(Req r) {
        String status = r.seg(1);
        if (!java.util.Arrays.asList("published", "pending", "scheduled", "archived").contains(status)) {
            throw new ApiError(422, "Unknown status " + status, "422");
        }
        return page(r, ownSubmissions(r, status), "submissions", r.session.userId, null);
    }

    private Object submissionStats(Req r) {
        if (!r.seg(1).equals(r.session.userId)) {
            throw new ApiError(422, "Stats are private", "422");
        }
        String programId = Store.programId(program(r));
        int published = 0;
        int pending = 0;
        int likes = 0;
        int views = 0;
        int colleagues = 0;
        for (JsonObject c : mStore.contents) {
            if (!s(c, "program_id").equals(programId) || blank(s(c, "submitter_id"))) {
                continue;
            }
            if (s(c, "submitter_id").equals(r.seg(1))) {
                published += Store.isPublished(c) ? 1 : 0;
                pending += "pending".equals(s(c, "status")) ? 1 : 0;
                likes += c.getAsJsonArray("likes").size();
                views += c.getAsJsonArray("views").size();
            } else if (Store.isPublished(c)) {
                colleagues++;
            }
        }
        JsonArray program = new JsonArray();
        program.add(obj("count", colleagues, "description", "Posts shared by your colleagues"));
        JsonArray user = null;
        if (published + pending > 0) {
            user = new JsonArray();
            user.add(obj("count", published, "description", "Posts published"));
            user.add(obj("count", pending, "description", "Posts waiting for review"));
            user.add(obj("count", likes, "description", "Likes on your posts"));
            user.add(obj("count", views, "description", "Views of your posts"));
        }
        return obj("user", user, "program", program);
    }

    private Object linkPreview(Req r) {
        JsonObject config = program(r);
        String url = r.value("url");
        URI uri = checkUrl(url);
        if (!config.has("link_previews")) {
            config.add("link_previews", new JsonObject());
        }
        JsonObject cache = config.getAsJsonObject("link_previews");
        JsonObject preview = cache.has(url.trim()) ? cache.getAsJsonObject(url.trim()) : null;
        if (preview == null) {
            for (JsonObject c : mStore.contents) {
                JsonObject a = c.getAsJsonObject("attributes");
                if (url.trim().equals(s(a, "external_content_url"))) {
                    preview = obj("title", s(a, "title"), "description", s(a, "description"), "image_url", s(a, "background_image_url"));
                }
            }
        }
        if (preview == null) {
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
            String last = path.substring(path.lastIndexOf('/') + 1).replaceAll("[-_]+", " ").replaceAll("\\.\\w+$", "").trim();
            String title = last.isEmpty() ? uri.getHost() : Character.toUpperCase(last.charAt(0)) + last.substring(1);
            preview = obj("title", title, "description", "A link from " + uri.getHost(),
                    "image_url", BackendServer.BASE_URL + "images/previews/link.png");
            cache.add(url.trim(), preview);
        }
        JsonObject out = preview.deepCopy();
        out.addProperty("url", url.trim());
        return out;
    }

    // ---- questions

    private Object onboarding(Req r) {
        guard(r, "Join the program to answer questions");
        JsonObject m = mStore.membership(r.session);
        JsonObject config = mStore.requireProgram(s(m, "program_id"));
        JsonObject answers = new JsonObject();
        JsonArray responses = r.json().getAsJsonArray("responses");
        if (responses != null) {
            for (JsonElement e : responses) {
                answers.addProperty(s(e.getAsJsonObject(), "question_id"), s(e.getAsJsonObject(), "answer_text"));
            }
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("onboarding_questions")) {
            JsonObject q = e.getAsJsonObject();
            String answer = s(answers, s(q, "id")).trim();
            if (b(q, "required") && answer.isEmpty()) {
                details.add(obj("question_id", s(q, "id"), "error", "This question needs an answer"));
            } else if (!answer.isEmpty() && q.has("choices") && !Store.strings(q.getAsJsonArray("choices")).contains(answer)) {
                details.add(obj("question_id", s(q, "id"), "error", "Pick one of the choices"));
            }
        }
        if (details.size() > 0) {
            throw new ApiError(422, "Some answers are missing", "422", details);
        }
        for (String key : answers.keySet()) {
            m.getAsJsonObject("answers").add(key, answers.get(key));
        }
        m.addProperty("onboarded", true);
        return new JsonObject();
    }

    private Object answerQuestion(Req r) {
        guard(r, "Join the program to answer questions");
        JsonObject m = mStore.membership(r.session);
        JsonElement response = r.json().get("response");
        if (response == null || !response.isJsonObject()) {
            throw new ApiError(422, "No answer was sent", "422");
        }
        JsonObject answer = response.getAsJsonObject();
        JsonObject c = mStore.content(s(answer, "question_id"));
        if (c == null || !"question".equals(s(c, "type")) || !s(c, "program_id").equals(s(m, "program_id"))) {
            throw new ApiError(404, "This question is no longer available", "404");
        }
        String text = s(answer, "answer_text").trim();
        if (text.isEmpty() && b(c.getAsJsonObject("attributes"), "required")) {
            throw new ApiError(422, "Please write an answer", "1");
        }
        m.getAsJsonObject("answers").addProperty(s(c, "id"), text);
        return new JsonObject();
    }

    // ---- search "view all" pages (endpoints handed out by the assistant)

    private Object searchPage(Req r) {
        String programId = Store.programId(program(r));
        String query = r.param("query") == null ? "" : r.param("query").toLowerCase(Locale.US);
        int page;
        try {
            page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "page must be a number", "422");
        }
        List<JsonObject> found = AssistantApi.viewAll(mStore, r.seg(1), programId, query, r.session.userId);
        int size = 20;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(mStore.feedItem(found.get(i), r.session.userId));
        }
        return obj("contents", items, "meta", meta(size, page, found.size()));
    }
}
