/*
 * Receives the activity result after the Weibo app returns from a share. It unregisters itself so
 * later results are not forwarded, then lets doResultIntent decode the intent into a call on the
 * wrapped ShareCallback.
 */
package com.lt.plugin.weibo;

import android.content.Intent;

import com.lt.plugin.ActivityContext;
import com.sina.weibo.sdk.share.WbShareCallback;

class ShareResultListener implements ActivityContext.ActivityResultListener {

    final ShareAfterInit shareAfterInit;
    final WbShareCallback callback;

    ShareResultListener(ShareAfterInit shareAfterInit, WbShareCallback callback){
        this.shareAfterInit = shareAfterInit;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        shareAfterInit.activity.setActivityResultListener(null);
        shareAfterInit.weibo.api.doResultIntent(data, callback);
    }
}
