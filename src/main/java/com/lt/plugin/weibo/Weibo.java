/*
 * Implements Weibo login and sharing for script calls. login and share parse the JSON parameters
 * and pick a path; media is first downloaded or decoded behind a loading dialog. Then shareMessage
 * or authorize hands a continuation to initApi, which creates and registers the single shared api
 * once and runs the continuation. The continuation classes read the api field directly and
 * register one-shot activity result listeners, so the result coming back from the Weibo app
 * reaches the SDK. An init failure is remembered and makes every later initApi call fail at once.
 */
package com.lt.plugin.weibo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lt.plugin.ActivityContext;
import com.lt.plugin.BooleanCallback;
import com.lt.plugin.MediaUtils;
import com.lt.plugin.PluginError;
import com.lt.plugin.PluginResults;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.SocialPlugin;
import com.lt.plugin.StringCallback;
import com.lt.plugin.ValueCallback;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import app.widget.dialog.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 微博
 */
public class Weibo implements SocialPlugin {

    /**
     * Created lazily by initApi and shared with the package's continuation and listener classes;
     * it stays set even after a failed registration.
     */
    IWBAPI api;
    /**
     * Sticky failure message: once set by onInitFailure it is never cleared, so initApi shows it
     * and reports false on every later call.
     */
    private String initError = null;

    /**
     * Answers with the Weibo app install check; this may create the api as a side effect.
     */
    public void installed(JSONObject params, ActivityContext activity, final ResultCallback callback){
        PluginResults.result(isAppInstalled(activity), callback);
    }


    public void login(JSONObject params, ActivityContext activity, final ResultCallback callback){
        // With a null callback no adapter is built and authorization still runs, its result
        // dropped. Otherwise a LoginInfo becomes the result, and any failure becomes a PluginError
        // with code 1 and the message text.
        ValueCallback<SocialPlugin.LoginInfo, String> cb = null;
        if(callback != null) {
            cb = new ValueCallback<SocialPlugin.LoginInfo, String>() {
                @Override
                public void onResult(SocialPlugin.LoginInfo value, String error) {
                    if(value != null){
                        PluginResults.result(value, callback);
                    }else {
                        PluginResults.result(new PluginError(1, error), callback);
                    }
                }
            };
        }
        authorize(activity, cb);
    }


    public void share(JSONObject params, ActivityContext activity, final ResultCallback callback){
        // The share path's string, null on completion, is handed to PluginResults.result
        // unchanged.
        StringCallback<String> cb = new StringCallback<String>() {
            @Override
            public void onResult(String error) {
                PluginResults.result(error, callback);
            }
        };
        String text = params.optString("text");

        // Keys are checked in the fixed order i, v, w, j, s, and the first object present wins, so
        // params holding both i and w share only the image. With none of them, the text alone is
        // shared.
        JSONObject jParams = params.optJSONObject("i");
        if(jParams != null){
            //分享一张图片
            String imageUrl = jParams.optString("imageUrl");
            shareImage(activity, text, imageUrl, cb);
            return;
        }

        jParams = params.optJSONObject("v");
        if(jParams != null){
            //分享一个视频
            String videoUrl = jParams.optString("videoUrl");
            shareVideo(activity, text, videoUrl, cb);
            return;
        }

        jParams = params.optJSONObject("w");
        if(jParams != null){
            //分享一个网页
            String title = jParams.optString("title");
            String desc = jParams.optString("desc");
            String imgUrl = jParams.optString("imgUrl");
            String link = jParams.optString("link");
            shareWebpage(activity, text, title, desc, imgUrl, link, cb);
            return;
        }

        jParams = params.optJSONObject("j");
        if(jParams != null){
            //分享多张图片
            JSONArray array = jParams.optJSONArray("images");
            List<String> urls = new ArrayList<>();
            // Blank entries are dropped, so ["a.jpg", ""] yields one URL. An empty result still
            // reaches shareImages, which reports imageUrls required.
            if(array != null && array.length() > 0){
                for(int i=0; i<array.length(); i++){
                    String imageUrl = array.optString(i);
                    if(!TextUtils.isEmpty(imageUrl)){
                        urls.add(imageUrl);
                    }
                }
            }
            shareImages(activity, text, urls.toArray(new String[urls.size()]), cb);
            return;
        }

        jParams = params.optJSONObject("s");
        if(jParams != null){
            String imageUrl = jParams.optString("imageUrl");
            String videoUrl = jParams.optString("videoUrl");
            shareNotSupported(activity, imageUrl, videoUrl, cb);
            return;
        }

        //默认分享一个文本至微博
        shareText(activity, text, cb);
    }



