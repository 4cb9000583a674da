/*
 * Dagger module that binds the EventQueue returned by EventQueue.getInstance and exposes the
 * Application as the Context type.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.app.Application;
import android.content.Context;

import com.weldatra.advodroid.util.EventQueue;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UIModule {

    private final Application mApp;

    public UIModule(Application app) {
        mApp = app;
    }

    @Singleton
    @Provides
    EventQueue provideEventQueue() {
        return EventQueue.getInstance();
    }

    @Provides
    @Singleton
    Context provideAppContext() {
        // Because the Application is bound here, any Context injected from this graph lives as
        // long as the process, not as long as a single screen.
        return mApp;
    }

}
