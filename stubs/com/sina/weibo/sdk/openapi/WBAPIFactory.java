/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. It talks to the Weibo client
 * through activity results; the client's answer carries the outcome in its extras. */
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.ArrayList;

public class WBAPIFactory {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final String ACTION_AUTHORIZE = WEIBO_PACKAGE + ".action.AUTHORIZE";
    private static final String ACTION_SHARE = WEIBO_PACKAGE + ".action.SHARE";
    static final int REQUEST_AUTHORIZE = 1001;
    static final int REQUEST_SHARE = 1002;

    public static IWBAPI createWBAPI(Context context) {
        return new WBAPI(context);
    }

    private static class WBAPI implements IWBAPI {

        private final Context context;
        private AuthInfo authInfo;
        private WbAuthListener authListener;

        WBAPI(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
            if (TextUtils.isEmpty(authInfo.appKey)) {
                listener.onInitFailure(new IllegalArgumentException("Weibo app key is not set"));
                return;
            }
            this.authInfo = authInfo;
            listener.onInitSuccess();
        }

        @Override
        public boolean isWBAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * This stub always sends the sign-in request to the Weibo client, unlike the Weibo SDK,
         * whose authorize falls back to web sign-in when the client is missing.
         */
        @Override
        public void authorize(Activity activity, WbAuthListener listener) {
            authListener = listener;
            Intent intent = new Intent(ACTION_AUTHORIZE).setPackage(WEIBO_PACKAGE)
                    .putExtra("key", authInfo.appKey)
                    .putExtra("redirect", authInfo.redirectUrl)
                    .putExtra("scope", authInfo.scope);
            activity.startActivityForResult(intent, REQUEST_AUTHORIZE);
        }

        /** An "error" extra is an error; RESULT_OK with the token's extras signs in; else cancelled. */
        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            WbAuthListener listener = authListener;
            authListener = null;
            if (listener == null || requestCode != REQUEST_AUTHORIZE) {
                return;
            }
            if (data != null && data.hasExtra("error")) {
                listener.onError(new UiError(data.getStringExtra("error")));
            } else if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                listener.onComplete(new Oauth2AccessToken(data.getExtras()));
            } else {
                listener.onCancel();
            }
        }

        /**
         * This stub ignores clientOnly and always targets the Weibo client, unlike the Weibo SDK,
         * which can share through a web page when clientOnly is false.
         */
        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            Intent intent = new Intent(ACTION_SHARE).setPackage(WEIBO_PACKAGE);
            if (message.textObject != null) {
                intent.putExtra("text", message.textObject.text);
            }
            if (message.imageObject != null) {
                intent.putExtra("image", message.imageObject.imageData);
            }
            if (message.mediaObject != null) {
                intent.putExtra("title", message.mediaObject.title)
                        .putExtra("description", message.mediaObject.description)
                        .putExtra("url", message.mediaObject.actionUrl)
                        .putExtra("thumb", message.mediaObject.thumbData);
            }
            if (message.multiImageObject != null) {
                intent.putParcelableArrayListExtra("images", new ArrayList<>(message.multiImageObject.imageList));
            }
            if (message.videoSourceObject != null) {
                intent.putExtra("video", message.videoSourceObject.videoPath);
            }
            activity.startActivityForResult(intent, REQUEST_SHARE);
        }

        /** No answer or a "cancel" extra is cancelled; an "error" extra is an error; else done. */
        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (data == null || data.getBooleanExtra("cancel", false)) {
                callback.onCancel();
            } else if (data.hasExtra("error")) {
                callback.onError(new UiError(data.getStringExtra("error")));
            } else {
                callback.onComplete();
            }
        }
    }
}
