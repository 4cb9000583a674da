/*
 * Dagger module that holds a Context and declares no bindings of its own.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

@dagger.Module
public class ApiModule {
    Context mContext;

    public ApiModule(Context context) {
        this.mContext = context;
    }
}
