/*
 * Drives one post through the submit-content screen, from incoming intent or picker result to a
 * queued upload job. Entry points (updateData, the picker sheets, activity results and EventBus
 * events) all funnel into the prepare*Model methods, which fill the shared SubmitContentViewModel
 * and refresh the preview through updateUI and checkPostAvailability. The Post button validates
 * the model, may show a private-profile warning, and calls sendPost, which requires a first and
 * last name and then hands the model to a background job before finishing the activity. Link
 * content also fetches a server preview that can overwrite the URL, title, thumbnail and
 * description. The constructor registers with EventBus and the activity lifecycle, and ON_DESTROY
 * undoes both.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.AnalyticsTextWatcher;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel;
import com.weldatra.advodroid.events.SelectedChannelsEvent;
import com.weldatra.advodroid.events.SubmitContentAddLinkEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.job.useractions.UpdateProgramMemberShipJob;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.ContentPickerSheetView;
import com.weldatra.advodroid.ui.common.ChannelSelectionDialogFragment;
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.NewLineInputFilter;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles content submission: prepares the model from incoming intents, drives the content pickers,
 * link previews and channel selection, and posts the content.
 */

public class SubmissionHandler implements LifecycleObserver {

    /**
     * Owning screen; used for resources, dialogs, fragment manager, permissions and activity
     * results, and finished after a post is queued or discarded.
     */
    SubmitContentActivity activity;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    ContentService mContentService;

    @Inject
    UserActionService userActionService;

    @Inject
    CacheManager cacheManager;

    @Inject
    EventQueue mEventQueue;

    /**
     * Single model instance for the screen's lifetime; every prepare* method clears and refills it
     * rather than replacing it, so event handlers and callbacks always see the current post.
     */
    private SubmitContentViewModel model;

    private SubmitContentNewViewModel viewBinder;

    // User content picker manager.
    private ContentPickerManager contentPickerManager;
    /**
     * Both sheets are built lazily on first show and reused afterwards, so builder settings apply
     * only once per handler.
     */
    private ContentPickerSheetView sheetView;
    private ContentPickerSheetView videoSheetView;

    /**
     * One shared instance so resetEditableFields can detach it by reference; it is attached to the
     * title for LINK posts and to the description for NOTE posts, re-evaluating the Post button on
     * every edit.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            checkPostAvailability();
        }
    };

    /**
     * Injection runs before setupUI because the click listeners and getContentPickerManager depend
     * on injected fields; activity and viewBinder are assigned before setupUI, which reads both.
     */
    SubmissionHandler(SubmitContentActivity activity, SubmitContentNewViewModel viewBinder) {
        EventBus.getDefault().register(this);
        activity.getLifecycle().addObserver(this);
        WeldaTraApplication.getInstance().component().inject(this);
        this.activity = activity;
        this.viewBinder = viewBinder;
        this.model = new SubmitContentViewModel();
        setupUI();
    }

    @Subscribe
    public void onEvent(SelectedChannelsEvent event) {
        // Clearing first makes the event replace the previous selection instead of merging with
        // it; the Post button is then re-evaluated because it stays disabled while no channel is
        // selected.
        model.clearContentChannelsData();
        model.setContentChannelsData(event.getSelectedChannels());
        updateUI();
        checkPostAvailability();
    }

    @Subscribe
    public void onEvent(SubmitContentAddLinkEvent event) {
        // A link entered in the URL dialog restarts the LINK flow, which clears existing model
        // data and requests a new preview when the URL is not blank.
        prepareLinkModel(event.getAddLinkUrl());
    }

