/*
 * Reads the analytics key and channel from string resources and starts the SDK with them as a
 * phone device.
 */
package app.uapp;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public final class UAppSetup {

    /**
     * Starts the analytics SDK with the app key and channel that UApp.preInit reads.
     */
    public static void setup(Context context) {
        // Context.getString throws Resources.NotFoundException if either id is missing from the
        // resources this context sees.
        UMConfigure.init(context, context.getString(UAppResources.p_u_appkey),
                context.getString(UAppResources.p_u_channel), UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
