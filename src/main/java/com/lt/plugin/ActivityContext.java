/*
 * Forwards every activity result to one replaceable listener, after Activity's own handling has
 * run.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity the host opens and hands to the plug-ins. Each activity result goes to the listener
 * that is set.
 */
public class ActivityContext extends Activity {

    public interface ActivityResultListener {
        void onResult(int requestCode, int result, Intent data);
    }

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the
     * forwarding, so the result is then dropped.
     */
    private ActivityResultListener activityResultListener;

    public void setActivityResultListener(ActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked on each result, because the listener may be set or cleared between results.
        if (activityResultListener != null) {
            activityResultListener.onResult(requestCode, resultCode, data);
        }
    }
}
