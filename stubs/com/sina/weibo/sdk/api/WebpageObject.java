/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. */
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;
}
