/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. */
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {
    public Uri videoPath;
}