    /**
     * Dispatches on the intent's MIME type; a null intent or an unsupported type such as
     * application/pdf only shows the share_fail toast and leaves the model untouched.
     */
    public void updateData(Intent intent) {
        if (intent != null) {
            String mimeType = intent.getType();
            // Dismisses open dialogs so a dialog from an earlier flow does not stay over the newly
            // prepared content.
            closeDialogs();
            // No MIME type: content type is passed as an extra
            if (mimeType == null) {
                // Internal launches carry no MIME type and pass the content type as a serializable
                // extra; the picker or link dialog is then opened at once, while NOTE has no case
                // in onActionButtonClicked and only gets the empty editor.
                SubmitContentType type = (SubmitContentType) intent.getSerializableExtra("submit_content_type");
                getContentPickerManager().setContentType(type);
                prepareModel(type, null);
                onActionButtonClicked();
            } else
                // Content shared into the app
                if (mimeType.startsWith("text/")) {
                    // Shared text with no extractable link leaves the screen unchanged and shows
                    // no error.
                    String url = getLinkFromIntent(intent);
                    if (StringUtils.isNotEmpty(url)) {
                        prepareLinkModel(url);
                    }
                } else if (mimeType.startsWith("image/")) {
                    handleSharedContent(SubmitContentType.IMAGE, (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
                } else if (mimeType.startsWith("video/")) {
                    handleSharedContent(SubmitContentType.VIDEO, (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
                } else {
                    showError(R.string.share_fail);
                }
        } else {
            showError(R.string.share_fail);
        }
    }

    /**
     * Codes 9764 and the pairs tested below are compared literally; anything else, including
     * picker results that carry content, is forwarded to the picker manager, whose processor then
     * calls prepareModel.
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results that reopen the picker sheet
        if ((requestCode == 8763 && resultCode == 8761)
                || (requestCode == 8762 && resultCode == Activity.RESULT_CANCELED)) {
            showImagePickerSheetView();
        } else if ((requestCode == 8767 && resultCode == 8765)
                || ((requestCode == 8765 || requestCode == 8766) && resultCode == Activity.RESULT_CANCELED)) {
            showVideoPickerSheetView();
        } else if (requestCode == 9764) {
            // 9764 is the request code launchEditProfileActivity uses, so confirming identity
            // resumes the post that was blocked by a missing name; cancelling it leaves the editor
            // as it was.
            if (resultCode == Activity.RESULT_OK) {
                sendPost();
            }
        } else {
            getContentPickerManager().handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Starts false for an empty result array, so an interrupted request counts as
                // denied; otherwise one non-granted entry, e.g. {GRANTED, DENIED}, is enough to
                // deny.
                boolean granted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }

                if (granted) {
                    // After a grant the matching picker sheet is reopened for IMAGE or VIDEO;
                    // other types only get the snackbar.
                    switch (model.mContentType){
                        case IMAGE:
                            showImagePickerSheetView();
                            break;
                        case VIDEO:
                            showVideoPickerSheetView();
                            break;
                    }
                    SnackBarUtils.showSnackBar(activity, R.string.permission_granted, true);
                } else {

                    // On denial the snackbar's action opens this app's system settings page, built
                    // from the package name, where the user can grant storage access by hand.
                    Snackbar.make(viewBinder.getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                            .setAction(R.string.common_launch, view -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            })
                            .show();
                }
            }
        }
    }

    // ********************* Submission Handler ****************************

    public void onActionButtonClicked() {
        UIUtil.hideKeyboard(activity);
        // LINK opens the URL entry dialog prefilled with the current link; NOTE has no case and
        // does nothing here.
        switch (model.mContentType){
            case IMAGE:
                showImagePickerSheetView();
                break;
            case VIDEO:
                showVideoPickerSheetView();
                break;
            case LINK:
                showLinkChangeDialog();
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Undoes both registrations from the constructor so neither the lifecycle nor EventBus
        // keeps calling into a destroyed screen.
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    public void onBackPressed() {
        BehaviorAnalytics.trackEvent("ADV:Submit:Back:tap");
        // Back first closes an open picker sheet; only when none is showing can it leave the
        // screen, with a confirmation when model.showExitDialog() reports content worth keeping.
        if (viewBinder.contentPickerBottomsheet.isSheetShowing()) {
            viewBinder.contentPickerBottomsheet.dismissSheet();
        } else if (model.showExitDialog()) {

            new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(R.string.submission_leaving_editor)
                    .setMessage(R.string.submission_discard_changes)
                    .setPositiveButton(R.string.submission_discard_post, (dialog, which) -> {
                        BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:Yes:tap");
                        // Temporary image or video files are removed before finishing, since
                        // nothing else cleans them up once the post is discarded.
                        deleteTemporaryContent();
                        activity.finish();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        BehaviorAnalytics.trackEvent("ADV:Submit:DiscardPost:No:tap");

                    })
                    .show();
        } else {
            activity.finish();
        }
    }

    /**
     * Resets the editor for the shared type with no URI, then passes the shared URI to the picker
     * rather than setting it on the model directly; it reads the contentPickerManager field, which
     * setupUI has already initialised.
     */
    private void handleSharedContent(SubmitContentType type, Uri sharedContentUri) {
        prepareModel(type, null);
        contentPickerManager.setContentType(type);  // type will be image or video from caller
        contentPickerManager.getContentPicker().setSelectedContentUri(sharedContentUri);
    }

    // ************* Model Prepare Section ************************

    private void deleteTemporaryContent() {
        // Util.deleteIfTemp is called for both URIs regardless of content type.
        Util.deleteIfTemp(model.mImageUri);
        Util.deleteIfTemp(model.mVideoUri);
    }

    /**
     * Analytics watchers are attached once here and are not touched by resetEditableFields, unlike
     * textWatcher.
     */
    private void setupUI() {
        viewBinder.submitPreview.getDescription().addTextChangedListener(new AnalyticsTextWatcher("description"));
        viewBinder.submitPreview.getTitle().addTextChangedListener(new AnalyticsTextWatcher("title"));
        viewBinder.submitPreview.setClickHandler(this);

        viewBinder.contentPost.setOnClickListener(v -> {
            // A failed validation is answered by opening the channel picker, not by an error
            // message.
            if (model.validateContentBeforeSubmit()) {
                ProfileData profileData = cacheManager.getProfileData();
                if (profileData.isPrivateProfile()) {
                    // If user already checked the checkbox, no dialog is displayed
                    if (!StateManager.getPrivateUserDialogShowState(activity)) {
                        showPrivateUserPostDialog();
                    } else {
                        sendPost();
                    }
                } else {
                    sendPost();
                }
            } else {
                showChannelsSelectDialog();
            }
        });

        // The channel row and a failed validation open the same dialog, seeded with the model's
        // preselected channels.
        viewBinder.contentChannels.setOnClickListener(v -> {
            BehaviorAnalytics.trackEvent("ADV:Submit:SelectChannels:tap");
            showChannelsSelectDialog();
        });

        // Initialize the contentPickerManager instance up front.
        getContentPickerManager();
        checkPostAvailability();
    }

    /**
     * Lazy singleton per handler; the anonymous processor turns picked URIs into model updates
     * using the model's current content type, and launches picker intents through the activity so
     * their results come back via handleOnActivityResult.
     */
    private ContentPickerManager getContentPickerManager() {
        if (contentPickerManager != null) {
            return contentPickerManager;
        }
        contentPickerManager = new ContentPickerManager(activity,
                new ContentPickerProcessor() {
                    @Override
                    public void processContent(Uri contentUri) {
                        if (contentUri != null) {
                            prepareModel(model.getContentType(), contentUri);
                        } else {
                            // A null URI means loading failed; the manager supplies the message
                            // text and the model is left unchanged.
                            ToastUtil.showShort(contentPickerManager.getLoadingContentErrorMessage());
                        }
                    }

                    @Override
                    public void processRequestIntent(Intent intent, int activityRequestCode) {
                        // Called immediately before every picker intent is started.
                        Util.setDisableDeathOnFileUriExposure();
                        activity.startActivityForResult(intent, activityRequestCode);
                    }
                });

        // The manager is injected after construction, so the getter is the only place it gets its
        // dependencies.
        WeldaTraApplication.getInstance().component().inject(contentPickerManager);

        return contentPickerManager;
    }

    private void launchEditProfileActivity() {
        BehaviorAnalytics.trackEvent("ADV:Submit:Profile:prompt");
        Toast.makeText(activity, R.string.submit_no_first_last_name, Toast.LENGTH_LONG).show();
        // Uses request code 9764, which handleOnActivityResult watches to retry sendPost on
        // RESULT_OK.
        activity.startActivityForResult(new Intent(activity, ConfirmIdentityActivity.class), 9764);
    }

    private void showPrivateUserPostDialog() {
        @SuppressLint("InflateParams") View checkboxView = activity.getLayoutInflater().inflate(R.layout.dialog_checkbox_view, null);
        AppCompatCheckBox checkBox = checkboxView.findViewById(R.id.checkBox);
        // The checkbox writes the preference on every toggle, before any button is pressed; Cancel
        // then forces it back to false, so only Post keeps a ticked box.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StateManager.setPrivateUserDialogShowState(activity, isChecked);
        });

        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(R.string.submit_private_user_title)
                .setMessage(R.string.submit_private_user_message)
                .setView(checkboxView)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    StateManager.setPrivateUserDialogShowState(activity, false);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.post, (dialog, which) -> {
                    sendPost();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Send post after user validation.
     */
    private void sendPost() {
        // When mEventQueue rejects the CLICK event the method returns without sending anything.
        if (!mEventQueue.trigger(EventQueue.CLICK)) {
            return;
        }
        // A stored "don't show again" state queues an update job that sets
        // hidePrivateProfileWarning on a single new ProgramMembership, serialised to JSON, for the
        // current program membership and session.
        if (StateManager.getPrivateUserDialogShowState(activity)) {
            ProgramMembership programMembership = new ProgramMembership();
            programMembership.setHidePrivateProfileWarning(true);
            ProgramMembershipRequestResponse programMembershipRequestResponse = new ProgramMembershipRequestResponse();
            programMembershipRequestResponse.getProgramMemberships().add(programMembership);
            mApiJobManagerHandler.getApiJobManager()
                    .addJobInBackground(new UpdateProgramMemberShipJob(
                            StateManager.getSessionId(WeldaTraApplication.getInstance()), "", "ignore",
                            JsonUtil.objToString(programMembershipRequestResponse), StateManager.getCurrentProgramMembershipId(activity)));
        }

        // A NOTE with no explicit colour takes the colour currently selected in the preview, so
        // the job always gets a colour for notes.
        if (model.getContentType() == SubmitContentType.NOTE && model.mSelectedColor == null) {
            model.mSelectedColor = viewBinder.submitPreview.getSelectedColor();
        }

        ProfileData profileData = cacheManager.getProfileData();
        // Both first name and last name must be non-empty; for example a profile with a name but
        // an empty last name goes to ConfirmIdentityActivity instead of posting.
        boolean allowToSend = !StringUtils.isEmpty(profileData.getName()) &&
                !StringUtils.isEmpty(profileData.getLastName());

        if (allowToSend) {
            // Video goes through the model's own upload method; every other type is queued as a
            // SubmitContentJob.
            if (model.getContentType() == SubmitContentType.VIDEO) {
                uploadVideo();
            } else {
                submit();
            }
        } else {
            launchEditProfileActivity();
        }
    }

    /**
     * The upload is queued on the job manager and the activity is finished straight away, without
     * waiting for the job.
     */
    public void uploadVideo() {
        model.uploadVideo(mApiJobManagerHandler.getApiJobManager());
        activity.finish();
    }

    /**
     * Tracking happens before the job is queued and the activity is finished right after, so the
     * screen never shows the result of the job.
     */
    public void submit() {
        trackPostSubmissionEvent();
        mApiJobManagerHandler.getApiJobManager().addJobInBackground(new SubmitContentJob(model));
        activity.finish();
    }


    private void updateUI() {
        // Pushes the whole model into the preview, then refreshes the channel label and the Post
        // button, in that order.
        viewBinder.submitPreview.setModel(model);
        updateSelectedChannels(model);
        checkPostAvailability();
    }

    private void trackPostSubmissionEvent() {
        String content = null;
        // NOTE has no case, so a note post is tracked with a null type; image becomes "photo",
        // video "video", link "link".
        switch (model.mContentType) {
            case IMAGE:
                content = "photo";
                break;
            case VIDEO:
                content = "video";
                break;
            case LINK:
                content = "link";
                break;
        }
        BehaviorAnalytics.builder()
                .put("type", content)
                .track("ADV:Submit:Submit:tap");
    }

    /**
     * Resets field listeners, filters and IME options first so settings from the previous content
     * type do not carry over, then sets default hints before the type-specific method, which may
     * override them.
     */
    private void prepareModel(SubmitContentType type, Uri contentUri) {
        resetEditableFields();
        model.setContentType(type);

        // Set default text for title and description fields
        model.mDescriptionHint = activity.getString(R.string.edittext_description_hint);
        model.mTitleHint = activity.getString(R.string.edittext_title_hint);

        switch (type) {
            case IMAGE:
                prepareImageModel(contentUri);
                break;
            case VIDEO:
                prepareVideoModel(contentUri);
                break;
            case LINK:
                // Passing null prepares an empty link post; isNotBlank(null) is false, so no
                // preview request is made.
                prepareLinkModel(null);
                break;
            case NOTE:
                prepareNoteModel();
                break;
        }
    }

    /**
     * The URI may be null when called from prepareModel for a fresh flow, in which case the Post
     * button stays disabled.
     */
    private void prepareImageModel(Uri selectedImageUri) {
        model.clearData();
        model.mImageUri = selectedImageUri;
        model.setContentType(SubmitContentType.IMAGE);
        updateUI();
        checkPostAvailability();
    }

    private void prepareVideoModel(Uri selectedVideoUri) {
        model.clearData();
        model.mVideoUri = selectedVideoUri;
        model.setContentType(SubmitContentType.VIDEO);
        updateUI();
        checkPostAvailability();
    }

    private void prepareLinkModel(String linkUrl) {
        model.clearData();
        model.setContentType(SubmitContentType.LINK);
        // Title is required for links, so the hint changes and the title field gets textWatcher to
        // re-check the Post button as the user types.
        model.mAddLinkUrl = Util.URIFromString(linkUrl);
        model.mTitleHint = activity.getString(R.string.edittext_title_hint_required);
        viewBinder.submitPreview.getTitle()
                .addTextChangedListener(textWatcher);
        updateUI();
        // A preview is requested only for a non-blank URL, e.g. after a share or URL dialog entry,
        // and not for an empty link editor.
        if (StringUtils.isNotBlank(linkUrl)) {
            getLinkPreview();
        }
    }

    /**
     * Notes use both fields as plain text: title limited to 40 characters, description to 140,
     * each with NewLineInputFilter; the keyboard moves from title to description and finishes on
     * description.
     */
    private void prepareNoteModel() {
        model.clearData();
        model.mDescriptionHint = activity.getString(R.string.note_description);
        updateUI();
        checkPostAvailability();
        EditText titleEditText = viewBinder.submitPreview.getTitle();
        EditText descriptionEditText = viewBinder.submitPreview.getDescription();
        descriptionEditText.addTextChangedListener(textWatcher);
        titleEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        descriptionEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40), new NewLineInputFilter()});
        descriptionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140), new NewLineInputFilter()});
    }

    /**
     * Empty filter arrays remove any length limits set for notes, and unspecified IME actions
     * restore the default keyboard behaviour.
     */
    private void resetEditableFields() {
        viewBinder.submitPreview.getDescription().removeTextChangedListener(textWatcher);
        viewBinder.submitPreview.getTitle().removeTextChangedListener(textWatcher);
        viewBinder.submitPreview.getTitle().setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
        viewBinder.submitPreview.getDescription().setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
        viewBinder.submitPreview.getTitle().setFilters(new InputFilter[]{});
        viewBinder.submitPreview.getDescription().setFilters(new InputFilter[]{});
    }

    /**
     * Returns everything from the first "http" to the end of the shared text, so trailing words
     * after the link stay in the result; text without "http" is returned whole, and a missing
     * extra yields null.
     */
    private String getLinkFromIntent(Intent intent) {
        String mimeType = intent.getType();
        String sharedLink = "";
        if (mimeType != null && mimeType.startsWith("text/")) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (sharedText != null && sharedText.contains("http")) {
                sharedLink = sharedText.substring(sharedText.indexOf("http"));
            } else {
                sharedLink = sharedText;
            }
        }
        return sharedLink;
    }

    private void showLinkChangeDialog() {
        // The dialog is prefilled with the current link so the user edits rather than retypes it;
        // its result arrives as SubmitContentAddLinkEvent.
        UrlEntryDialogFragment fragment = UrlEntryDialogFragment.createInstance(model.getLinkUrl());
        fragment.show(activity.getSupportFragmentManager(), UrlEntryDialogFragment.TAG);
    }

    private void showChannelsSelectDialog() {
        UIUtil.hideKeyboard(activity);
        // The selection comes back as SelectedChannelsEvent, handled by onEvent.
        ChannelSelectionDialogFragment editChannelsDialog = ChannelSelectionDialogFragment.createInstance(model.mPreSelectedChannels);
        editChannelsDialog.show(activity.getSupportFragmentManager(), "ChannelSelectionDialogFragment");
    }

    /**
     * getFragments may return null on older support libraries, hence the check;
     * dismissAllowingStateLoss avoids an exception if the activity state has already been saved.
     */
    private void closeDialogs() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * With no channels the label shows only the send_to text; with channels A and B it shows
     * send_to, a space, then "A, B" coloured with submit_post_active.
     */
    private void updateSelectedChannels(SubmitContentViewModel model) {
        if (model.mPreSelectedChannels.isEmpty()) {
            viewBinder.contentChannelsText.setText(activity.getString(R.string.send_to));
        } else {
            String postToText = StringUtils.join(model.mPreSelectedChannels, ", ");

            SpannableStringBuilder sentTo = new SpannableStringBuilder(activity.getString(R.string.send_to));
            SpannableStringBuilder channelNames = new SpannableStringBuilder(postToText);
            channelNames.setSpan(
                    new ForegroundColorSpan(activity.getResources()
                            .getColor(R.color.submit_post_active)),
                    0, channelNames.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            Spanned sendToText = (Spanned) TextUtils.concat(sentTo, " ", channelNames);
            SpannableStringBuilder spanned = new SpannableStringBuilder(sendToText);
            viewBinder.contentChannelsText.setText(spanned);
        }
    }

    //*************************** Network Calls ****************************//

    private void getLinkPreview() {
        // The preview shows a loading state until one of the callbacks below clears it.
        viewBinder.submitPreview.setLoadingState(true);

        userActionService.getLinkPreview(
                StateManager.getSessionId(activity),
                StateManager.getCurrentProgramId(activity),
                model.mAddLinkUrl.toString(),
                response -> {
                    // Each callback checks that the activity is still alive before touching views,
                    // since the response can arrive after the screen has been closed.
                    if (activity != null && !activity.isFinishing()) {
                        BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:success");
                        viewBinder.submitPreview.setLoadingState(false);
                        handleGenerateLinkPreviewSuccess(response);
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse response) {
                        if (activity != null && !activity.isFinishing()) {
                            viewBinder.submitPreview.setLoadingState(false);
                            UIUtil.showOfflineDialog(activity, false);
                        }
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse response) {
                        if (activity != null && !activity.isFinishing()) {
                            viewBinder.submitPreview.setLoadingState(false);
                            showError(R.string.error_loading_link);
                        }
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                        if (activity != null && !activity.isFinishing()) {
                            // A 401 keeps the entered link and only shows a toast; any other
                            // server error clears the model back to an empty LINK post and shows a
                            // centred snackbar on the failure colour.
                            super.handleServerError(response);
                            BehaviorAnalytics.trackEvent("ADV:Submit:LoadLinkPreview:error");
                            viewBinder.submitPreview.setLoadingState(false);
                            // Unauthorized request
                            if (response.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                showError(R.string.error_loading_link);
                            } else {
                                // clear data and show updated UI
                                model.clearData();
                                model.setContentType(SubmitContentType.LINK);
                                updateUI();
                                checkPostAvailability();

                                // show error message
                                Snackbar snackbar = Snackbar
                                        .make(viewBinder.getRoot(), R.string.invalid_link, Snackbar.LENGTH_SHORT);

                                View snackView = snackbar.getView();
                                snackView.setBackgroundColor(activity.getResources().getColor(R.color.post_submission_failure));
                                TextView snackTextView = snackView.findViewById(R.id.snackbar_text);
                                snackTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                                snackbar.show();
                            }
                        }
                    }
                });
    }

    private void handleGenerateLinkPreviewSuccess(LinkPreviewResponse response) {
        if (response != null) {
            // The server's URL replaces the one the user entered, along with thumbnail, card title
            // and description; a null response keeps the current model and only shows an error.
            model.mAddLinkUrl = Util.URIFromString(response.getUrl());
            model.mLinkPreviewThumbNail = response.getImageUrl();
            model.mPreviewCardTitle = response.getTitle();
            model.mDescriptionText = response.getDescription();
            updateUI();
            checkPostAvailability();
        } else {
            showError(R.string.error_loading_link);
        }
    }


    ///////////////////////////////// Util Methods ///////////////////////////////////////////////////

    private void showError(int resId) {
        // Every error on this screen is shown as a long toast through ToastUtil.
        ToastUtil.show(activity, resId, Toast.LENGTH_LONG);
    }

    /**
     * SRC mode replaces the button background's pixels with the colour, so the button reads as
     * active or inactive regardless of its drawable.
     */
    private void updatePostButton(boolean enabled) {
        int color = enabled ? R.color.submit_post_active : R.color.submit_post_inactive;
        int colorRes = activity.getResources().getColor(color);
        viewBinder.contentPost.setEnabled(enabled);
        viewBinder.contentPost.getBackground().setColorFilter(colorRes, PorterDuff.Mode.SRC);
    }

    /**
     * Each type has its own readiness rule (a picked image or video URI, a link plus non-blank
     * title, or a non-blank note description), and in every case at least one channel must be
     * selected before the button is enabled.
     */
    private void checkPostAvailability() {
        // Check if post button needs to be enabled
        boolean enable = false;
        switch (model.getContentType()) {
            case IMAGE:
                enable = model.mImageUri != null;
                break;
            case VIDEO:
                enable = model.mVideoUri != null;
                break;
            case LINK:
                // For example, a link with a loaded preview but a blank title keeps the button
                // disabled until the user types a title.
                Editable titleTxt = viewBinder.submitPreview.getTitle().getText();
                enable = model.mAddLinkUrl != null && StringUtils.isNotBlank(titleTxt);
                break;
            case NOTE:
                enable = StringUtils.isNotBlank(viewBinder.submitPreview.getDescription().getText());
                break;
        }
        if (model.getContentType() == SubmitContentType.NOTE) {
            enable = StringUtils.isNotBlank(viewBinder.submitPreview.getDescription().getText());
        }
        updatePostButton(enable && !model.mContentChannels.isEmpty());
    }


    ///////////////////////////////// Content Picker ///////////////////////////////////////////////////

    /**
     * Displays the image picker sheet view with all the relevant info.
     */
    final void showImagePickerSheetView() {
        // Hiding the keyboard first keeps it from covering the bottom sheet; without storage
        // permission the sheet is not shown and the permission flow starts instead.
        UIUtil.hideKeyboard(activity);
        if (!hasPermissions()){
            requestPermissions(SubmitContentType.IMAGE);
            return;
        }

        // The sheet shows up to 100 items with camera and system picker tiles, loading thumbnails
        // through GlideLoader.
        if (sheetView == null) {
            sheetView = new ContentPickerSheetView.Builder(activity)
                    .setMaxItems(100)
                    .setShowCameraOption(true)
                    .setShowPickerOption(true)
                    .setCameraDrawable(R.drawable.camera_small)
                    .setPickerDrawable(R.drawable.folder_small)
                    .setCameraBackgroundColor(R.color.content_picker_item_bg)
                    .setGridSpacing(R.dimen.bottomsheet_image_tile_spacing)
                    .setTitlePadding(
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing)
                    .setContentProvider((imageView, imageUri, size) -> GlideLoader.load(activity, imageUri.toString(), imageView))
                    .setOnTileSelectedListener(selectedTile -> {
                        // The sheet is dismissed before acting on the tile; camera and picker
                        // tiles start an activity, while a content tile passes its URI straight to
                        // the picker.
                        viewBinder.contentPickerBottomsheet.dismissSheet();
                        if (selectedTile.isCameraTile()) {
                            contentPickerManager.onTakePhotoClicked();
                        } else if (selectedTile.isPickerTile()) {
                            contentPickerManager.onSelectPhotoClicked();
                        } else if (selectedTile.isContentTile()) {
                            contentPickerManager.getContentPicker().setSelectedContentUri(selectedTile.getContentUri());
                        }

                    })
                    .setTitle(activity.getResources().getString(R.string.select_photo_to_upload))
                    .setBottomSheet(viewBinder.contentPickerBottomsheet)
                    .create(ContentPickerSheetView.IMAGE_CONTENT);
        }
        sheetView.show();
    }

    /**
     * Displays the video picker sheet view with all the relevant info.
     */
    final void showVideoPickerSheetView() {
        // Same flow as the image sheet but with video actions, the video camera drawable and
        // VIDEO_CONTENT items.
        UIUtil.hideKeyboard(activity);

        if (!hasPermissions()){
            requestPermissions(SubmitContentType.VIDEO);
            return;
        }
        if (videoSheetView == null) {
            videoSheetView = new ContentPickerSheetView.Builder(activity)
                    .setMaxItems(100)
                    .setShowCameraOption(true)
                    .setShowPickerOption(true)
                    .setCameraDrawable(R.drawable.video_selector)
                    .setPickerDrawable(R.drawable.folder_small)
                    .setCameraBackgroundColor(R.color.content_picker_item_bg)
                    .setGridSpacing(R.dimen.bottomsheet_grid_text_spacing)
                    .setTitlePadding(
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing,
                            R.dimen.bottomsheet_grid_text_spacing)
                    .setContentProvider((imageView, imageUri, size) -> GlideLoader.load(activity, imageUri.toString(), imageView))
                    .setOnTileSelectedListener(selectedTile -> {
                        // Selecting a tile closes the sheet, then either launches camera or picker
                        // video intents or hands the chosen video URI to the picker.
                        viewBinder.contentPickerBottomsheet.dismissSheet();
                        if (selectedTile.isCameraTile()) {
                            contentPickerManager.onTakeVideoClicked();
                        } else if (selectedTile.isPickerTile()) {
                            contentPickerManager.onSelectVideoClicked();
                        } else if (selectedTile.isContentTile()) {
                            contentPickerManager.getContentPicker().setSelectedContentUri(selectedTile.getContentUri());
                        }
                    })
                    .setTitle(activity.getResources().getString(R.string.select_video_to_upload))
                    .setBottomSheet(viewBinder.contentPickerBottomsheet)
                    .create(ContentPickerSheetView.VIDEO_CONTENT);
        }
        videoSheetView.show();
    }

    /**
     * Make a dialog with title describing why permission is required
     */
    private void requestPermissions(SubmitContentType type) {
        // The dialog is built 500 ms later on the looper of the calling thread; the message names
        // WRITE_EXTERNAL_STORAGE and includes the app name.
        new Handler().postDelayed(() -> {
            Map<String, String> individualMessage = new HashMap<>();
            individualMessage.put(permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));

            String dialogMessage = activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name));

            // The content type is passed to the callback; the grant result also reaches
            // handleRequestPermissionsResult under request code 0, which reopens the sheet for the
            // model's current type.
            PermissionManager.askPermissionCustomDialog(individualMessage, activity.getString(R.string.file_access),
                    dialogMessage, R.drawable.permissions_file, null, 0,
                    new StoragePermissionCallback(this, type), activity);
        }, 500);
    }

    /**
     * Returns true if the app has permissions otherwise false
     *
     * @return true if the app has permissions otherwise false
     */
    private boolean hasPermissions() {
        // Only WRITE_EXTERNAL_STORAGE is checked, and the same single permission gates both the
        // image and the video sheets.
        return PermissionManager.checkIfPermissionGranted(permission.WRITE_EXTERNAL_STORAGE, activity);
    }

}
