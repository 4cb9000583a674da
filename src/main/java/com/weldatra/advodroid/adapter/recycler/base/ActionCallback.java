/*
 * Callback that receives the observable data behind a clicked row.
 */
package com.weldatra.advodroid.adapter.recycler.base;

import android.databinding.BaseObservable;

public interface ActionCallback {
    void onClick(BaseObservable data);
}
