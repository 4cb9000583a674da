/*
 * Observable header model with a single title, plus a binding adapter that shows and tints the
 * choose-program text when the title is present.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.color.UtilColor;

import org.apache.commons.lang3.StringUtils;

public class ProgramListDataModel extends BaseObservable {

    public String mTitle;

    public  ProgramListDataModel(String title) {
        setTitle(title);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Bound to textColor but receives the whole model. With a null model or blank title it returns
     * without touching the view, so any visibility set earlier stays. Otherwise it makes the text
     * visible and colours it with color_login_primary at 0.35 alpha through UtilColor.
     */
    @BindingAdapter("textColor")
    public static void initChooseProgram(TextView chooseProgramText, ProgramListDataModel viewModel) {
        if (viewModel == null || StringUtils.isBlank(viewModel.getTitle())) {
            return;
        }
        chooseProgramText.setVisibility(View.VISIBLE);
        int textColor = UtilColor.getColorWithAlpha(ContextCompat.getColor(chooseProgramText.getContext(), R.color.color_login_primary), 0.35f);
        chooseProgramText.setTextColor(textColor);
    }
}
