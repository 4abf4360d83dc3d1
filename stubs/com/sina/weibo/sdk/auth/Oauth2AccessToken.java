/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/** The token the Weibo client answers with; expires_in is in seconds from now. */
public class Oauth2AccessToken {
    private final Bundle values;
    private final long expiresTime;

    public Oauth2AccessToken(Bundle values) {
        this.values = values;
        this.expiresTime = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000;
    }

    public String getUid() {
        return values.getString("uid");
    }

    public String getAccessToken() {
        return values.getString("access_token");
    }

    public String getRefreshToken() {
        return values.getString("refresh_token");
    }

    public String getScreenName() {
        return values.getString("screen_name");
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
