package com.weldatra.advodroid.customviews;

import android.view.View;

/**
 * Focus change callback that a data model hands to its layout through data binding.
 */
public interface FocusChangeListenerDataBinding {

    void onFocusChange(View view, boolean hasFocus);
}
