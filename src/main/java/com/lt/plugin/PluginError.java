/*
 * An immutable failure answer, a numeric code and a message, sent in place of a result.
 */
package com.lt.plugin;

public class PluginError {

    public final int code;
    public final String message;

    public PluginError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
