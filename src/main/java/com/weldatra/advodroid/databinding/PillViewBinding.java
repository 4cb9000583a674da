/*
 * Declares the button, layout and separator views and the data variable for the pill layout, plus
 * two inflate helpers. Both helpers inflate R.layout.login_pill_layout with no parent and without
 * attaching it, and cast the result. The one-argument form uses DataBindingUtil's default
 * component.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;

public abstract class PillViewBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout layoutpill;

  public final View separator;

  protected PillDataModel mData;

  protected PillViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, LinearLayout layoutpill, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layoutpill = layoutpill;
    this.separator = separator;
  }

  public abstract void setData(PillDataModel data);

  /**
   * Returns the last model given to setData, or null before any is set.
   */
  public PillDataModel getData() {
    return mData;
  }

  public static PillViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PillViewBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // With a null parent, the root element's layout parameters are not applied until the caller
    // adds the view to a container.
    return (PillViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.login_pill_layout, null, false, component);
  }
}
