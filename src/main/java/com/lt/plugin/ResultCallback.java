/*
 * Receives one answer, which PluginResults.error delivers as a PluginError.
 */
package com.lt.plugin;

/**
 * The host's callback: gets the answer of a job.
 */
public interface ResultCallback {
    void onResult(Object result);
}
