/*
 * Receives the outcome of Weibo authorization and reports it through the stored login callback;
 * when that callback is null it does nothing at all.
 */
package com.lt.plugin.weibo;

import com.lt.plugin.SocialPlugin;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

class AuthCallback implements WbAuthListener {

    final AuthAfterInit authAfterInit;

    AuthCallback(AuthAfterInit authAfterInit) {
        this.authAfterInit = authAfterInit;
    }

    @Override
    public void onComplete(Oauth2AccessToken oauth2AccessToken) {
        // Copies the token fields into a LoginInfo with an empty phone number and passes it with a
        // null error, which login turns into a success result.
        if(authAfterInit.callback != null){
            SocialPlugin.LoginInfo loginInfo = new SocialPlugin.LoginInfo();
            loginInfo.uid = oauth2AccessToken.getUid();
            loginInfo.expiresTime = oauth2AccessToken.getExpiresTime();
            loginInfo.phoneNum = "";
            loginInfo.screenName = oauth2AccessToken.getScreenName();
            loginInfo.refreshToken = oauth2AccessToken.getRefreshToken();
            loginInfo.token = oauth2AccessToken.getAccessToken();
            authAfterInit.callback.onResult(loginInfo, null);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if(authAfterInit.callback != null){
            String detail = "";
            // A null UiError still reports failure, with an empty detail filled into the failure
            // message.
            if(uiError != null){
                detail = uiError.errorDetail;
            }
            authAfterInit.callback.onResult(null, authAfterInit.activity.getString(WeiboResources.plugin_weibo_sso_fail, detail));
        }
    }

    @Override
    public void onCancel() {
        if(authAfterInit.callback != null){
            authAfterInit.callback.onResult(null, authAfterInit.activity.getString(WeiboResources.plugin_weibo_sso_cancel));
        }
    }
}
