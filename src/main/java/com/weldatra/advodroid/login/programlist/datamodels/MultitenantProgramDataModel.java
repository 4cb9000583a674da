/*
 * Observable row model for one program in a multi-tenant program list, holding its name, brand
 * name, image URL and list position. The setters for name, brand and image URL fire data-binding
 * change notifications so bound views refresh. The static srcUrl binding adapter clears any
 * earlier Glide request on an ImageView, then loads the bound URL into it.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

public class MultitenantProgramDataModel extends BaseObservable {

    public String mProgramName;
    public String mBrandName;
    public String mProgramImageUrl;
    public int mProgramNameIndex;

    /**
     * Every value goes through its setter, so change notifications fire even during construction;
     * position is stored as the program name index.
     */
    public MultitenantProgramDataModel(String programname, String brandname, String ProgramImageUrl, int position) {
        setProgramName(programname);
        setProgramNameIndex(position);
       setBrandName(brandname);
       setProgramImageUrl(ProgramImageUrl);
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

    public int getProgramNameIndex() {
        return mProgramNameIndex;
    }

    /**
     * Unlike the other setters, this sends no change notification, so a bound view won't refresh
     * when only the index changes.
     */
    public void setProgramNameIndex(int programNameIndex) {
        this.mProgramNameIndex = programNameIndex;
    }

    /**
     * Clearing first cancels any earlier load on this ImageView, so a recycled view doesn't show
     * the image of a previous item.
     */
    @BindingAdapter("srcUrl")
    public static void setProgramImageData(ImageView imageView, String remoteImageUrl) {
        Context mContext = imageView.getContext();
        Glide.with(mContext).clear(imageView);

        // The view is made visible whatever the URL is, so with a blank or invalid URL it stays
        // visible but nothing new is loaded.
        imageView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotBlank(remoteImageUrl) && Util.isValidUrl(remoteImageUrl)) {
            // The article_card_overlay colour resource is passed to GlideLoader along with the URL
            // and target view.
            GlideLoader.load(mContext, remoteImageUrl, R.color.article_card_overlay, imageView);
        }
    }
}
