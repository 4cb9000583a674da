/*
 * Binds a stats row's single text view to a SubmissionStatsCardDataModel, showing its count and
 * description joined by a space. Setting the data, or a whole-object change on it, sets bit 0x1,
 * and invalidateAll sets 0x4. When either bit is set, executeBindings builds the text and hands it
 * to SubmissionStatsDataModel.bindStatsItemInfo. The row position is stored but plays no part in
 * binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.submitcontent.model.SubmissionStatsDataModel;

public class StatsListAdditionalRowBindingImpl extends StatsListAdditionalRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are found by id; the root at slot 0 and the text view at slot 1 are both found by
   * their tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final ConstraintLayout mboundView0;

  public StatsListAdditionalRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StatsListAdditionalRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.view1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((SubmissionStatsCardDataModel) variable);
    }
    else if (BR.position == variableId) {
      // The value is unboxed, so a null position throws a NullPointerException.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setData(SubmissionStatsCardDataModel Data) {
    // Slot 0 now observes the new model and stops observing the old one.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  public void setPosition(int Position) {
    // Sets no dirty bit and requests no rebind, so changing the position alone leaves the view as
    // it is.
    this.mPosition = Position;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((SubmissionStatsCardDataModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(SubmissionStatsCardDataModel Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    int dataCount = 0;
    String dataDescription = null;
    SubmissionStatsCardDataModel data = mData;
    String dataCountDataDescription = null;

    // 0x5 is the data bit 0x1 plus the full-rebind bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {



            if (data != null) {
                // read Data.count
                dataCount = data.getCount();
            }
            if (data != null) {
                // read Data.description
                dataDescription = data.getDescription();
            }


            // count + " " + description
            dataCountDataDescription = dataCount + " "
                + dataDescription;
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The text goes through the static adapter rather than a direct setText, with the fixed
        // argument 24 on every bind.
        SubmissionStatsDataModel.bindStatsItemInfo(this.view1, dataCountDataDescription, 24);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
