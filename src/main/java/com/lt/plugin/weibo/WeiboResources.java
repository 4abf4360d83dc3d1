/*
 * Re-exports the Weibo plug-in's string resource ids: the fail and cancel texts, the download
 * texts, and the app key, redirect and scope settings used for registration.
 */
package com.lt.plugin.weibo;

import com.lt.plugin.R;

public final class WeiboResources {

    public static final int plugin_weibo_sso_fail = R.string.plugin_weibo_sso_fail;
    public static final int plugin_weibo_sso_cancel = R.string.plugin_weibo_sso_cancel;
    public static final int plugin_weibo_share_fail = R.string.plugin_weibo_share_fail;
    public static final int plugin_weibo_share_cancel = R.string.plugin_weibo_share_cancel;
    public static final int plugin_weibo_down = R.string.plugin_weibo_down;
    public static final int plugin_weibo_down_fail = R.string.plugin_weibo_down_fail;
    public static final int p_weibo_appkey = R.string.p_weibo_appkey;
    public static final int p_weibo_redirect = R.string.p_weibo_redirect;
    public static final int p_weibo_scope = R.string.p_weibo_scope;
}