    /**
     * The download always goes to the same file name, so each call overwrites the previous video.
     */
    public void shareVideo(ActivityContext activity, String text, String videoUrl, StringCallback<String> callback){
        if(TextUtils.isEmpty(videoUrl)) {
            if(callback != null){
                callback.onResult("videoUrl required");
            }
            return;
        }

        // getExternalFilesDir returns null when external storage is unavailable, in which case the
        // app's internal files directory is used.
        File outDir = activity.getExternalFilesDir(null);
        if(outDir == null){
            outDir = activity.getFilesDir();
        }
        File file = new File(outDir, "wb.mp4");
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.content(WeiboResources.plugin_weibo_down);
        builder.progress(true, 0);
        final LoadingDialog dialog = builder.show();

        // The dialog is dismissed before the callback check, so it closes even when nobody waits
        // for the result. A successful download is shared by the Uri that MediaUtils.toUri gives
        // for the file.
        MediaUtils.downloadFile(activity, videoUrl, file, new ValueCallback<File, String>() {
            @Override
            public void onResult(File downloaded, String error) {
                dialog.dismiss();
                if(callback == null){
                    return;
                }

                if(!TextUtils.isEmpty(error)){
                    callback.onResult(error);
                }else {
                    VideoSourceObject videoSourceObject = new VideoSourceObject();
                    videoSourceObject.videoPath = MediaUtils.toUri(activity, downloaded);
                    shareMessage(activity, text, null, null, null, videoSourceObject, callback);
                }
            }
        });
    }


    /**
     * Used for the s key; it ignores both URLs and reports not support when a callback is given.
     */
    public void shareNotSupported(ActivityContext activity, String imageUrl, String videoUrl, StringCallback<String> callback){
        if(callback != null){
            callback.onResult("not support");
        }
    }


    /**
     * 初始化微博
     */
    private synchronized void initApi(final Context context, final BooleanCallback<Boolean> callback){
        // The stored failure is checked before api, so a failed registration is never retried.
        if(!TextUtils.isEmpty(initError)){
            MediaUtils.showMessage(context, initError);
            callback.onResult(false);
            return;
        }
        // api is assigned before registerApp reports back, and the app key, redirect and scope all
        // come from string resources.
        if(api == null) {
            Context applicationContext = context.getApplicationContext();
            api = WBAPIFactory.createWBAPI(applicationContext);
            final String key = context.getString(WeiboResources.p_weibo_appkey);
            final String redirect = context.getString(WeiboResources.p_weibo_redirect);
            final String scope = context.getString(WeiboResources.p_weibo_scope);
            AuthInfo authInfo = new AuthInfo(applicationContext, key, redirect, scope);
            api.registerApp(applicationContext, authInfo, new SdkListener() {
                @Override
                public void onInitSuccess() {
                    callback.onResult(true);
                }

                @Override
                public void onInitFailure(Exception e) {
                    // A null exception or a null message falls back to the built-in failure text.
                    if(e != null){
                        initError = e.getLocalizedMessage();
                    }
                    if(initError == null){
                        initError = "微博初始化失败";
                    }
                    callback.onResult(false);
                }
            });
        }else {
            callback.onResult(true);
        }
    }

    /**
     * 分享微博消息
     */
    private void shareMessage(final ActivityContext activity, final String text, final ImageObject imageObject,
                              final WebpageObject webpageObject, final MultiImageObject multiImageObject,
                              VideoSourceObject videoObject,
                              final StringCallback<String> callback){

        // All share variants end here, so every share waits for initApi before the message is
        // built.
        initApi(activity, new ShareAfterInit(this, callback, activity, text, imageObject, webpageObject,
                multiImageObject, videoObject));
    }


    public void shareText(ActivityContext activity, String text, StringCallback<String> callback){
        shareMessage(activity, text, null, null, null, null, callback);
    }


    public void shareImage(final ActivityContext activity, final String text, String imageUrl, final StringCallback<String> callback){
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.content(WeiboResources.plugin_weibo_down);
        builder.progress(true, 0);
        final LoadingDialog dialog = builder.show();

        MediaUtils.loadBitmap(activity, imageUrl, new ValueCallback<Bitmap, String>() {
            @Override
            public void onResult(Bitmap bitmap, String error) {
                dialog.dismiss();
                if(callback == null){
                    return;
                }
                if(bitmap != null) {
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageData(bitmap);
                    shareMessage(activity, text, imageObject, null, null, null, callback);
                }else {
                    // An empty error from loadBitmap is replaced with the download failure string,
                    // so the caller gets text on every failure.
                    if(TextUtils.isEmpty(error)){
                        error = activity.getString(WeiboResources.plugin_weibo_down_fail);
                    }
                    callback.onResult(error);
                }
            }
        });

    }


