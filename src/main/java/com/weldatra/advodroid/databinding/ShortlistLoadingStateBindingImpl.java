/*
 * Binds the shortlist loading-state layout, which has no variables or expressions. It maps its two
 * views once. Its dirty-flag cycle only sets and clears bits and never touches a view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public class ShortlistLoadingStateBindingImpl extends ShortlistLoadingStateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image is found by id at slot 1; slot 0, the root shimmer layout, is found by its tag.
    sViewsWithIds.put(R.id.shimmerimage, 1);
  }

  public ShortlistLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ShortlistLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is ever observed.
    super(bindingComponent, root, 0
        , (ShimmerFrameLayout) bindings[0]
        , (ImageView) bindings[1]
        );
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Reports any variable id as accepted and ignores the value.
    return true;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only consumes the pending flags; no view is updated.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones, and the constructor's invalidateAll replaces that with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
