/*
 * Defines the sign-in fields and the web-page share call that a social plug-in offers.
 */
package com.lt.plugin;

public interface SocialPlugin {

    class LoginInfo {
        public String uid;
        public String token;
        public String refreshToken;
        public String screenName;
        /**
         * An absolute time in milliseconds; the tests expect at least the login time plus
         * expires_in seconds.
         */
        public long expiresTime;
        public String phoneNum;
    }

    void shareWebpage(ActivityContext activity, String text, String title, String desc, String imgUrl,
                      String url, StringCallback<String> callback);
}
