// Backend replacement for the WeldaTra API server: bootstrap, programs, sign-in flow, sessions, memberships, profiles.
package com.weldatra.advodroid.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.weldatra.advodroid.backend.BackendServer.ApiError;
import com.weldatra.advodroid.backend.BackendServer.Req;
import com.weldatra.advodroid.backend.Store.Session;

import static com.weldatra.advodroid.backend.Store.arr;
import static com.weldatra.advodroid.backend.Store.b;
import static com.weldatra.advodroid.backend.Store.obj;
import static com.weldatra.advodroid.backend.Store.s;

class AccountApi {

    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private final Store mStore;

    AccountApi(Store store) {
        mStore = store;
    }

    void register(BackendServer server) {
        server.route("GET", "v2/bootstrap/detect", false, r -> {
            // -Dweldatra.multitenant=true|false answers as the multi-tenant app or a single-tenant one instead of the seed
            JsonObject mobileApp = mStore.mobileApp.deepCopy();
            if (System.getProperty("weldatra.multitenant") != null) {
                mobileApp.addProperty("is_multitenant", Boolean.getBoolean("weldatra.multitenant"));
            }
            return obj("mobile_app", mobileApp);
        });
        server.route("GET", "v2/discovery", false, r -> mStore.discovery.deepCopy());
        server.route("GET", "v2/programs/lookup", false, this::lookupPrograms);
        server.route("GET", "v2/programs", false, this::programs);
        server.route("GET", "v2/programs/(\\w+)", false, r -> obj("programs", arr(list(mStore.programJson(mStore.requireProgram(r.seg(1)))))));
        server.route("GET", "v1/programs/(\\w+)/policies", false, r -> {
            JsonObject config = mStore.requireProgram(r.seg(1));
            return config.getAsJsonObject("policies").deepCopy();
        });

        server.route("GET", "v1/authentications", false, r -> mStore.requireProgram(r.param("program")).getAsJsonObject("authentication").deepCopy());
        server.route("POST", "v1/authentications/login", false, this::login);
        server.route("POST", "v1/authentications/registrations", false, this::registration);
        server.route("POST", "v1/authentications/guest", false, this::guest);
        server.route("POST", "v1/authentications/sso", false, r -> {
            throw new ApiError(422, "Company sign-in is not available on this server. Sign in with email and password.", "1");
        });
        server.route("PUT", "v1/authentications/email_confirmations/([\\w-]+)", false, this::confirmEmail);
        server.route("POST", "v1/authentications/password_resets", false, this::requestPasswordReset);
        server.route("PUT", "v1/authentications/password_resets/update", false, this::resetPassword);
        server.route("GET", "v1/authentications/password_resets/([\\w-]+)", false, this::passwordResetFlow);

        server.route("GET", "v1/sessions/([\\w-]+)", true, r -> {
            if (!r.seg(1).equals(r.session.id)) {
                throw new ApiError(404, "Unknown session", "404");
            }
            return obj("sessions", arr(list(obj("session_id", r.session.id))));
        });
        server.route("POST", "v1/sessions/logout", true, r -> {
            mStore.sessions.remove(r.session.id);
            return new JsonObject();
        });
        server.route("PUT", "v2/sessions", true, this::handshake);
        server.route("POST", "v2/sessions/validate", true, this::validatePassword);
        server.route("POST", "v1/push_notification_devices", true, this::registerPushDevice);

        server.route("GET", "v2/program_memberships", true, this::getMembership);
        server.route("GET", "v2/program_memberships/(\\w+)", true, r -> obj("program_memberships", arr(list(mStore.membershipJson(ownMembership(r, r.seg(1)))))));
        server.route("PUT", "v2/program_memberships/(\\w+)", true, this::putMembership);
        server.route("POST", "v2/program_memberships/(\\w+)/reset_unviewed_count", true, r -> resetCounter(r, ownMembership(r, r.seg(1))));
        server.route("POST", "(\\d+)", true, r -> resetCounter(r, membershipIn(r.session, r.seg(1))));
        server.route("PUT", "v1/program_memberships/(\\w+)/content_channels/(\\w+)", true, this::followChannel);

        server.route("GET", "v2/profiles/([\\w-]+)", true, r -> obj("profiles", arr(list(profile(r, r.seg(1))))));
        server.route("PUT", "v2/profiles/([\\w-]+)", true, this::updateProfile);
        server.route("POST", "v2/profiles/([\\w-]+)/avatar", true, this::uploadAvatar);
        server.route("POST", "v2/invite_links", true, this::inviteLink);
    }

