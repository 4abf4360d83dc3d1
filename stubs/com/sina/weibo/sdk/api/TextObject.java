/* Stand-in for the Weibo SDK (stubs/): only what the plug-in calls. */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
