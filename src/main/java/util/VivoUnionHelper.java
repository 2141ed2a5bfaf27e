package util;

import android.content.Context;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoUnionHelper {
    /**
     * The app id is read at each call, so a changed "app_id" applies only to later inits.
     */
    public static void initSdk(Context context, boolean debug) {
        // App id comes from SettingSp under "app_id", falling back to the placeholder.
        VivoUnionSDK.initSdk(context, SettingSp.getInstance().getStringValue("app_id", "YOUR_APP_ID"), debug);
    }
}
