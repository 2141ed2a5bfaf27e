// Stand-in for the vivo ad SDK's manager: it keeps the config, checks each ad request against it and the
// custom controller, and answers on the main looper. Its ads are plain placeholders.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.function.Consumer;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        this.config = config;
        Log.d("VivoAdManager", "init media id " + config.getMediaId());
        VivoAdError error = checkMedia();
        post(() -> {
            if (error == null) callback.suceess(); else callback.failed(error);
        });
    }

    private static boolean blank(String id) {
        return id == null || id.trim().isEmpty();
    }

    private VivoAdError checkMedia() {
        return config == null || blank(config.getMediaId()) ? new VivoAdError(402, "media id is blank") : null;
    }

    private VivoAdError check(String positionId) {
        VivoAdError error = checkMedia();
        if (error == null && blank(positionId)) return new VivoAdError(401, "position id is blank");
        return error;
    }

    /** An ad request: answered on the main looper with onFailed or onLoaded. */
    public static void load(String positionId, Consumer<VivoAdError> onFailed, Runnable onLoaded) {
        VivoAdError error = instance.check(positionId);
        if (error == null) {
            VCustomController c = instance.config.getCustomController();
            Log.d("VivoAdManager", "request " + positionId
                    + " location " + (c.isCanUseLocation() ? c.getLocation() : null)
                    + " imei " + (c.isCanUsePhoneState() ? c.getImei() : null)
                    + " wifi " + c.isCanUseWifiState() + " write " + c.isCanUseWriteExternal());
        }
        post(() -> {
            if (error == null) onLoaded.run(); else onFailed.accept(error);
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The plain view an ad shows as. */
    public static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
