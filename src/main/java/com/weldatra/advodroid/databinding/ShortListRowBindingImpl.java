/*
 * Binds one short list row to a ShortListCardDataModel, a position and a
 * BaseArticleCardClickHandler. Each setter or observed model change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, then updates the title,
 * description, background, lock icon and root touch feedback according to which bits are set. The
 * bits are 0x1 model, 0x2 handler, 0x4 position, 0x8 title, 0x10 description and 0x20 full
 * refresh. A click on the root reaches _internalCallbackOnClick, which passes the background view,
 * the model's feed item and the position to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ShortListRowBindingImpl extends ShortListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view used has a binding slot: 0 is the root FrameLayout, 1 the
        // background, 2 the lock icon, 3 the title and 4 the description.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descriptionView;
    // listeners
    private final android.view.View.OnClickListener mCallback75;

    public ShortListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShortListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the data model registered in setData; the handler and position are
        // plain values.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.background.setTag(null);
        this.lockedContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every block in executeBindings includes it in its
                // mask, so this bit alone rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes through Integer, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(@Nullable com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        // No block of executeBindings tests the handler and position bits (0x2, 0x4), because the
        // click handler reads both fields at click time; setting them only marks the binding as
        // pending.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public void setData(@Nullable com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel Data) {
        // Registers the model as observed field 0 in place of any earlier one, so title and
        // description changes arrive in onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel Data, int fieldId) {
        // A whole-model change sets 0x1 and reruns every data block. A title change sets 0x8 and
        // reruns only the title text (mask 0x29), and a description change sets 0x10 and reruns
        // only the description text (mask 0x31). Other property ids return false and do not
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel data = mData;
        int position = mPosition;
        java.lang.String dataTitle = null;
        int dataAttributesCanShareViewGONEViewVISIBLE = 0;
        com.weldatra.advodroid.api.model.feed.Feed dataMFeedItem = null;
        java.lang.String dataDescription = null;
        com.weldatra.advodroid.api.model.feed.Attributes dataMFeedItemGetAttributes = null;
        boolean dataAttributesCanShare = false;

        // 0x39 is the union of the bits that need values read from the model: 0x1, 0x8, 0x10 and
        // 0x20.
        if ((dirtyFlags & 0x39L) != 0) {



                if (((dirtyFlags & 0x29L) != 0) && (data != null)) {
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // The feed item and share flag are read only for a new model or a full refresh, so
                // a title-only change (0x8) leaves the lock icon as it was.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (data != null) {
                            // read data.mFeedItem
                            dataMFeedItem = data.mFeedItem;
                        }


                        if (dataMFeedItem != null) {
                            // read data.mFeedItem.attributes
                            dataMFeedItemGetAttributes = dataMFeedItem.getAttributes();
                        }


                        // A null model, feed item or attributes leaves canShare false, so the lock
                        // icon is VISIBLE; canShare true makes it GONE.
                        if (dataMFeedItemGetAttributes != null) {
                            // read data.mFeedItem.attributes.canShare
                            dataAttributesCanShare = dataMFeedItemGetAttributes.getCanShare();
                        }

                    if((dirtyFlags & 0x21L) != 0) {
                        if(dataAttributesCanShare) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read data.attributes.canShare ? View.GONE : View.VISIBLE
                    dataAttributesCanShareViewGONEViewVISIBLE = ((dataAttributesCanShare) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // With no model, the title and description stay null, so the setText calls below
                // leave both views empty.
                if (((dirtyFlags & 0x31L) != 0) && (data != null)) {
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The background image and description styling come from the model's static helpers,
            // and only on a new model or a full refresh; data may be null here.
            com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel.setBackgroundImage(this.background, data);
            this.lockedContent.setVisibility(dataAttributesCanShareViewGONEViewVISIBLE);
            com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel.initDescription(this.descriptionView, data);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Set once per full refresh: the root gets touch feedback from the black_10_fade
                // colour converted to a drawable, and then the click listener.
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(rootLayout, R.color.black_10_fade)));
            this.rootLayout.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, dataDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // buttonHandler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // data
        com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel data = mData;
        // data.mFeedItem
        com.weldatra.advodroid.api.model.feed.Feed dataGetFeedItem = null;



        // The click is dropped when either the handler or the model is missing; mFeedItem may
        // still be null and is passed on as it is. The background view is passed instead of the
        // clicked root.
        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        if (buttonHandlerJavaLangObjectNull) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataGetFeedItem = data.mFeedItem;

                buttonHandler.onShortListRowClicked(background, dataGetFeedItem, position);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
