/*
 * Turns the Weibo share outcome into one string for the caller: null on completion, the failure
 * text with the SDK's detail appended after a space on error, or the cancel text.
 */
package com.lt.plugin.weibo;

import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

class ShareCallback implements WbShareCallback {

    final ShareAfterInit shareAfterInit;

    ShareCallback(ShareAfterInit shareAfterInit) {
        this.shareAfterInit = shareAfterInit;
    }

    @Override
    public void onComplete() {
        if(shareAfterInit.callback != null){
            shareAfterInit.callback.onResult(null);
        }
    }

    @Override
    public void onError(UiError uiError) {
        // With no UiError the plain failure text is reported as is; otherwise the result reads as
        // the failure text, a space, then errorDetail.
        String detail = "";
        if(uiError != null){
            detail = " " + uiError.errorDetail;
        }
        if(shareAfterInit.callback != null){
            shareAfterInit.callback.onResult(shareAfterInit.activity.getString(WeiboResources.plugin_weibo_share_fail) + detail);
        }
    }

    @Override
    public void onCancel() {
        if(shareAfterInit.callback != null){
            shareAfterInit.callback.onResult(shareAfterInit.activity.getString(WeiboResources.plugin_weibo_share_cancel));
        }
    }
}
