/*
 * Runs the Weibo plug-in end to end under Robolectric: the install check, login, and each share
 * kind keyed i, w, j, v and an unknown one. PluginHost.call answers the Weibo client's screen from
 * a JSON answer, and shared() reads back the intent the SDK started to check what was sent. Media
 * comes from file: URIs in the activity's cache dir, so MediaUtils needs no network. A null answer
 * means success; share failures answer a string and login failures a PluginError.
 */
package com.lt.plugin.weibo;

import static com.lt.plugin.PluginHost.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lt.plugin.ActivityContext;
import com.lt.plugin.PluginError;
import com.lt.plugin.PluginHost;
import com.lt.plugin.R;
import com.lt.plugin.SocialPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboTest {

    /** The Weibo client's answer: RESULT_OK, no extras. */
    static final JSONObject OK = new JSONObject();

    Weibo weibo = new Weibo();
    ActivityContext activity;

    @Before
    public void open() {
        activity = PluginHost.open();
    }

    Object share(String params, JSONObject answer) throws Exception {
        // share answers null on success and a message string otherwise.
        return call(weibo, "share", new JSONObject(params), activity, answer);
    }

    Intent shared() {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    String file(String name, byte[] bytes) throws Exception {
        // Files are passed on as file: URIs, which URL.openStream in MediaUtils reads like a
        // download.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file).toString();
    }

    String image(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40x20 PNG, so a test can tell a scaled image from an unscaled one by its size.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    @Test
    public void installedAsksForTheWeiboClient() throws Exception {
        // Each test starts with no Weibo package, so the answer is false until installWeibo
        // registers one.
        assertEquals(false, call(weibo, "installed", new JSONObject(), activity, null));
        PluginHost.installWeibo();
        assertEquals(true, call(weibo, "installed", new JSONObject(), activity, null));
    }

    @Test
    public void loginAnswersTheToken() throws Exception {
        // These keys become the result Bundle that Oauth2AccessToken reads; expires_in stays a
        // string because only booleans keep their type.
        JSONObject answer = new JSONObject().put("uid", "42").put("access_token", "tok")
                .put("refresh_token", "ref").put("screen_name", "Li").put("expires_in", "3600");
        // now is taken before the call, so a token parsed later with 3600 seconds expires at now +
        // 3,600,000 ms or later, which the assertion below allows.
        long now = System.currentTimeMillis();
        SocialPlugin.LoginInfo info = (SocialPlugin.LoginInfo) call(weibo, "login", new JSONObject(), activity, answer);
        assertEquals("42", info.uid);
        assertEquals("tok", info.token);
        assertEquals("ref", info.refreshToken);
        assertEquals("Li", info.screenName);
        // No phone number is given, and the plug-in answers an empty string rather than null.
        assertEquals("", info.phoneNum);
        assertTrue(info.expiresTime >= now + 3600000);
        // The authorize intent carries the app key the plug-in registered with as its key extra.
        assertEquals("1234567890", shared().getStringExtra("key"));
    }

    @Test
    public void loginCancelledOrFailedAnswersError() throws Exception {
        // RESULT_CANCELED with no extras has no error and is not RESULT_OK, so authorizeCallback
        // calls onCancel.
        PluginError error = (PluginError) call(weibo, "login", new JSONObject(), activity,
                new JSONObject().put("code", Activity.RESULT_CANCELED));
        assertEquals(1, error.code);
        assertEquals("已取消微博登录", error.message);
        // An error extra takes the onError path whatever the code, and its detail follows the
        // failure text after a space.
        error = (PluginError) call(weibo, "login", new JSONObject(), activity,
                new JSONObject().put("code", Activity.RESULT_CANCELED).put("error", "denied"));
        assertEquals("微博登录失败 denied", error.message);
    }

    @Test
    public void shareText() throws Exception {
        assertNull(share("{\"text\":\"hi\"}", OK));
        assertEquals("hi", shared().getStringExtra("text"));
    }

    @Test
    public void shareCancelledOrFailedAnswersMessage() throws Exception {
        // cancel is sent as a boolean, as doResultIntent reads it with getBooleanExtra; error is
        // sent as a string and appended to the failure text after a space.
        assertEquals("已取消微博分享", share("{\"text\":\"hi\"}", new JSONObject().put("cancel", true)));
        assertEquals("微博分享失败 busy", share("{\"text\":\"hi\"}", new JSONObject().put("error", "busy")));
    }

    @Test
    public void shareImageShowsLoadingDialogWhileItLoads() throws Exception {
        // Loading finishes inside call, because call idles the main looper and sleeps while the
        // bitmap thread runs.
        assertNull(share("{\"text\":\"hi\",\"i\":{\"imageUrl\":\"" + image("a.png") + "\"}}", OK));
        byte[] sent = shared().getByteArrayExtra("image");
        // A width of 40 shows the image is sent at its own size, not scaled.
        assertEquals(40, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
        // The latest dialog is the loading dialog, and it has already been dismissed when the
        // share answers.
        ShadowProgressDialog dialog = shadowOf((ProgressDialog) ShadowDialog.getLatestDialog());
        assertEquals("正在下载…", dialog.getMessage().toString());
        assertTrue(dialog.hasBeenDismissed());
    }

    @Test
    public void shareImageThatFailsToLoadAnswersMessage() throws Exception {
        // Two bytes that are no image decode to null with no error, and the plug-in answers that
        // with the download-failed text.
        assertEquals("下载失败", share("{\"i\":{\"imageUrl\":\"" + file("a.txt", new byte[] {1, 2}) + "\"}}", OK));
        // A missing file answers the exception text from MediaUtils, so only the exception's name
        // is checked.
        String missing = (String) share("{\"i\":{\"imageUrl\":\"file:///nowhere/a.png\"}}", OK);
        assertTrue(missing, missing.contains("FileNotFoundException"));
        // Neither failure started the share screen.
        assertNull(shared());
    }

    @Test
    public void shareWebpageWithThumbnail() throws Exception {
        // The 40x20 image is expected back as a 128x128 JPEG thumbnail, so the plug-in scales it
        // without keeping the aspect ratio and re-encodes it.
        assertNull(share("{\"text\":\"hi\",\"w\":{\"title\":\"T\",\"desc\":\"D\",\"imgUrl\":\""
                + image("w.png") + "\",\"link\":\"http://127.0.0.1:8000/\"}}", OK));
        Intent intent = shared();
        assertEquals("T", intent.getStringExtra("title"));
        assertEquals("D", intent.getStringExtra("description"));
        assertEquals("http://127.0.0.1:8000/", intent.getStringExtra("url"));
        byte[] thumb = intent.getByteArrayExtra("thumb");
        // Decoding with Options fills in outMimeType, outWidth and outHeight for the checks below.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeByteArray(thumb, 0, thumb.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(128, options.outWidth);
        assertEquals(128, options.outHeight);

        // Without imgUrl, the web page is still shared but carries no thumbnail.
        assertNull(share("{\"w\":{\"title\":\"T\",\"link\":\"http://127.0.0.1:8000/\"}}", OK));
        intent = shared();
        assertEquals("T", intent.getStringExtra("title"));
        assertNull(intent.getByteArrayExtra("thumb"));
    }

    @Test
    public void shareImagesSkipsFailedDownloads() throws Exception {
        // Four entries: two images, an empty string and a missing file. Only the two images
        // arrive, as files in the external files dir named 0.jpg and 2.jpg, although c.png is the
        // fourth entry.
        assertNull(share("{\"j\":{\"images\":[\"" + image("b.png") + "\",\"\",\"file:///nowhere\",\""
                + image("c.png") + "\"]}}", OK));
        File dir = activity.getExternalFilesDir(null);
        assertEquals(Arrays.asList(Uri.fromFile(new File(dir, "0.jpg")), Uri.fromFile(new File(dir, "2.jpg"))),
                shared().getParcelableArrayListExtra("images"));
    }

    @Test
    public void shareImagesWithoutAnyImage() throws Exception {
        // A list of only empty URLs fails before any download. A list whose downloads all fail
        // answers a different message, and neither case starts a screen.
        assertEquals("imageUrls required", share("{\"j\":{\"images\":[\"\"]}}", OK));
        assertEquals("no image download", share("{\"j\":{\"images\":[\"file:///nowhere\"]}}", OK));
        assertNull(shared());
    }

    @Test
    public void shareVideo() throws Exception {
        // The video is copied to a file named wb.mp4 and sent as a file Uri, and the copy must
        // have the source's bytes.
        assertNull(share("{\"v\":{\"videoUrl\":\"" + file("v.mp4", new byte[] {7, 8, 9}) + "\"}}", OK));
        Uri video = shared().getParcelableExtra("video");
        assertEquals("wb.mp4", video.getLastPathSegment());
        assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(new File(video.getPath()).toPath()));
        // An empty v object answers the videoUrl message.
        assertEquals("videoUrl required", share("{\"v\":{}}", OK));
    }

    @Test
    public void shareOtherKindIsNotSupported() throws Exception {
        // An s key, which the plug-in does not handle, answers the not-support message.
        assertEquals("not support", share("{\"s\":{\"imageUrl\":\"x\"}}", OK));
    }

    @Test
    public void failedRegistrationIsStored() throws Exception {
        // Swaps in an activity whose app key reads as empty, so registerApp reports failure.
        activity = Robolectric.buildActivity(NoKeyActivity.class).setup().get();
        // share then answers the bare failure text and shows no toast.
        assertEquals("微博分享失败", share("{\"text\":\"hi\"}", OK));
        assertNull(ShadowToast.getLatestToast());
        // login answers the failure text plus a space and an empty detail, and toasts the
        // registration exception's message.
        PluginError error = (PluginError) call(weibo, "login", new JSONObject(), activity, OK);
        assertEquals("微博登录失败 ", error.message);
        assertEquals("Weibo app key is not set", ShadowToast.getTextOfLatestToast());
        // Neither job started a screen.
        assertNull(shared());
    }

    /** An activity whose Weibo app key is empty, so registration fails. */
    public static class NoKeyActivity extends ActivityContext {
        /**
         * Built once and kept, so every getResources call returns the same wrapper.
         */
        Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // Wraps the base assets, metrics and configuration; only getString(int) behaves
                // differently.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Context.getString goes through getResources().getString, so the app key
                        // reads as empty while every other id reads as usual.
                        return id == R.string.p_weibo_appkey ? "" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }
}
