// Stand-in for the vivo ad SDK: a splash ad, shown as a plain red panel for 3 s.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VivoAdManager.load(params.getPositionId(), listener::onAdFailed, () -> {
            listener.onAdReady(VivoAdManager.placeholder(activity, "Splash ad", 0xFFC62828));
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, 3000);
        });
    }
}
