/*
 * Continuation run once the Weibo API has been initialised for a login. A failed init reports the
 * SSO failure message with an empty detail. Otherwise it installs a result listener on the
 * activity and starts authorization, and AuthCallback and AuthResultListener read their state from
 * this object's fields.
 */
package com.lt.plugin.weibo;

import com.lt.plugin.ActivityContext;
import com.lt.plugin.BooleanCallback;
import com.lt.plugin.ValueCallback;

class AuthAfterInit implements BooleanCallback<Boolean> {

    final Weibo weibo;
    final ValueCallback callback;
    final ActivityContext activity;

    AuthAfterInit(Weibo weibo, ValueCallback callback, ActivityContext activity) {
        this.weibo = weibo;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean success) {
        if(!success){
            if(callback != null){
                callback.onResult(null, activity.getString(WeiboResources.plugin_weibo_sso_fail, ""));
            }
            return;
        }

        activity.setActivityResultListener(new AuthResultListener(this));
        weibo.api.authorize(activity, new AuthCallback(this));
    }
}
