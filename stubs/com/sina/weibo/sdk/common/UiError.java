/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. */
package com.sina.weibo.sdk.common;

public class UiError {
    public final String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
