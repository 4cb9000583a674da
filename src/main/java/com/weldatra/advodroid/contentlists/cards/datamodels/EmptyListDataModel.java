/*
 * Backs the empty-state view of a content list: an image, texts, a button label, a background
 * resource and a location code that decides where the button leads. Most setters notify data
 * binding through their BR ids. The location code and background id are plain fields, read only by
 * the click handler and the background adapter. Two static binding adapters draw images from the
 * model, and two instance methods handle taps by recording an analytics event or starting another
 * screen.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;

public class EmptyListDataModel extends BaseObservable {

    //Resource Image
    private int mEmptyImage;
    private boolean mHideImage;
    /**
     * Protected, so subclasses can write it directly, but a direct write skips the BR.primaryText
     * notification that setPrimaryText sends.
     */
    protected String mPrimaryText;
    private String mSecondaryText;
    private String mPromoteText;
    private String mButtonText;
    /**
     * A value of -1 tells the setBackground adapter to leave the ImageView's current image
     * untouched.
     */
    private int mBackGroundResourceId;
    /**
     * Chooses the button's destination in handleButtonClick; it is not bindable, so changing it
     * sends no notification.
     */
    private ApplicationConstants.LocationCode mLocationCode;


    @Bindable
    public int getEmptyImage() {
        return mEmptyImage;
    }

    public void setEmptyImage(int emptyImage) {
        this.mEmptyImage = emptyImage;
        notifyPropertyChanged(BR.emptyImage);
    }

    @Bindable
    public boolean getHideImage() {
        return mHideImage;
    }

    public void setHideImage(boolean hideImage) {
        this.mHideImage = hideImage;
        notifyPropertyChanged(BR.hideImage);
    }

    @Bindable
    public String getPrimaryText() {
        return mPrimaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.mPrimaryText = primaryText;
        notifyPropertyChanged(BR.primaryText);
    }

    @Bindable
    public String getSecondaryText() {
        return mSecondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
        notifyPropertyChanged(BR.secondaryText);
    }

    @Bindable
    public String getPromoteText() {
        return mPromoteText;
    }

    public void setPromoteText(String promoteText) {
        this.mPromoteText = promoteText;
        notifyPropertyChanged(BR.promoteText);
    }

    @Bindable
    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
        notifyPropertyChanged(BR.buttonText);
    }

    public ApplicationConstants.LocationCode getLocationCode() {
        return mLocationCode;
    }

    public void setLocationCode(ApplicationConstants.LocationCode mLocationCode) {
        this.mLocationCode = mLocationCode;
    }

    public int getBackGroundResourceId() {
        return mBackGroundResourceId;
    }

    public void setBackGroundResourceId(int backGroundResourceId) {
        this.mBackGroundResourceId = backGroundResourceId;
    }


    @BindingAdapter("setEmptyDrawable")
    public static void setEmptyImage(ImageView imageView, EmptyListDataModel model) {
        // Clearing any Glide request on this view first stops a pending or recycled image load
        // from replacing the resource image set on the next line.
        Glide.with(imageView).clear(imageView);
        imageView.setImageResource(model.getEmptyImage());
    }


    @BindingAdapter("setBackground")
    public static void setBackgroundImage(ImageView imageView, EmptyListDataModel model) {
        // Any id other than -1 is resolved through ContextCompat with the view's context, so it
        // must name a valid drawable.
        if (model.getBackGroundResourceId() != -1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), model.getBackGroundResourceId()));
        }
    }

    /**
     * Records a channel-empty tap event tagged with the current profile id and that profile's
     * tracking location. It then opens MainActivity on the "explore" destination, using the tapped
     * view's context to start it.
     */
    public void openFeed(TextView promoteText, EmptyListDataModel model) {
        Context context = promoteText.getContext();
        FeedTrackEvent event = new FeedTrackEvent()
                .setEventName("ADV:Channel:Empty:tap")
                .setProfileId(StateManager.getProfileId(WeldaTraApplication.getInstance()))
                .setLocation(BehaviorAnalytics.getProfileTrackingParameter
                        (StateManager.getProfileId(WeldaTraApplication.getInstance())));
        CommonTrackingUtil.trackFeedEvent(event);
        context.startActivity(MainActivity.makeIntent(context, "explore"));
    }

    public void handleButtonClick(Button button, EmptyListDataModel model) {
        Context context = button.getContext();
        // The location code must be set before a click, because equals is called on it. LOGIN
        // opens the login screen, MY_FEED opens MainActivity with its default intent, and any
        // other code does nothing.
        if (model.getLocationCode().equals(ApplicationConstants.LocationCode.LOGIN)) {
            context.startActivity(LoginActivity.makeIntent(context));
        } else if (model.getLocationCode().equals(ApplicationConstants.LocationCode.MY_FEED)) {
            context.startActivity(MainActivity.makeIntent(context));
        }
    }


}