    static <T> List<T> list(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    // ---- programs

    private Object programs(Req r) {
        String orgSlug = r.param("org_slug");
        String programSlug = r.param("program_slug");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject config : mStore.programs.values()) {
            JsonObject p = config.getAsJsonObject("program");
            boolean slugMatch = programSlug == null || programSlug.equals(s(p, "slug"));
            boolean orgMatch = orgSlug == null || orgSlug.equalsIgnoreCase(s(p, "brand_name").replaceAll("\\W", ""));
            if (slugMatch && orgMatch) {
                found.add(mStore.programJson(config));
            }
        }
        if (found.isEmpty() && programSlug != null) {
            throw new ApiError(404, "This program does not exist", "404");
        }
        return obj("programs", arr(found));
    }

    /** The multi-tenant lookup (GET api/v2/programs/lookup?email=… or ?org=…). */
    private Object lookupPrograms(Req r) {
        String email = r.param("email");
        String org = r.param("org");
        List<JsonObject> found = new ArrayList<>();
        if (email != null && !email.trim().isEmpty()) {
            JsonObject user = mStore.userByEmail(email);
            if (user != null) {
                for (JsonObject m : mStore.memberships) {
                    if (s(m, "user_id").equals(s(user, "id"))) {
                        found.add(mStore.programJson(mStore.requireProgram(s(m, "program_id"))));
                    }
                }
            }
        } else if (org != null && !org.trim().isEmpty()) {
            String needle = org.trim().toLowerCase(Locale.US);
            for (JsonObject config : mStore.programs.values()) {
                JsonObject p = config.getAsJsonObject("program");
                if (s(p, "brand_name").toLowerCase(Locale.US).contains(needle) || s(p, "name").toLowerCase(Locale.US).contains(needle)) {
                    found.add(mStore.programJson(config));
                }
            }
        } else {
            throw new ApiError(422, "Please enter your email or organization", "1");
        }
        if (found.isEmpty()) {
            throw new ApiError(404, "We could not find a program for " + (email != null ? email : org), "1");
        }
        return obj("programs", arr(found));
    }

    // ---- sign-in flow

    private static JsonObject sessionData(Session session) {
        return obj("data", obj("session_id", session.id));
    }

    private Object login(Req r) {
        JsonObject config = mStore.requireProgram(r.value("program"));
        String programId = Store.programId(config);
        String email = r.value("email");
        String password = r.value("password");
        if (blank(email) || blank(password)) {
            throw new ApiError(422, "Please enter your email and password", "1");
        }
        JsonObject user = mStore.userByEmail(email);
        if (user == null || !password.equals(s(user, "password"))) {
            throw new ApiError(422, "The email or password is incorrect", "1");
        }
        if ("locked".equals(s(user, "status"))) {
            return obj("code", "locked");
        }
        if ("unconfirmed".equals(s(user, "status"))) {
            return obj("code", "confirmation");
        }
        JsonObject m = mStore.membership(s(user, "id"), programId);
        if (m == null) {
            m = mStore.addMembership(s(user, "id"), programId, "pending");
        }
        if ("pending".equals(s(m, "status"))) {
            return obj("code", "under_review");
        }
        return sessionData(mStore.openSession(s(user, "id"), programId, r.uniqueId, r.locale));
    }

    private Object registration(Req r) {
        JsonObject config = mStore.requireProgram(r.value("program"));
        String programId = Store.programId(config);
        String email = r.value("email");
        String password = r.value("password");
        if (blank(email) || !email.trim().matches(EMAIL)) {
            throw new ApiError(422, "Please enter a valid email address", "1");
        }
        checkPasswordRules(password);
        if (mStore.userByEmail(email) != null) {
            throw new ApiError(422, "An account with this email already exists. Please sign in.", "1");
        }
        String userId = mStore.nextId();
        JsonObject user = obj("id", userId, "email", email.trim(), "password", password, "status", "unconfirmed",
                "first_name", "", "last_name", "", "display_name", "", "phone_number", "", "job_title", "",
                "start_date", "", "birthdate", "", "postal_code", "", "private_profile", false,
                "avatar", obj("url", "", "color", "#1F3A93"));
        mStore.users.put(userId, user);
        mStore.addMembership(userId, programId, "active");
        String token = Store.token();
        mStore.emailConfirmations.put(token, userId);
        JsonObject p = config.getAsJsonObject("program");
        System.out.println("[backend] confirmation email to " + email + ": " + BackendServer.BASE_URL
                + s(p, "brand_name").toLowerCase(Locale.US) + "/" + s(p, "slug") + "/ease_of_access/email_confirmations/" + token);
        return obj("code", "confirmation");
    }

