/*
 * Backs the first login screen: title, description, an optional guest-login button and a row of
 * selectable pills. It also provides a click handler that turns server-described buttons into
 * EventBus events. initpills builds one pill view per pill when the row's child count differs from
 * the pill count, and keeps their bindings in a static list. Later binds reuse that list and move
 * the selection to mUserSelectedPillPosition. Because the list is static, it belongs to whichever
 * row was populated last rather than to a model instance. Backgrounds fall back to a color derived
 * from the primary color when no login background drawable exists.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.PillViewBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginViewDataModel extends BaseObservable {

    public String mTitle;
    public String mDescription;
    public String mGuestLoginText;
    public ApiButtonModel mGuestLoginButton;
    /**
     * Supplies the stage for submission events, so it must be set before a submission button is
     * clicked.
     */
    public AuthenticationFlowResponse.Flow mFlowModel;
    private List<AuthenticationFlowResponse.Pill> mPills;
    /**
     * Index into mPills of the chosen pill; on rebind initpills marks only the binding at this
     * index as selected.
     */
    private int mUserSelectedPillPosition;
    /**
     * Static, so it outlives model instances and always holds the bindings of the most recently
     * populated pill row.
     */
    private static List<PillViewBinding> mPillDataBindingModel = new ArrayList<>();


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(BR.title);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(BR.description);
    }

    public String getGuestLoginText() {
        return mGuestLoginText;
    }

    public void setGuestLoginText(String guestLoginText) {
        this.mGuestLoginText = guestLoginText;
        notifyPropertyChanged(BR.guestLoginText);
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return mPills;
    }

    public void setPills(List<AuthenticationFlowResponse.Pill> pills) {
        mPills = pills;
    }

    public int getUserSelectedPillPosition() {
        return mUserSelectedPillPosition;
    }

    /**
     * Storing a position does not rebind anything; initpills applies it the next time the binding
     * runs.
     */
    public void setUserSelectedPillPosition(int userSelectedPillPosition) {
        this.mUserSelectedPillPosition = userSelectedPillPosition;
    }

    @BindingAdapter({"android:initGuestButton"})
    public static void initGuestButton(Button guestLoginButton, LoginViewDataModel loginViewDataModel) {
        // isNotBlank treats null, empty and whitespace-only text alike, so any of them hides the
        // button.
        if (loginViewDataModel != null && StringUtils.isNotBlank(loginViewDataModel.getGuestLoginText())) {
            guestLoginButton.setVisibility(View.VISIBLE);
            guestLoginButton.setTextColor(AssetManager.getLoginFlowPrimaryColor(guestLoginButton.getContext()));
            guestLoginButton.setText(loginViewDataModel.getGuestLoginText());
            Drawable btnDrawable = ContextCompat.getDrawable(guestLoginButton.getContext(), R.drawable.guest_login);
            UIUtil.tintDrawable(btnDrawable, AssetManager.getLoginFlowPrimaryColor(guestLoginButton.getContext()));
            guestLoginButton.setCompoundDrawablesWithIntrinsicBounds(btnDrawable, null, null, null);
            guestLoginButton.setClickable(true);
        } else {
            // GONE, not INVISIBLE, so the layout reclaims the button's space when there is no
            // guest option.
            guestLoginButton.setVisibility(View.GONE);
            guestLoginButton.setClickable(false);
        }
    }

    public void onButtonClicked(ApiButtonModel apiButtonModel) {

        if (apiButtonModel != null) {
            // Dispatches on the button type string: navigation posts the destination code,
            // submission posts the flow stage with the endpoint, and external_navigation posts the
            // URL. Any other type posts nothing.
            if (apiButtonModel.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(apiButtonModel.getDestinationCode()));
            } else if (apiButtonModel.getType().equals("submission")) {
                // The two leading arguments are empty strings; only stage and endpoint come from
                // the models.
                EventBus.getDefault().post(new SubmissionEvent("", "", mFlowModel.getStage(), apiButtonModel.getEndpoint()));
            } else if (apiButtonModel.getType().equals("external_navigation")) {
                EventBus.getDefault().post(new ExternalNavigationEvent(apiButtonModel.getDestinationUrl()));
            }
        } else {
            // A null button is only logged at debug level, and no event is posted.
            Timber.d("Confusing case when not existing button pressed");
        }
    }

    @BindingAdapter({"android:initpills"})
    public static void initpills(LinearLayout row, LoginViewDataModel loginViewDataModel) {

        // With a null model or null pill list the row is emptied and hidden. With zero or one pill
        // the row is left untouched.
        if (loginViewDataModel != null && loginViewDataModel.getPills() != null) {
            if (loginViewDataModel.getPills().size() > 1) {


                // A differing child count triggers a full build. An equal count means the views
                // already exist, so only the selection flags are updated through the stored
                // bindings.
                if (row.getChildCount() != loginViewDataModel.getPills().size()) {
                    float weightSum = populatePillContainer(row, loginViewDataModel, 0, loginViewDataModel.getPills().size());
                    row.setWeightSum(weightSum);
                } else {
                    // Exactly the binding at the user's position becomes selected and every other
                    // one is cleared. For example, with three pills and position 1, the flags
                    // become false, true, false.
                    for (int i = 0; i < mPillDataBindingModel.size(); i++) {
                        PillViewBinding pillViewBinding = mPillDataBindingModel.get(i);
                        if (i != loginViewDataModel.getUserSelectedPillPosition()) {
                            pillViewBinding.getData().setIsSelected(false);
                        } else {
                            pillViewBinding.getData().setIsSelected(true);
                        }
                    }
                }
                setPillContainerBackground(row);
                row.setVisibility(View.VISIBLE);

            }
        } else {
            row.removeAllViews();
            row.setVisibility(View.GONE);
        }

    }

    /**
     * Adds a pill view to the container for each pill and returns the resulting weight sum.
     */
    private static float populatePillContainer(LinearLayout row, LoginViewDataModel loginViewDataModel, float currPillPos, int pillsSize) {
        // Example with three pills: positions 0, 1 and 2 are assigned, the counter ends at 3 and
        // the method returns 3.0. With each pill at weight 1.0, that weight sum splits the row
        // into equal thirds.
        float currPillPosNew = currPillPos;
        LayoutInflater pillInflater = LayoutInflater.from(row.getContext());
        // Cleared before filling, so the static list matches only the pills added in this call.
        mPillDataBindingModel.clear();
        for (AuthenticationFlowResponse.Pill pill : loginViewDataModel.getPills()) {
            PillViewBinding pillViewBinding = PillViewBinding.inflate(pillInflater);
            View v = pillViewBinding.getRoot();
            v.setBackgroundColor(Color.TRANSPARENT);
            // Weight 1.0 per pill is what makes the returned count usable as the row's weight sum.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            pillViewBinding.layoutpill.setLayoutParams(params);
            PillDataModel pillDataModel = new PillDataModel();
            pillDataModel.setPill(pill);
            pillDataModel.setButtonText(pill.getButtonText());
            pillDataModel.setPillPosition((int) currPillPosNew);
            currPillPosNew++;
            // The counter equals pillsSize only after the last pill is counted, so only the last
            // pill hides its divider.
            if (currPillPosNew == pillsSize) {
                pillDataModel.setDividerInVisibile(true);
            }
            // The server's default selection is applied at build time; later rebinds use
            // mUserSelectedPillPosition instead.
            if (pill.getDefaultSelected()) {
                pillDataModel.setIsSelected(true);
            }
            pillViewBinding.setData(pillDataModel);
            mPillDataBindingModel.add(pillViewBinding);
            row.addView(v);
        }
        return currPillPosNew;
    }

    private static void setPillContainerBackground(LinearLayout row) {
        // Alpha 76 of 255 is about 30% opacity; mutate() keeps the tint off other users of the
        // transparent_button resource.
        Drawable btnDrawable = ContextCompat.getDrawable(row.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(btnDrawable.mutate(), ColorUtils.setAlphaComponent(AssetManager.getLoginFlowPrimaryColor(row.getContext()), 76));
        row.setBackground(btnDrawable);
    }

    /**
     * Uses the login background drawable when AssetManager returns one, otherwise fills with a
     * color derived from the primary color with factor 0.30.
     */
    @BindingAdapter({"android:initBackgroundDrawable"})
    public static void initBackgroundDrawable(View layout, LoginViewDataModel loginViewDataModel) {
        Drawable backgroundDrawable = AssetManager.getLoginBackGroundDrawable(layout.getContext());
        if (backgroundDrawable != null) {
            layout.setBackground(backgroundDrawable);
        } else {
            layout.setBackgroundColor(UtilColor.inverseColor(AssetManager.getLoginFlowPrimaryColor(layout.getContext()), 0.30f));
        }
    }

    /**
     * Same choice as initBackgroundDrawable, but it sets the image content when a drawable exists
     * and the background color otherwise.
     */
    @BindingAdapter({"android:initScrollImageInit"})
    public static void initScrollImageInit(ImageView image, LoginViewDataModel loginViewDataModel) {
        Drawable backgroundDrawable = AssetManager.getLoginBackGroundDrawable(image.getContext());
        if (backgroundDrawable != null) {
            image.setImageDrawable(backgroundDrawable);
        } else {
            image.setBackgroundColor(UtilColor.inverseColor(AssetManager.getLoginFlowPrimaryColor(image.getContext()), 0.30f));
        }
    }

    /**
     * Only the text color is applied; the model argument is not read.
     */
    @BindingAdapter("android:initTitleText")
    public static void initTitleText(TextView textView, LoginViewDataModel loginViewDataModel) {
        textView.setTextColor(AssetManager.getLoginFlowPrimaryColor(textView.getContext()));
    }
}
