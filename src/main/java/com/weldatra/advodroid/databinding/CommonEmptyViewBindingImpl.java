/*
 * Binds an EmptyListDataModel to the empty-state layout: a frame root, a background image, an
 * error image, a title, a secondary text, a promo text and a button. setData and the model's
 * property-change notifications set one bit per property in mDirtyFlags. executeBindings then
 * re-reads only the changed properties and shows each text view only when its text is not blank.
 * It also hides the error image when the model asks for that and sets both images through
 * EmptyListDataModel's static helpers. Promo and button clicks go through numbered OnClickListener
 * callbacks to _internalCallbackOnClick, which calls back into the current model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

public class CommonEmptyViewBindingImpl extends CommonEmptyViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id alone; all seven slots come from tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the model was replaced or changed as a whole, 0x2 through 0x20 are single
     * properties, and 0x40 is a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView4;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback70;

    public CommonEmptyViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 root frame, 1 background image, 2 error image, 3 title, 4 secondary
        // text, 5 promo and 6 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonEmptyViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the model, registered at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.button.setTag(null);
        this.errorImage.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.promo.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 2 for
        // the button and 1 for the promo. Each listener is built once and reused.
        mCallback71 = new OnClickListener(this, 2);
        mCallback70 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask, so a full pass follows. It is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch(variableId) {
            case BR.data :
                setData((com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel Data) {
        // Registering the model at slot 0 routes its property notifications to onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel Data, int fieldId) {
        // Each property id maps to one bit. For example, a BR.primaryText notification sets 0x4.
        // Only the mask 0x45 matches it, so only the title's text and visibility are rebound;
        // 0x43, 0x49, 0x51 and 0x61 all give 0. Unknown ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hideImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.primaryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.promoteText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.buttonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so a setData call made during the pass cannot mix two models in one
        // binding.
        EmptyListDataModel data = mData;
        boolean dataGetHideImage = false;
        int dataHideImageViewGONEViewVISIBLE = 0;
        java.lang.String dataPromoteText = null;
        int dataPromoteTextVisibility = 0;
        java.lang.String dataSecondaryText = null;
        int dataSecondaryTextVisibility = 0;
        java.lang.String dataPrimaryText = null;
        int dataPrimaryTextVisibility = 0;
        java.lang.String dataGetButtonText = null;
        int dataButtonTextVisibility = 0;

        // 0x7f covers every model bit plus invalidation; when none of them is set, no property is
        // read.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                // With a null model, hideImage stays false and the image stays visible.
                if (data != null) {
                    // read data.getHideImage()
                    dataGetHideImage = data.getHideImage();
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (dataGetHideImage) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read data.getHideImage() ? View.GONE : View.VISIBLE
                dataHideImageViewGONEViewVISIBLE = ((dataGetHideImage) ? (View.GONE) : (View.VISIBLE));
            }
            // A null model, or a null or whitespace-only promoteText, counts as blank and gives
            // GONE. For example, "  " hides the promo view, while "Try" shows it.
            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    // read data.promoteText
                    dataPromoteText = data.getPromoteText();
                }
                boolean dataPromoteTextNotBlank = StringUtils.isNotBlank(dataPromoteText);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (dataPromoteTextNotBlank) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // blank text hides its view
                dataPromoteTextVisibility = ((dataPromoteTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (data != null) {
                    // read data.secondaryText
                    dataSecondaryText = data.getSecondaryText();
                }
                boolean dataSecondaryTextNotBlank = StringUtils.isNotBlank(dataSecondaryText);
                if ((dirtyFlags & 0x49L) != 0) {
                    if (dataSecondaryTextNotBlank) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                dataSecondaryTextVisibility = ((dataSecondaryTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            // Same rule as the promo text: blank or missing primary text hides the title.
            if ((dirtyFlags & 0x45L) != 0) {
                if (data != null) {
                    // read data.primaryText
                    dataPrimaryText = data.getPrimaryText();
                }
                boolean dataPrimaryTextNotBlank = StringUtils.isNotBlank(dataPrimaryText);
                if ((dirtyFlags & 0x45L) != 0) {
                    if (dataPrimaryTextNotBlank) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                dataPrimaryTextVisibility = ((dataPrimaryTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            // A blank or missing button text hides the button.
            if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    // read data.getButtonText()
                    dataGetButtonText = data.getButtonText();
                }
                boolean dataButtonTextNotBlank = StringUtils.isNotBlank(dataGetButtonText);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (dataButtonTextNotBlank) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                dataButtonTextVisibility = ((dataButtonTextNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The text is applied even when it is blank; the visibility on the next line is what
            // hides the view.
            TextViewBindingAdapter.setText(this.button, dataGetButtonText);
            this.button.setVisibility(dataButtonTextVisibility);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback71);
            this.promo.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.errorImage.setVisibility(dataHideImageViewGONEViewVISIBLE);
        }
        // The image helpers run only when the whole model is replaced or invalidated (0x41). A
        // change to hideImage alone touches only the visibility, through mask 0x43.
        if ((dirtyFlags & 0x41L) != 0) {

            EmptyListDataModel.setEmptyImage(this.errorImage, data);
            EmptyListDataModel.setBackgroundImage(this.mboundView1, data);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.errorTitle, dataPrimaryText);
            this.errorTitle.setVisibility(dataPrimaryTextVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, dataSecondaryText);
            this.mboundView4.setVisibility(dataSecondaryTextVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.promo, dataPromoteText);
            this.promo.setVisibility(dataPromoteTextVisibility);
        }
    }
    /**
     * Reads mData once and does nothing when no model is set; otherwise it passes the promo view
     * and the model to openFeed.
     */
    public final void onPromoClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel data = mData;
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.openFeed(promo, data);
        }
    }
    /**
     * Does nothing when no model is set; otherwise it passes the button and the model to
     * handleButtonClick.
     */
    public final void onButtonClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel data = mData;
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.handleButtonClick(button, data);
        }
    }
    /**
     * sourceId matches the ids given to the listeners in the constructor; any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                onButtonClick(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                onPromoClick(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
