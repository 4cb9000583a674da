/*
 * Observable header model for the multi-tenant program list, holding a title plus program name,
 * brand name and image URL, each setter notifying bound views. Static binding adapters set view
 * margins from float values, draw a bordered transparent frame into an ImageView, and build the
 * start-over button text from the session state reported by SessionManager.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.SessionManager;

import org.apache.commons.lang3.StringUtils;

public class MultitenantProgramListDataModel extends BaseObservable {

    public String mTitle;
    public String mProgramName;
    public String mBrandName;
    public String mProgramImageUrl;

    /**
     * Only the title is set here; program name, brand and image URL stay null until their setters
     * run, and while the program name is blank initStartOver hides its text view.
     */
    public  MultitenantProgramListDataModel(String title) {
        setTitle(title);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        notifyPropertyChanged(BR.title);
    }
    public String getProgramName() {
        return mProgramName;
    }

    public void setProgramName(String programName) {
        this.mProgramName = programName;
        notifyPropertyChanged(BR.programName);
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
        notifyPropertyChanged(BR.brandName);
    }

    public String getProgramImageUrl() {
        return mProgramImageUrl;
    }

    public void setProgramImageUrl(String mProgramImageUrl) {
        this.mProgramImageUrl = mProgramImageUrl;
        notifyPropertyChanged(BR.programImageUrl);
    }

    /**
     * The float margin is rounded to the nearest pixel (12.5 becomes 13) and the other three
     * margins are kept. The cast needs the view's layout params to be MarginLayoutParams,
     * otherwise it throws ClassCastException.
     */
    @BindingAdapter("layout_marginTop")
    public static void setTopMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, Math.round(margin), p.rightMargin, p.bottomMargin);
        // Assigning the params back is what makes the view request a new layout with the changed
        // margin.
        view.setLayoutParams(p);
    }

    /**
     * Same as setTopMargin but for the bottom margin, e.g. 7.4 rounds to 7.
     */
    @BindingAdapter("layout_marginBottom")
    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, Math.round(margin));
        view.setLayoutParams(p);
    }

    /**
     * The view model argument is not read. The rounded_corner_white_box drawable gets a 2-pixel
     * stroke in the program_list_icon_border colour and a transparent fill, so only the border
     * shows.
     */
    @BindingAdapter("android:layout_marginBottom")
    public static void initIconBorder(ImageView imageView, MultitenantProgramListDataModel viewModel){
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(imageView.getContext(),  R.drawable.rounded_corner_white_box);
        background.setStroke(2, ContextCompat.getColor(imageView.getContext(), R.color.program_list_icon_border));
        background.setColor(Color.TRANSPARENT);
        imageView.setImageDrawable(background);
    }

    /**
     * Hides the text when there is no model or its program name is blank. Otherwise it fills the
     * two arguments of start_over_button by session state: with an active session, the lower-cased
     * result of getActiveSessionName and not_you; without one, guest and start_over.
     */
    @BindingAdapter("android:text")
    public static void initStartOver(TextView textView, MultitenantProgramListDataModel viewModel) {
        if (viewModel == null || StringUtils.isBlank(viewModel.getProgramName())) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        Context context = textView.getContext();
        String buttonText = context.getString(R.string.start_over_button, SessionManager.isSessionActive(context) ? getActiveSessionName(context) : context.getString(R.string.guest),
                SessionManager.isSessionActive(context) ? textView.getContext().getString(R.string.not_you) : textView.getContext().getString(R.string.start_over));
        textView.setText(buttonText);
    }

    /**
     * Formats submit_preview_header with an empty argument, then lower-cases it with
     * StringUtils.lowerCase, which returns null for null input.
     */
    private static String getActiveSessionName(Context context) {
        return StringUtils.lowerCase(context.getString(R.string.submit_preview_header, ""));
    }
}