    private Object guest(Req r) {
        JsonObject config = mStore.requireProgram(r.value("program"));
        String programId = Store.programId(config);
        String userId = Store.GUEST_PREFIX + mStore.nextId();
        mStore.users.put(userId, obj("id", userId, "email", "", "password", "", "status", "guest", "first_name", "Guest",
                "last_name", "", "display_name", "Guest", "phone_number", "", "job_title", "", "start_date", "", "birthdate", "",
                "postal_code", "", "private_profile", true, "avatar", obj("url", "", "color", "#9B9B9B")));
        JsonObject m = mStore.addMembership(userId, programId, "guest");
        m.addProperty("welcome_video_watched", true);
        m.addProperty("onboarded", true);
        return sessionData(mStore.openSession(userId, programId, r.uniqueId, r.locale));
    }

    private Object confirmEmail(Req r) {
        JsonObject config = mStore.requireProgram(r.param("program"));
        String userId = mStore.emailConfirmations.remove(r.seg(1));
        if (userId == null) {
            throw new ApiError(404, "This confirmation link has expired", "404");
        }
        JsonObject user = mStore.users.get(userId);
        user.addProperty("status", "active");
        String programId = Store.programId(config);
        if (mStore.membership(userId, programId) == null) {
            mStore.addMembership(userId, programId, "active");
        }
        return sessionData(mStore.openSession(userId, programId, r.uniqueId, r.locale));
    }

    private Object requestPasswordReset(Req r) {
        JsonObject config = mStore.requireProgram(r.value("program"));
        String email = r.value("email");
        if (blank(email) || !email.trim().matches(EMAIL)) {
            throw new ApiError(422, "Please enter a valid email address", "1");
        }
        JsonObject user = mStore.userByEmail(email);
        if (user != null) {
            String token = Store.token();
            mStore.passwordResets.put(token, s(user, "id"));
            JsonObject p = config.getAsJsonObject("program");
            System.out.println("[backend] password reset email to " + email + ": " + BackendServer.BASE_URL
                    + s(p, "brand_name").toLowerCase(Locale.US) + "/" + s(p, "slug") + "/password_resets/" + token);
        }
        return obj("code", "reset_password_sent");
    }

    private Object passwordResetFlow(Req r) {
        mStore.requireProgram(r.param("program"));
        if (!mStore.passwordResets.containsKey(r.seg(1))) {
            throw new ApiError(404, "This password reset link has expired", "404");
        }
        JsonArray inputs = new JsonArray();
        inputs.add(obj("key", "token", "type", "hidden", "value", r.seg(1), "help_text", "", "hidden", true));
        JsonArray rules = new JsonArray();
        rules.add("At least 8 characters");
        rules.add("At least one number");
        inputs.add(obj("key", "password", "type", "password", "help_text", "New password", "hidden", true, "requirements", rules));
        JsonArray buttons = new JsonArray();
        buttons.add(obj("identifier", "save", "type", "submission", "button_text", "Save password",
                "endpoint", "v1/authentications/password_resets/update"));
        JsonObject flow = obj("code", "default", "stage", "set_new_password", "header", "Choose a new password",
                "description", "Your new password replaces the old one.", "footer", "", "buttons", buttons, "inputs", inputs);
        return obj("flows", arr(list(flow)), "canvas", obj("header", "", "description", ""));
    }

    private Object resetPassword(Req r) {
        JsonObject config = mStore.requireProgram(r.value("program"));
        String userId = mStore.passwordResets.get(r.value("token") == null ? "" : r.value("token"));
        if (userId == null) {
            throw new ApiError(404, "This password reset link has expired", "404");
        }
        String password = r.value("password");
        checkPasswordRules(password);
        mStore.passwordResets.remove(r.value("token"));
        JsonObject user = mStore.users.get(userId);
        user.addProperty("password", password);
        if ("unconfirmed".equals(s(user, "status"))) {
            user.addProperty("status", "active");
        }
        String programId = Store.programId(config);
        JsonObject m = mStore.membership(userId, programId);
        if (m == null || "locked".equals(s(user, "status"))) {
            return obj("code", m == null ? "under_review" : "locked");
        }
        return sessionData(mStore.openSession(userId, programId, r.uniqueId, r.locale));
    }

