/*
 * Builds and sends the app's user-initiated server calls: following a content channel, adding and
 * removing reactions, submitting note, link, image and video content, link previews, responses,
 * trackable links, engagements, reading and updating a profile and its avatar, invite links, raw
 * video upload and notification acknowledgement. Each public method joins one of the versioned
 * base paths in the shared mServiceInfo with resource segments, builds a request tag from that URL
 * plus an identifying value, and hands everything to ApiRequest.Builder, VolleyMultipartRequest or
 * UploadRequest, whose outcome reaches the caller's listener or error listener. Beyond the
 * ServiceInfo given at construction the service keeps no state of its own; submitContent and
 * acknowledgeNotification read session, program or profile ids from StateManager rather than
 * taking them as arguments.
 */
package com.weldatra.advodroid.api.services;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.base.BaseService;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.base.UploadRequest;
import com.weldatra.advodroid.api.base.VolleyMultipartRequest;
import com.weldatra.advodroid.api.model.ContentChannelMembership;
import com.weldatra.advodroid.api.model.EngagementResponse;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UrlUtil;
import com.weldatra.advodroid.util.Util;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Stateless request builder over the base service: segments such as "program_memberships" are
 * appended straight after a base path with no leading slash, so every mV1ApiPath, mV2ApiPath and
 * mV3ApiPath must already end in "/" or the resulting URLs run the version and resource together.
 */
public class UserActionService extends BaseService {

    /**
     * The ServiceInfo is passed to the base class, and every URL built below is read from
     * mServiceInfo's versioned paths, so this object decides which server all these calls reach.
     */
    public UserActionService(ServiceInfo serviceInfo) {
        setServiceInfo(serviceInfo);
    }