    @Override
    public void shareWebpage(final ActivityContext activity, final String text,
                             final String title, final String desc, String imgUrl, final String url,
                             final StringCallback<String> callback){
        // The webpage is shared even if the thumbnail fails: a null bitmap or a compression error
        // just leaves thumbData unset.
        final WebpageObject webpageObject = new WebpageObject();
        webpageObject.title = title;
        webpageObject.description = desc;
        webpageObject.actionUrl = url;

        if(TextUtils.isEmpty(imgUrl)){
            shareMessage(activity, text, null, webpageObject, null, null, callback);
        }else {
            MediaUtils.loadBitmap(activity, imgUrl, new ValueCallback<Bitmap, String>() {
                @Override
                public void onResult(Bitmap bitmap, String error) {
                    if(bitmap != null) {
                        //图片缩放至指定宽高
                        Bitmap thumbBitmap = MediaUtils.scaleBitmap(bitmap, 128, 128);

                        ByteArrayOutputStream outputStream = null;
                        try {
                            outputStream = new ByteArrayOutputStream();
                            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                            webpageObject.thumbData = outputStream.toByteArray();
                        }catch (Exception e){
                            e.printStackTrace();
                        }finally {
                            if(outputStream != null){
                                try {
                                    outputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    shareMessage(activity, text, null, webpageObject, null, null, callback);
                }
            });
        }
    }


    public void shareImages(final ActivityContext activity, final String text, final String[] imageUrls, final StringCallback<String> callback){
        // A null or empty array is reported as imageUrls required without showing the dialog.
        if(imageUrls == null || imageUrls.length == 0){
            if(callback != null){
                callback.onResult("imageUrls required");
            }
            return;
        }

        final List<File> files = new ArrayList<>(imageUrls.length);
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.content(WeiboResources.plugin_weibo_down);
        builder.progress(true, 0);
        final LoadingDialog dialog = builder.show();
        int i = 0;
        File saveDir = activity.getExternalFilesDir(null);
        if(saveDir == null){
            saveDir = activity.getFilesDir();
        }
        for(String imageUrl : imageUrls){
            // Files are named by position (0.jpg, 1.jpg and so on) in one directory, so a later
            // call overwrites earlier downloads.
            File file = new File(saveDir, i + ".jpg");
            i++;
            MediaUtils.downloadFile(activity, imageUrl, file, new ValueCallback<File, String>() {
                @Override
                public synchronized void onResult(File downloaded, String error) {
                    // A failed download adds null, so the count still reaches imageUrls.length.
                    // With three URLs and one failure, the third result triggers the share with
                    // two images; if all fail, the caller gets no image download.
                    files.add(downloaded);
                    if(files.size() != imageUrls.length){
                        return;
                    }
                    dialog.dismiss();
                    List<Uri> images = new ArrayList<>();
                    for(File image : files){
                        if(image != null) {
                            images.add(MediaUtils.toUri(activity, image));
                        }
                    }
                    if(images.size() == 0){
                        if(callback != null){
                            callback.onResult("no image download");
                        }
                        return;
                    }
                    Uri[] uris = new Uri[images.size()];
                    images.toArray(uris);
                    // Downloads finish in any order, so the URIs are sorted by Uri's natural
                    // ordering before sharing.
                    Arrays.sort(uris);
                    images.clear();
                    images.addAll(Arrays.asList(uris));
                    MultiImageObject multiImageObject = new MultiImageObject();
                    multiImageObject.imageList = images;
                    shareMessage(activity, text, null, null, multiImageObject, null, callback);
                }
            });
        }
    }


    public void authorize(final ActivityContext activity, final ValueCallback<SocialPlugin.LoginInfo, String> callback){
        // Runs initApi with AuthAfterInit, which starts authorization once the api is ready.
        initApi(activity, new AuthAfterInit(this, callback, activity));
    }


    public boolean isAppInstalled(ActivityContext activity){
        // initApi creates api synchronously before registration completes, so the install check
        // can run right away; the empty callback ignores the registration result.
        if(api == null) {
            this.initApi(activity, new BooleanCallback<Boolean>() {
                @Override
                public void onResult(Boolean success) {

                }
            });
        }
        return api.isWBAppInstalled();
    }
}
