/*
 * Holds a ServiceInfo that services receive through setServiceInfo after construction.
 */
package com.weldatra.advodroid.api.base;

public class BaseService {
    public ServiceInfo mServiceInfo;

    public void setServiceInfo(ServiceInfo ServiceInfo) {
        this.mServiceInfo = ServiceInfo;
    }
}
