/*
 * Holds the views of a permission dialog layout as final fields, together with the two bound
 * variables: a click handler and a data model. Subclasses supply the setters that store those
 * variables and trigger view updates. The constructor receives every view already resolved and
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public abstract class PermissionDialogViewModel extends ViewDataBinding {
  public final ImageButton cancelButton;

  public final Guideline constraintDivider70;

  public final Guideline constraintLeft;

  public final Guideline constraintRight;

  public final TextView description;

  public final Button permissionButton;

  public final ConstraintLayout rootViewContainer;

  public final TextView title;

  public final ImageView titleImage;

  /**
   * Protected so the implementing subclass can read the current handler and model when binding or
   * handling clicks.
   */
  protected PermissionDialogClickHandler mClickHandler;

  protected PermissionDialogDataModel mData;

  protected PermissionDialogViewModel(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton cancelButton, Guideline constraintDivider70,
      Guideline constraintLeft, Guideline constraintRight, TextView description, Button permissionButton,
      ConstraintLayout rootViewContainer, TextView title, ImageView titleImage) {
    // _localFieldCount is the number of observable slots the subclass registers, such as the model
    // slot used for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.constraintDivider70 = constraintDivider70;
    this.constraintLeft = constraintLeft;
    this.constraintRight = constraintRight;
    this.description = description;
    this.permissionButton = permissionButton;
    this.rootViewContainer = rootViewContainer;
    this.title = title;
    this.titleImage = titleImage;
  }

  public abstract void setClickHandler(PermissionDialogClickHandler clickHandler);

  public abstract void setData(PermissionDialogDataModel data);
}
