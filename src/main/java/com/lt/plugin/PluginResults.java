/*
 * Delivers answers to the host's callback. error wraps its code and message in a PluginError and
 * passes that through result, so success and failure reach the same onResult.
 */
package com.lt.plugin;

public final class PluginResults {

    /**
     * Hands the answer to the host. A null callback gets nothing.
     */
    public static void result(Object result, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public static void error(int code, String message, ResultCallback callback) {
        result(new PluginError(code, message), callback);
    }
}
