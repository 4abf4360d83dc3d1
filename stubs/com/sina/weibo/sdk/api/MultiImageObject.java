/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. */
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.List;

public class MultiImageObject {
    public List<Uri> imageList;
}
