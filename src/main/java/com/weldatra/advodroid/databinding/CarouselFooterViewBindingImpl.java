/*
 * Binds the carousel footer. mapBindings puts the root LinearLayout in slot 0 and the error image
 * and promo views in slots 1 and 2. Clicks go from an OnClickListener built with source id 1 back
 * into _internalCallbackOnClick, which forwards them to the current footer model. Bit 1 marks a
 * data change and bit 2 a full invalidate. executeBindings acts only on bit 2, because the data is
 * read when the click happens and is not copied to any view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class CarouselFooterViewBindingImpl extends CarouselFooterViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_image, 1);
        sViewsWithIds.put(R.id.promo, 2);
    }

    /**
     * Built once in the constructor and attached to the root in executeBindings. It calls back
     * into this object with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback72;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CarouselFooterViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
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

    private CarouselFooterViewBindingImpl(DataBindingComponent bindingComponent,
                                          @NonNull View root,
                                          @Nullable Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll, because the rebind it schedules attaches this
        // listener to the root.
        this.mCallback72 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit, the only one that executeBindings checks.
            mDirtyFlags = 2L;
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
        switch (id) {
            case BR.data:
                setData((CarouselFollowingSLFooterModel) obj);
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    public void setData(CarouselFollowingSLFooterModel data) {
        // Moves the slot-0 observer to the new model. A later whole-object change on it sets bit 1
        // through onChangeData.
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
        switch (localFieldId) {
            case 0:
                return onChangeData((CarouselFollowingSLFooterModel) obj, id);
            default:
                return false;
        }
    }

    private boolean onChangeData(CarouselFollowingSLFooterModel mData, int id) {
        boolean ret = true;
        switch (id) {
            // Only a whole-object change marks the data dirty; other property ids return false.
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
        CarouselFollowingSLFooterModel data = this.mData;
        // Only a full invalidate attaches the listener. A data change (flags 1, and 1 & 2 = 0)
        // skips this, because the listener looks up mData when clicked.
        if ((prevDirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback72);
        }
    }

    /**
     * sourceId is not checked because this layout registers a single callback. A click with no
     * model set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean dataJavaLangObjectNull;
        CarouselFollowingSLFooterModel data = this.mData;
        // dataJavaLangObjectNull is true when data is not null, and it guards the call below.
        if (data != null) {
            dataJavaLangObjectNull = true;
        } else {
            dataJavaLangObjectNull = false;
        }
        if (dataJavaLangObjectNull) {
            data.openExplore(callbackArg_0);
        }
    }
}
