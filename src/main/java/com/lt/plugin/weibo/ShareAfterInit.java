/*
 * Holds every piece of a pending share until the Weibo API is ready, then builds one
 * WeiboMultiMessage and sends it. A failed init reports the share failure text. Otherwise a
 * ShareResultListener wrapping a ShareCallback is installed on the activity before sending, so the
 * result coming back from the Weibo app reaches the caller's callback.
 */
package com.lt.plugin.weibo;

import android.text.TextUtils;

import com.lt.plugin.ActivityContext;
import com.lt.plugin.BooleanCallback;
import com.lt.plugin.StringCallback;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * 微博初始化后再分享
 */
class ShareAfterInit implements BooleanCallback<Boolean> {

    final Weibo weibo;
    final StringCallback callback;
    final ActivityContext activity;
    final String text;
    final ImageObject imageObject;
    final WebpageObject webpageObject;
    final MultiImageObject multiImageObject;
    final VideoSourceObject videoObject;

    ShareAfterInit(Weibo weibo, StringCallback callback, ActivityContext activity, String text, ImageObject imageObject, WebpageObject webpageObject, MultiImageObject multiImageObject, VideoSourceObject videoObject) {
        this.weibo = weibo;
        this.callback = callback;
        this.activity = activity;
        this.text = text;
        this.imageObject = imageObject;
        this.webpageObject = webpageObject;
        this.multiImageObject = multiImageObject;
        this.videoObject = videoObject;
    }

    @Override
    public void onResult(Boolean success) {
        if(!success){
            if(callback != null){
                callback.onResult(activity.getString(WeiboResources.plugin_weibo_share_fail));
            }
            return;
        }

        // Registered before shareMessage so the returning activity result is already routed to the
        // SDK; ShareCallback reads callback and activity back from this object.
        activity.setActivityResultListener(new ShareResultListener(this, new ShareCallback(this)));

        // 创建微博分享消息
        WeiboMultiMessage message = new WeiboMultiMessage();
        // Each part is attached only when present, so a text-only share carries just a TextObject.
        // The callers in Weibo fill at most one media field, but if several are set they are all
        // attached.
        if (!TextUtils.isEmpty(text)) {    // 分享文本
            TextObject textObject = new TextObject();
            textObject.text = text;
            message.textObject = textObject;
        }
        if (imageObject != null) {    // 分享图片
            message.imageObject = imageObject;
        }
        if (webpageObject != null) {    // 分享多媒体（网页）
            message.mediaObject = webpageObject;
        }
        if(multiImageObject != null){
            message.multiImageObject = multiImageObject;
        }
        if(videoObject != null){
            //分享视频类型
            message.videoSourceObject = videoObject;
        }

        weibo.api.shareMessage(activity, message, false);
    }
}
