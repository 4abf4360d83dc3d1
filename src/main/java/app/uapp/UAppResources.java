/*
 * Exposes the analytics app key and channel string resource ids to app.uapp.
 */
package app.uapp;

import com.lt.plugin.R;

public final class UAppResources {

    public static final int p_u_appkey = R.string.p_u_appkey;
    public static final int p_u_channel = R.string.p_u_channel;
}
