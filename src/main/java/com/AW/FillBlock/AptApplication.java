/*
 * Sets up the process-wide application object: it stores itself in a static field, initialises
 * VivoUnionHelper, then builds an ad configuration and passes it to VivoAdManager. The media id
 * and every privacy switch come from SettingSp. The custom controller reads SettingSp each time
 * one of its methods is called, not once at startup, so a changed setting takes effect on the next
 * call. The outcome of ad initialisation is only logged under the SDKInit tag.
 */
package com.AW.FillBlock;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import util.SettingSp;
import util.VivoUnionHelper;

/**
 * Apt应用类
 */

public class AptApplication extends Application {

    /**
     * Set in onCreate and returned by getInstance, so it is null until the application's onCreate
     * has run.
     */
    private static AptApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // VivoUnionHelper is initialised first, before the ad configuration below is built and
        // handed to VivoAdManager.
        VivoUnionHelper.initSdk(this, false);
        {
            Log.d("SDKInit", "start:" + System.currentTimeMillis());
            // If SettingSp holds no media_id, the literal fallback is used. Debug mode is switched
            // off.
            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(SettingSp.getInstance().getStringValue(
                            "media_id",
                            "YOUR_MEDIA_ID"))
                    .setDebug(false)
                    .setCustomController(new VCustomController() {

                        @Override
                        public boolean isCanUseLocation() {
                            // Each permission flag in this controller defaults to true when
                            // SettingSp holds no value for its key.
                            return SettingSp.getInstance().getBooleanValue("is_can_use_location", true);

                        }

                        @Override
                        public VLocation getLocation() {
                            try {
                                // Longitude is passed first, then latitude. If either string fails
                                // to parse as a double, the exception is swallowed and null is
                                // returned instead of crashing.
                                return new VLocation(Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lng", "568.35")), Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lat", "198.35")));

                            } catch (Exception e) {

                            }
                            return null;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state", true);

                        }

                        @Override
                        public String getImei() {
                            return SettingSp.getInstance().getStringValue("get_imei", "129948456089");

                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state", true);

                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return SettingSp.getInstance().getBooleanValue("is_can_use_write_external", true);

                        }

                    })
                    .build();
            // The callbacks only log. Nothing in this class reacts to a failure beyond the error
            // line.
            VivoAdManager.getInstance().init(this, vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    Log.d("SDKInit", "suceess");
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    Log.e("SDKInit", "failed: " + vivoAdError.toString());
                }
            });
        }

    }

    public static AptApplication getInstance() {
        return mApp;
    }
}
