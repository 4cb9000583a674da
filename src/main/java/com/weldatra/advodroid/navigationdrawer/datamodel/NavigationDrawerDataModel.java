/*
 * Holds the logo URL and program name shown in the navigation drawer as observable properties, and
 * supplies the binding adapters the drawer layout uses. Each setter stores its value and then
 * notifies with its generated binding id, so bound views refresh. Data binding calls the static
 * adapters for custom attributes: one loads the logo, one sets a view's visibility and one styles
 * a background.
 */
package com.weldatra.advodroid.navigationdrawer.datamodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.imageloading.GlideLoader;

import org.apache.commons.lang3.StringUtils;

public class NavigationDrawerDataModel extends BaseObservable{

    private String logoUrl;
    private String programName;

    public NavigationDrawerDataModel(String logoUrl, String programName){
        setLogoUrl(logoUrl);
        setProgramName(programName);
    }

    @Bindable
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        // generated binding id of logoUrl
        notifyPropertyChanged(BR.logoUrl);
    }

    @Bindable
    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
        // generated binding id of programName
        notifyPropertyChanged(BR.programName);
    }

    /**
     * Runs when a bound ImageView receives a logoUrl. A null, empty or whitespace-only URL leaves
     * the image untouched. Otherwise the image is loaded, bypassing the memory cache, with a color
     * placeholder shown while it loads.
     */
    @BindingAdapter(value = {"logoUrl"})
    public static void initLogo(ImageView logo, String logoUrl){
        if(StringUtils.isNotBlank(logoUrl)){
            GlideLoader.load(logo.getContext(), logoUrl).skipMemoryCache(true).placeholder(R.color.article_card_overlay).into(logo);
        }
    }

    @BindingAdapter("visible")
    public static void initSwitchTeam(FrameLayout switchTeam, NavigationDrawerDataModel dataModel){
        // Visibility depends only on the multitenant flag that StateManager holds for the view's
        // context. The view is VISIBLE when the flag is set, and GONE otherwise, which also
        // removes it from layout.
        if(StateManager.getIsMultitenant(switchTeam.getContext())){
            switchTeam.setVisibility(View.VISIBLE);
        } else {
            switchTeam.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("invite")
    public static void initInvite(FrameLayout invite, NavigationDrawerDataModel dataModel){
        // The background must be a GradientDrawable, or this cast throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) invite.getBackground();
        // mutate gives this view its own drawable state, so the 3-pixel stroke does not change
        // other views that share the same background resource.
        drawable = (GradientDrawable) drawable.mutate();
        drawable.setStroke(3, ContextCompat.getColor(invite.getContext(), R.color.black_20_fade));
    }
}
