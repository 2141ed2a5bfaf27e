// Stand-in for the vivo ad SDK: an interstitial or full-screen video, shown as a plain dialog that a tap closes.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(params.getPositionId(), listener::onAdFailed, listener::onAdReady);
    }

    /**
     * This stub sends the same request as loadAd. The vivo SDK loads a video interstitial here.
     */
    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        show(activity, "Interstitial ad", 0xFFEF6C00);
    }

    public void showVideoAd(Activity activity) {
        show(activity, "Video ad", 0xFF6A1B9A);
    }

    private void show(Activity activity, String word, int color) {
        Dialog dialog = new Dialog(activity);
        View view = VivoAdManager.placeholder(activity, word, color);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
