/*
 * Gives the plug-ins download, bitmap, URI, scaling and toast helpers. downloadFile and loadBitmap
 * each start a new thread that reads through URL.openStream, so both file: and http: addresses
 * work. Their outcome goes through answer, which posts it to the main looper, so callbacks always
 * run on the main thread and never before the current main-thread task has finished.
 */
package com.lt.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads and images for the plug-ins. Each fetch runs on its own thread and answers on the main
 * thread: the file or bitmap, or null and an error message.
 */
public final class MediaUtils {

    public static void downloadFile(Context context, final String url, final File file, final ValueCallback<File, String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both streams are closed before answer posts, so the file is complete when the
                // callback sees it; any failure, e.g. a missing source, gives a null file and the
                // exception's toString.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which ends the loop; each pass copies at
                    // most 8192 bytes.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    answer(callback, file, null);
                } catch (Exception e) {
                    answer(callback, null, e.toString());
                }
            }
        }).start();
    }

    /**
     * A stream that is no image answers a null bitmap with no message.
     */
    public static void loadBitmap(Context context, final String url, final ValueCallback<Bitmap, String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // A read failure, unlike an undecodable image, lands in the catch and answers
                    // e.g. "java.io.FileNotFoundException: ..." for a missing file.
                    answer(callback, BitmapFactory.decodeStream(in), null);
                } catch (Exception e) {
                    answer(callback, null, e.toString());
                }
            }
        }).start();
    }

    /**
     * Makes a new main-looper Handler on each call. The callback is called without a null check,
     * so callers must pass one.
     */
    private static <T> void answer(final ValueCallback<T, String> callback, final T value, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(value, error);
            }
        });
    }

    public static Uri toUri(Context context, File file) {
        // The context is not used; the result is a file: URI of the file's absolute path.
        return Uri.fromFile(file);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Passing true smooths the result with filtering; the aspect ratio is not kept, so a 40x20
        // bitmap asked for at 128x128 is stretched.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void showMessage(Context context, String message) {
        // Toast.makeText needs a thread with a looper, such as the main thread that MediaUtils
        // callbacks run on.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