    private static void checkPasswordRules(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*\\d.*")) {
            throw new ApiError(422, "Your password needs at least 8 characters and one number", "1");
        }
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- sessions and devices

    private void checkDevice(Req r) {
        if (r.session.uniqueId != null && r.uniqueId != null && !r.session.uniqueId.equals(r.uniqueId)) {
            throw new ApiError(401, "This session belongs to another device", "401");
        }
    }

    private Object handshake(Req r) {
        checkDevice(r);
        String programId = r.value("program_id");
        if (programId != null && mStore.membership(r.session.userId, programId) == null) {
            throw new ApiError(403, "You are not a member of this program", "403");
        }
        r.session.isProtected = b(r.json(), "protected");
        return obj("session_id", r.session.id, "protected", r.session.isProtected);
    }

    private Object validatePassword(Req r) {
        checkDevice(r);
        JsonObject user = mStore.users.get(r.session.userId);
        if (!s(user, "password").equals(r.value("password")) || blank(r.value("password"))) {
            throw new ApiError(403, "The password is incorrect", "1");
        }
        return obj("session_id", r.session.id);
    }

    private Object registerPushDevice(Req r) {
        JsonArray devices = r.json().getAsJsonArray("push_notification_devices");
        if (devices == null || devices.size() == 0) {
            throw new ApiError(422, "No device to register", "422");
        }
        for (JsonElement e : devices) {
            JsonObject device = e.getAsJsonObject();
            if (blank(s(device, "token"))) {
                throw new ApiError(422, "The device token is missing", "422");
            }
            mStore.pushDevices.removeIf(d -> s(d, "token").equals(s(device, "token")));
            JsonObject stored = device.deepCopy();
            stored.addProperty("user_id", r.session.userId);
            mStore.pushDevices.add(stored);
        }
        return obj("push_notification_devices", devices);
    }

    // ---- memberships

    private JsonObject membershipIn(Session session, String programId) {
        JsonObject m = mStore.membership(session.userId, programId);
        if (m == null) {
            throw new ApiError(403, "You are not a member of this program", "403");
        }
        return m;
    }

    private JsonObject ownMembership(Req r, String membershipId) {
        for (JsonObject m : mStore.memberships) {
            if (s(m, "id").equals(membershipId)) {
                if (!s(m, "user_id").equals(r.session.userId)) {
                    throw new ApiError(422, "This membership belongs to someone else", "422");
                }
                return m;
            }
        }
        throw new ApiError(404, "Unknown membership", "404");
    }

    private Object getMembership(Req r) {
        String programId = r.param("program_id") != null ? r.param("program_id") : r.session.programId;
        JsonObject m = membershipIn(r.session, Store.programId(mStore.requireProgram(programId)));
        r.session.programId = s(m, "program_id");
        return obj("program_memberships", arr(list(mStore.membershipJson(m))));
    }

    private JsonObject membershipRequestResponse(JsonObject m, List<JsonObject> channels) {
        return obj("program_memberships", arr(list(mStore.membershipJson(m))),
                "linked", obj("brands", new JsonArray(), "content_channels", arr(channels)));
    }

