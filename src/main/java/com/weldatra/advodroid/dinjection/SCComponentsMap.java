/*
 * Builds the app's dependency graph as a Dagger component that joins the network, API, UI, data
 * and assistant modules and exposes it through the SCGraph interface. Initializer.init passes the
 * application and ServiceInfo to the modules that need them and returns the finished component.
 */
package com.weldatra.advodroid.dinjection;

import com.weldatra.advodroid.SCGraph;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.dinjection.modules.ApiModule;
import com.weldatra.advodroid.dinjection.modules.AssistantModule;
import com.weldatra.advodroid.dinjection.modules.DataModule;
import com.weldatra.advodroid.dinjection.modules.NetworkModule;
import com.weldatra.advodroid.dinjection.modules.UIModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {NetworkModule.class, ApiModule.class, UIModule.class, DataModule.class, AssistantModule.class })
@Singleton // Scopes the @Singleton bindings so only one instance of each exists per component.
public interface SCComponentsMap extends SCGraph {
    final class Initializer {
        private Initializer() {
        } // No instances.

        public static SCGraph init(WeldaTraApplication mApp, ServiceInfo serviceInfo) {
            return DaggerSCComponentsMap
                    .builder()
                    .networkModule(new NetworkModule(mApp, serviceInfo))
                    .uIModule(new UIModule(mApp))
                    .apiModule(new ApiModule(mApp))
                    .dataModule(new DataModule(mApp))
                    .assistantModule(new AssistantModule())
                    .build();
        }
    }
}
