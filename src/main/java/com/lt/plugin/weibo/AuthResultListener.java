/*
 * One-shot bridge from the activity's result to the Weibo SDK. It unregisters itself first, then
 * hands the request code, result and intent to authorizeCallback, which ends in AuthCallback.
 */
package com.lt.plugin.weibo;

import android.content.Intent;

import com.lt.plugin.ActivityContext;

class AuthResultListener implements ActivityContext.ActivityResultListener {

    final AuthAfterInit authAfterInit;

    AuthResultListener(AuthAfterInit authAfterInit) {
        this.authAfterInit = authAfterInit;
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        authAfterInit.activity.setActivityResultListener(null);
        authAfterInit.weibo.api.authorizeCallback(authAfterInit.activity, requestCode, result, data);
    }
}