    private Object putMembership(Req r) {
        JsonObject m = ownMembership(r, r.seg(1));
        JsonArray changes = r.json().getAsJsonArray("program_memberships");
        if (changes == null || changes.size() == 0) {
            throw new ApiError(422, "Nothing to update", "422");
        }
        JsonObject change = changes.get(0).getAsJsonObject();
        if (change.has("welcome_video_watched") && !change.get("welcome_video_watched").isJsonNull()) {
            m.addProperty("welcome_video_watched", change.get("welcome_video_watched").getAsBoolean());
        }
        if (b(change, "hide_private_profile_warning")) {
            m.addProperty("hide_private_profile_warning", true);
        }
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject c : mStore.programChannels(s(m, "program_id"))) {
            channels.add(mStore.channelJson(c, r.session.userId));
        }
        return membershipRequestResponse(m, channels);
    }

    private Object resetCounter(Req r, JsonObject m) {
        mStore.resetUnviewedCount(m, r.value("filter_type"));
        return obj("program_memberships", arr(list(mStore.membershipJson(m))));
    }

    private Object followChannel(Req r) {
        if (Store.isGuest(r.session)) {
            throw new ApiError(422, "Join the program to follow channels", "422");
        }
        JsonObject m = mStore.membership(r.session);
        JsonObject channel = mStore.channel(r.seg(2));
        if (channel == null || !s(channel, "program_id").equals(s(m, "program_id"))) {
            throw new ApiError(404, "Unknown channel", "404");
        }
        JsonArray entries = r.json().getAsJsonArray("content_channels_program_memberships");
        if (entries == null || entries.size() == 0 || !entries.get(0).getAsJsonObject().has("following")) {
            throw new ApiError(422, "Say whether to follow the channel", "422");
        }
        boolean following = b(entries.get(0).getAsJsonObject(), "following");
        if (!following && s(channel, "id").equals(s(mStore.requireProgram(s(m, "program_id")).getAsJsonObject("program"),
                "default_content_channel_id"))) {
            throw new ApiError(422, "You can't unfollow the home channel", "1");
        }
        Store.toggle(m.getAsJsonArray("followed_channels"), s(channel, "id"), following);
        return membershipRequestResponse(m, list(mStore.channelJson(channel, r.session.userId)));
    }

    // ---- profiles

    private JsonObject profile(Req r, String profileId) {
        JsonObject user = mStore.users.get(profileId);
        if (user == null) {
            throw new ApiError(404, "This profile does not exist", "404");
        }
        String programId = r.param("program") != null ? r.param("program") : r.session.programId;
        if (mStore.membership(profileId, programId) == null) {
            throw new ApiError(404, "This profile is not in this program", "404");
        }
        return mStore.profileJson(user, profileId.equals(r.session.userId));
    }

    private JsonObject ownUser(Req r) {
        if (!r.seg(1).equals(r.session.userId)) {
            throw new ApiError(422, "You can only change your own profile", "422");
        }
        if (Store.isGuest(r.session)) {
            throw new ApiError(422, "Join the program to edit your profile", "422");
        }
        return mStore.users.get(r.session.userId);
    }

    private Object updateProfile(Req r) {
        JsonObject user = ownUser(r);
        JsonObject body = r.json();
        String email = s(body, "email");
        if (body.has("email")) {
            if (!email.trim().matches(EMAIL)) {
                throw new ApiError(422, "Please enter a valid email address", "1");
            }
            JsonObject other = mStore.userByEmail(email);
            if (other != null && other != user) {
                throw new ApiError(422, "This email is used by another account", "1");
            }
        }
        for (String key : new String[]{"first_name", "last_name", "display_name", "email", "phone_number", "job_title", "postal_code"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                user.addProperty(key, body.get(key).getAsString().trim());
            }
        }
        for (String key : new String[]{"start_date", "birthdate"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                user.addProperty(key, secondsToDate(body.get(key).getAsString()));
            }
        }
        if (body.has("private_profile") && !body.get("private_profile").isJsonNull()) {
            user.addProperty("private_profile", body.get("private_profile").getAsBoolean());
        }
        return obj("profiles", arr(list(mStore.profileJson(user, true))));
    }

    /** Dates come as seconds since the epoch (UserActionService.updateProfile), or "" when unset. */
    private static String secondsToDate(String value) {
        if (blank(value)) {
            return "";
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.format(new Date(Long.parseLong(value.trim()) * 1000L));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Dates must be sent in seconds", "1");
        }
    }

    private Object uploadAvatar(Req r) {
        JsonObject user = ownUser(r);
        byte[] image = r.files.get("avatar");
        if (image == null || image.length == 0) {
            throw new ApiError(422, "No picture was sent", "1");
        }
        String url = mStore.addUpload("avatars", r.fileNames.get("avatar"), "image/jpeg", image);
        JsonObject avatar = user.has("avatar") && user.get("avatar").isJsonObject() ? user.getAsJsonObject("avatar") : new JsonObject();
        avatar.addProperty("url", url);
        user.add("avatar", avatar);
        return obj("profiles", arr(list(mStore.profileJson(user, true))));
    }

    private Object inviteLink(Req r) {
        if (Store.isGuest(r.session)) {
            throw new ApiError(422, "Join the program to invite friends", "422");
        }
        String programId = r.value("program_id");
        membershipIn(r.session, programId);
        for (JsonObject invite : mStore.invites.values()) {
            if (s(invite, "program_id").equals(programId) && s(invite, "user_id").equals(r.session.userId)) {
                return obj("url", BackendServer.BASE_URL + "invite/" + s(invite, "code"));
            }
        }
        String code = Store.token().substring(0, 10);
        mStore.invites.put(code, obj("code", code, "program_id", programId, "user_id", r.session.userId, "opened", 0));
        return obj("url", BackendServer.BASE_URL + "invite/" + code);
    }
}
