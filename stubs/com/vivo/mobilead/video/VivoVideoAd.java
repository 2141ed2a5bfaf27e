// Stand-in for the vivo ad SDK: a reward video. A shown video that has loaded plays through at once.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean loaded;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.load(params.getPositionId(), error -> listener.onAdFailed(error.toString()), () -> {
            loaded = true;
            listener.onAdLoad();
        });
    }

    public void showAd(Activity activity) {
        VivoAdManager.post(() -> {
            if (!loaded) {
                listener.onVideoError("video not loaded");
                return;
            }
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        });
    }
}
