// Stand-in for the vivo ad SDK: a banner, shown as a plain green bar.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * This stub always gives a fixed green text bar, not a banner fetched from vivo.
     */
    public void loadAd() {
        VivoAdManager.load(params.getPositionId(), listener::onAdFailed,
                () -> listener.onAdReady(VivoAdManager.placeholder(activity, "Banner ad", 0xFF2E7D32)));
    }
}
