/*
 * Binds a carousel card: a LinearLayout root, a title TextView and a RecyclerView, all found by
 * tag because there is no id table. The setters store a variable, OR its bit into mDirtyFlags and
 * request a rebind. executeBindings reads the bits to decide which static CarouselCardModel
 * helpers to call. The card model is observed in field slot 0, so a full change notification on it
 * marks the data dirty again. Bit 1 means data, bit 2 means handler, and bit 4 means everything.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class CarouselCardViewModelImpl extends CarouselCardViewModel {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills the three slots from the views' binding tags only: 0
        // root, 1 title, 2 carousel.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts fully set; invalidateAll in the constructor replaces it with bit 4.
     */
    private long mDirtyFlags = -1L;

    public CarouselCardViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private CarouselCardViewModelImpl(DataBindingComponent bindingComponent,
                                      @NonNull View root,
                                      @Nullable Object[] bindings
    ) {
        // localFieldCount is 1 because slot 0 is reserved for observing the card model that
        // setData registers.
        super(
                bindingComponent,
                root,
                1,
                (RecyclerView) bindings[2]
        );
        // Each resolved view has its tag cleared once it is bound to a field.
        this.carousel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit. It matches both masks in executeBindings, so the
            // first pass sets up the list and the title.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int id, @Nullable Object obj) {
        boolean ret = true;
        // An unknown id leaves the binding unchanged and returns false, so a caller can tell the
        // variable is not part of this layout.
        switch (id) {
            case BR.buttonHandler:
                setButtonHandler((BaseArticleCardClickHandler) obj);
                break;
            case BR.data:
                setData((CarouselCardModel) obj);
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    public void setButtonHandler(BaseArticleCardClickHandler buttonHandler) {
        this.mButtonHandler = buttonHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    public void setData(CarouselCardModel data) {
        // Moves the slot-0 observer from the old model to the new one before storing it, so
        // changes on the old model no longer mark this binding dirty.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int id) {
        // Only slot 0 is observed. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((CarouselCardModel) obj, id);
            default:
                return false;
        }
    }

    private boolean onChangeData(CarouselCardModel mData, int id) {
        boolean ret = true;
        switch (id) {
            // Only a whole-object change marks the data dirty. A single-property id falls through
            // to false and does not schedule a rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    protected void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        CarouselCardModel carouselCard = this.mData;
        // Mask 7 covers data, handler and full invalidate, so the list is rebuilt on any change.
        // For example, setButtonHandler alone gives flags 2, and 2 & 7 = 2, so setupRecyclerView
        // runs with the new handler.
        if ((7 & prevDirtyFlags) != 0) {
            CarouselCardModel.setupRecyclerView(this.carousel, carouselCard, buttonHandler);
        }
        // Mask 5 skips the handler bit. With flags 2, 2 & 5 = 0, so the title is left alone; with
        // flags 1 or 4 it is set again from the model.
        if ((prevDirtyFlags & 5) != 0) {
            CarouselCardModel.initCarouselTitle(this.mboundView1, carouselCard);
        }
    }
}