    /**
     * Sends a PUT to program_memberships/{programMembershipId}/content_channels/{contentChannelId}
     * with the membership object serialized to JSON as the body; the reply is mapped to
     * ProgramMembershipRequestResponse before it reaches the listener.
     */
    public void followChannel(String sessionID, String programMembershipId, String contentChannelId,
                              ContentChannelMembership contentChannelMembership,
                              Response.Listener<ProgramMembershipRequestResponse> listener,
                              ApiErrorListener mApiErrorListener) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV1ApiPath);
        strBuilder.append("program_memberships");
        strBuilder.append("/");
        strBuilder.append(programMembershipId);
        strBuilder.append("/content_channels");
        strBuilder.append("/");
        strBuilder.append(contentChannelId);

        String url = strBuilder.toString();
        // The URL already ends in the channel id, so the id appears twice in the tag; for a URL
        // ending "content_channels/42" the tag ends "content_channels/4242".
        String tag = url + contentChannelId;
        new ApiRequest.Builder<ProgramMembershipRequestResponse>(url, Request.Method.PUT)
                .withBody(JsonUtil.objToString(contentChannelMembership))
                .withMapping(ProgramMembershipRequestResponse.class)
                .withSessionId(sessionID)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * POSTs to contents/{contentId}/reactions/{reactionName} on the v2 path with the program id as
     * a request parameter and no body; the listener gets the raw response string, with no mapping.
     */
    public void addReactionToContent(String sessionID, String contentId, String programId,
                                     String reactionName, Response.Listener<String> listener,
                                     ApiErrorListener mApiErrorListener) {

        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("program", programId);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("contents");
        strBuilder.append("/");
        strBuilder.append(contentId);
        strBuilder.append("/reactions");
        strBuilder.append("/");
        strBuilder.append(reactionName);

        String url = strBuilder.toString();
        String tag = url + programId;
        new ApiRequest.Builder<String>(url, Request.Method.POST)
                .withParams(mParam)
                .withSessionId(sessionID)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Mirrors addReactionToContent, but the last path segment is a reaction id rather than a
     * reaction name and the method is DELETE; the tag is built the same way, from URL plus program
     * id.
     */
    public void deleteReactionFromContent(String sessionID, String contentId, String programId,
                                          String reactionId, Response.Listener<String> listener,
                                          ApiErrorListener mApiErrorListener) {
        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("program", programId);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("contents");
        strBuilder.append("/");
        strBuilder.append(contentId);
        strBuilder.append("/reactions");
        strBuilder.append("/");
        strBuilder.append(reactionId);

        String url = strBuilder.toString();
        String tag = url + programId;

        new ApiRequest.Builder<String>(url, Request.Method.DELETE)
                .withParams(mParam)
                .withSessionId(sessionID)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();

    }

    /**
     * Picks the submission route from the model's content type, using the session and current
     * program stored in StateManager at the moment of the call. Only NOTE, LINK and IMAGE are
     * routed; any other type is just logged and returns, so neither listener is called for it
     * here.
     */
    public void submitContent(SubmitContentModel submitContentData, Response.Listener<NetworkResponse> listener,
                              ApiErrorListener mApiErrorListener) {

        String sessionId = StateManager.getSessionId(WeldaTraApplication.getInstance());
        String programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());

        switch (submitContentData.contentType) {
            case NOTE:
                submitNoteContent(sessionId, programId, submitContentData, listener, mApiErrorListener);
                break;
            case LINK:
                submitLinkContent(sessionId, programId, submitContentData, listener, mApiErrorListener);
                break;
            case IMAGE:
                submitImageContent(sessionId, programId, submitContentData, listener, mApiErrorListener);
                break;
            default:
                Timber.e("Unsupported submit content type - %s", submitContentData.contentType);
                break;
        }
    }

    /**
     * Sends a multipart request to the v2 submissions endpoint with the photo as a file part named
     * "image", titled by the URI's last path segment, alongside the form fields below.
     */
    private void submitImageContent(String sessionId, String programId,
                                    SubmitContentModel submitContentData,
                                    Response.Listener<NetworkResponse> listener,
                                    ApiErrorListener mApiErrorListener) {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("program", programId);
        // Channel ids are flattened into one comma-separated value, so ids 3 and 7 go out as
        // "3,7".
        mParam.put("content_channel_ids_list", StringUtils.join(submitContentData.channelIds, ","));
        mParam.put("description", submitContentData.description);
        mParam.put("content_type", SubmitContentType.IMAGE.getType());

        // The parsed URI's path is used directly as a filesystem path for the File and in the tag,
        // so the stored string must point at a readable local file.
        Uri photoUri = Uri.parse(submitContentData.photoUri);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(mServiceInfo.mV2ApiPath);
        urlBuilder.append("submissions");
        String url = urlBuilder.toString();
        String tag = url + photoUri.getPath();

        File file = new File(photoUri.getPath());

        VolleyMultipartRequest multipartRequest =
                new VolleyMultipartRequest(url, mServiceInfo.mV1ApiPath, photoUri.getLastPathSegment(),
                        "image", sessionId, tag, file, mParam, listener, mApiErrorListener);

        // Keeps Volley from caching the response to this upload.
        multipartRequest.setShouldCache(false);
        multipartRequest.execute();
    }

    /**
     * POSTs a link submission to v2 submissions as form parameters carrying title, URL, thumbnail,
     * description, channel list and the LINK content type string.
     */
    private void submitLinkContent(String sessionId, String programId,
                                   SubmitContentModel submitContentData,
                                   Response.Listener<NetworkResponse> listener,
                                   ApiErrorListener mApiErrorListener) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("submissions");
        String url = strBuilder.toString();
        // Tagging by the link URL gives different links different tags on the shared submissions
        // URL.
        String tag = url + submitContentData.linkUrl;

        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("title", submitContentData.title);
        mParam.put("program", programId);
        mParam.put("content_channel_ids_list", StringUtils.join(submitContentData.channelIds, ","));
        mParam.put("description", submitContentData.description);
        mParam.put("url", submitContentData.linkUrl);
        mParam.put("thumbnail_url", submitContentData.linkThumbnail);
        mParam.put("content_type", SubmitContentType.LINK.getType());

        new ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
                .withParams(mParam)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * POSTs a note submission to v2 submissions as form parameters; unlike the link route it sends
     * a color and no URL or thumbnail.
     */
    private void submitNoteContent(String sessionId, String programId,
                                   SubmitContentModel submitContentData,
                                   Response.Listener<NetworkResponse> listener,
                                   ApiErrorListener mApiErrorListener) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("submissions");
        String url = strBuilder.toString();
        // The tag uses the note's description, the one field that tells notes apart on the shared
        // submissions URL.
        String tag = url + submitContentData.description;

        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("title", submitContentData.title);
        mParam.put("program", programId);
        mParam.put("content_channel_ids_list", StringUtils.join(submitContentData.channelIds, ","));
        mParam.put("description", submitContentData.description);
        // Only the color is passed through UrlUtil.encodeURLString, with a label naming the
        // calling context; the other fields are put in as they are.
        mParam.put("color", UrlUtil.encodeURLString(submitContentData.color, "Note card creation"));
        mParam.put("content_type", SubmitContentType.NOTE.getType());

        new ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
                .withParams(mParam)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Unlike the other submission routes, the fields go out as a JSON body rather than form
     * parameters, the video is referenced by an already uploaded URL rather than sent as a file,
     * the content type is the literal "video", and the built request is returned to the caller.
     */
    public ApiRequest submitVideoContent(String sessionId,
                                         String programId, String title,
                                         String description,
                                         List<String> channelIds,
                                         String videoUrl,
                                         Response.Listener<NetworkResponse> listener,
                                         ApiErrorListener errorListener) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("submissions");
        String url = strBuilder.toString();
        // The tag is keyed on the title, so two video submissions with the same title share a tag.
        String tag = url + title;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("program", programId);
        jsonObject.addProperty("content_channel_ids_list", StringUtils.join(channelIds, ","));
        jsonObject.addProperty("description", description);
        jsonObject.addProperty("uploaded_video_url", videoUrl);
        jsonObject.addProperty("content_type", "video");

        return new ApiRequest.Builder<NetworkResponse>(url, Request.Method.POST)
                .withBody(JsonUtil.objToString(jsonObject))
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * POSTs a JSON body holding the URL and program to v2 link_previews and maps the reply to
     * LinkPreviewResponse.
     */
    public void getLinkPreview(String sessionId, String programId,
                               String linkUrl, Response.Listener<LinkPreviewResponse> listener,
                               ApiErrorListener mApiErrorListener) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("link_previews");
        String url = strBuilder.toString();
        // The tag suffix is the fixed word "programs", so every preview request carries the same
        // tag whatever link is asked about.
        String tag = url + "programs";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", linkUrl);
        jsonObject.addProperty("program", programId);

        new ApiRequest.Builder<LinkPreviewResponse>(url, Request.Method.POST)
                .withBody(JsonUtil.objToString(jsonObject))
                .withMapping(LinkPreviewResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * POSTs the caller's ready-made JSON string unchanged to the v1 responses endpoint; nothing
     * here checks or rebuilds it, and the listener gets the raw reply string.
     */
    public void submitResponses(String sessionId, String responseAsJson,
                                Response.Listener<String> listener,
                                ApiErrorListener mApiErrorListener) {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV1ApiPath);
        strBuilder.append("responses");
        String url = strBuilder.toString();
        String tag = url + "programs";

        new ApiRequest.Builder<String>(url, Request.Method.POST)
                .withBody(responseAsJson)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * POSTs to contents/{contentId}/trackable_links on v2 with the program as a parameter and no
     * body, mapping the reply to TrackableLinksResponse; the fixed tag suffix makes the tag depend
     * only on the content id.
     */
    public void getTrackableLink(String sessionId, String contentId, String programId,
                                 Response.Listener<TrackableLinksResponse> listener,
                                 ApiErrorListener mApiErrorListener) {


        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("program", programId);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("contents");
        strBuilder.append("/");
        strBuilder.append(contentId);
        strBuilder.append("/trackable_links");

        String url = strBuilder.toString();
        String tag = url + "trackable_links";

        new ApiRequest.Builder<TrackableLinksResponse>(url, Request.Method.POST)
                .withParams(mParam)
                .withMapping(TrackableLinksResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();

    }

    /**
     * POSTs to contents/{contentId}/engagements sending both the program parameter and the
     * caller's JSON string as body; despite its name, the jsonObject argument is a String and is
     * passed through as is.
     */
    public void callEngagement(String sessionId, String contentId, String programId,
                               String jsonObject, Response.Listener<EngagementResponse> listener,
                               ApiErrorListener mApiErrorListener) {
        Map<String, String> mParam = new HashMap<String, String>();
        mParam.put("program", programId);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("contents");
        strBuilder.append("/");
        strBuilder.append(contentId);
        strBuilder.append("/engagements");

        String url = strBuilder.toString();
        String tag = url + "engagements";

        new ApiRequest.Builder<EngagementResponse>(url, Request.Method.POST)
                .withParams(mParam)
                .withBody(jsonObject)
                .withMapping(EngagementResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV2ApiPath)
                .execute();
    }

    /**
     * Sends a PUT to v2 profiles/{profileId} with a JSON body built from the profile data, and
     * returns the built request. Its URL and tag are the same as getProfileInfo's for the same
     * profile.
     */
    public ApiRequest<ProfileDataResponse> updateProfile(String sessionId,
                                                         ProfileData data, String profileId,
                                                         String programId,
                                                         Response.Listener<ProfileDataResponse> listener,
                                                         ApiErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("profiles");
        strBuilder.append("/");
        strBuilder.append(profileId);

        String url = strBuilder.toString();
        String tag = url + "profiles" + profileId;

        // -1 marks a blank start date; a non-blank value that Util.parseDate cannot read becomes 0
        // instead, so it is later sent as 0 seconds rather than as an empty value.
        long startDateAsLong = -1;
        if (StringUtils.isNotBlank(data.getStartDate())) {
            Date date = Util.parseDate(data.getStartDate());
            // Worked case: a parsed date of 1,500,000,000,123 ms is kept here and later sent as
            // 1,500,000,000, because the division by 1000 is integer division and drops the
            // milliseconds.
            startDateAsLong = date != null ? date.getTime(): 0;
        }

        long birthDateAsLong = -1;
        // Same rule as the start date: blank gives -1 and an empty field, unparseable gives 0,
        // otherwise epoch milliseconds.
        if (StringUtils.isNotBlank(data.getBirthDay())) {
            Date date = Util.parseDate(data.getBirthDay());
            birthDateAsLong = date != null ? date.getTime(): 0;
        }
        JsonObject profileInfo = new JsonObject();
        profileInfo.addProperty("first_name", data.getName());
        profileInfo.addProperty("last_name", data.getLastName());
        profileInfo.addProperty("email", data.getEmail());
        profileInfo.addProperty("phone_number", data.getPhone());
        profileInfo.addProperty("job_title", data.getJobTitle());
        profileInfo.addProperty("display_name", data.getDisplayName());
        // Dates are sent in seconds; an empty value is sent when no date is set
        if (startDateAsLong != -1) {
            profileInfo.addProperty("start_date", (startDateAsLong/1000));
        } else {
            profileInfo.addProperty("start_date", "");
        }

        if (birthDateAsLong != -1) {
            profileInfo.addProperty("birthdate", (birthDateAsLong/1000));
        } else {
            profileInfo.addProperty("birthdate", "");
        }
        profileInfo.addProperty("postal_code", data.getPostalCode());
        // Sent as a JSON boolean, while the other fields here are strings or whole seconds.
        profileInfo.addProperty("private_profile", data.isPrivateProfile());

        return new ApiRequest.Builder<ProfileDataResponse>(url, Request.Method.PUT)
                .withParams(params)
                .withBody(JsonUtil.objToString(profileInfo))
                .withMapping(ProfileDataResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * GETs the same v2 profiles/{profileId} URL that updateProfile writes to, with the program as
     * a parameter, and returns the request with the reply mapped to ProfileDataResponse.
     */
    public ApiRequest getProfileInfo(String sessionId, String profileId, String programId,
                                     Response.Listener<ProfileDataResponse> listener,
                                     ApiErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("profiles");
        strBuilder.append("/");
        strBuilder.append(profileId);

        String url = strBuilder.toString();
        String tag = url + "profiles" + profileId;

        return new ApiRequest.Builder<ProfileDataResponse>(url, Request.Method.GET)
                .withParams(params)
                .withMapping(ProfileDataResponse.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(errorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * Sends the image as a multipart file part named "avatar" to v2 profiles/{profileId}/avatar,
     * titled by the URI's last path segment, with the program as a form field; the URI's path must
     * be a local file path.
     */
    public void submitProfileImage(String sessionID, String profileId, String programId, Uri imageUri,
                                   Response.Listener<NetworkResponse> listener,
                                   ApiErrorListener mApiErrorListener) {

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(mServiceInfo.mV2ApiPath);
        urlBuilder.append("profiles");
        urlBuilder.append("/");
        urlBuilder.append(profileId);
        urlBuilder.append("/");
        urlBuilder.append("avatar");
        String url = urlBuilder.toString();
        String tag = url + programId;

        Map<String, String> mParam = new HashMap<>();
        mParam.put("program", programId);

        File file = new File(imageUri.getPath());
        VolleyMultipartRequest multipartRequest =
                new VolleyMultipartRequest(url, mServiceInfo.mV1ApiPath, imageUri.getLastPathSegment(),
                        "avatar", sessionID, tag, file, mParam, listener, mApiErrorListener);

        // Keeps Volley from caching the response to the avatar upload.
        multipartRequest.setShouldCache(false);
        multipartRequest.execute();
    }

    public void obtainInviteLink(String sessionId, String programId,
                                 Response.Listener<InviteFriendsLinkModel> listener,
                                 ApiErrorListener mApiErrorListener) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV2ApiPath);
        strBuilder.append("invite_links");
        String url = strBuilder.toString();
        JsonObject jsonObject = new JsonObject();
        // The program id is sent as a JSON number, so Integer.parseInt throws
        // NumberFormatException for a null or non-numeric id before any request is built.
        jsonObject.addProperty("program_id", Integer.parseInt(programId));
        String tag = url + "invite_links" + programId;

        new ApiRequest.Builder<InviteFriendsLinkModel>(url, Request.Method.POST)
                .withBody(JsonUtil.objToString(jsonObject))
                .withMapping(InviteFriendsLinkModel.class)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV1ApiPath)
                .execute();
    }

    /**
     * PUTs the video file straight to the caller-supplied upload URL with no session id or base
     * path, reporting progress through the progress listener. It takes Volley's plain
     * ErrorListener instead of ApiErrorListener and returns the request, so the caller keeps a
     * handle to it, for example to cancel it.
     */
    public Request uploadVideo(String uploadUrl, File videofile, ProgressRequestBody.ProgressListener progressListener,
                                   Response.Listener<NetworkResponse> listener,
                                   Response.ErrorListener mApiErrorListener) {

        UploadRequest request = new UploadRequest(Request.Method.PUT, uploadUrl, videofile,
                progressListener, listener, mApiErrorListener);
        request.setShouldCache(false);
        request.execute();
        return request;
    }

    /**
     * Sends a body-less PUT on the v3 path to acknowledge one assistant notification, or all of
     * them when notificationId is null, empty or whitespace.
     */
    public void acknowledgeNotification(String sessionId, String notificationId,
                                        Response.Listener<NetworkResponse> listener,
                                        ApiErrorListener mApiErrorListener) {
        // Program and profile ids come from StateManager at call time, while the session id is an
        // argument, so all three must refer to the same signed-in user.
        String programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
        String userId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(mServiceInfo.mV3ApiPath);
        strBuilder.append("programs");
        strBuilder.append("/");
        strBuilder.append(programId);
        strBuilder.append("/");
        strBuilder.append("users");
        strBuilder.append("/");
        strBuilder.append(userId);
        strBuilder.append("/");
        strBuilder.append("assistant");
        strBuilder.append("/");
        strBuilder.append("notifications");
        // With id "15" the path ends "notifications/15/acknowledge"; with a blank id it ends
        // "notifications/acknowledge_all".
        if (StringUtils.isNotBlank(notificationId)) {
            strBuilder.append("/");
            strBuilder.append(notificationId);
            strBuilder.append("/");
            strBuilder.append("acknowledge");
        } else {
            strBuilder.append("/");
            strBuilder.append("acknowledge_all");
        }

        String url = strBuilder.toString();
        // For a null notificationId, string concatenation appends the text "null" to the
        // acknowledge_all URL to form the tag.
        String tag = url + notificationId;
        new ApiRequest.Builder<NetworkResponse>(url, Request.Method.PUT)
                .withSessionId(sessionId)
                .withListener(listener)
                .withErrorListener(mApiErrorListener)
                .withTag(tag)
                .withApiV1Url(mServiceInfo.mV3ApiPath)
                .execute();
    }
}
