/*
 * Declares one no-argument, no-result method, process, for implementers.
 */
package com.weldatra.advodroid.api.base;

public interface Processable {
    void process();
}
