/*
 * Opens the game's vivo ads: a bottom banner, an interstitial and a full-screen video, plus a
 * reward video handed to VideoActivity. Each position id is read from SettingSp by key, and the
 * given default is used when that key is unset. Banner, interstitial and full video calls each
 * build a new ad object and load it at once. They show it from its ready callback and only log
 * failures. The ad is attached to, or shown on, UnityPlayerActivity.activity.
 */
package sdk.maneger;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.AW.FillBlock.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import util.SettingSp;

public class AdsManager {
    public static void adsInit() {
        // The reward video is loaded up front so the first showVid has an ad.
        VideoActivity.loadVideo();
    }

    /**
     * Package-private so SplashDetailsLandscapeActivity builds its splash params the same way.
     * SharedPreferences returns the default only when the key is absent, so a stored empty string
     * is passed to the SDK as is.
     */
    static AdParams adParams(String key, String placeholder) {
        return new AdParams.Builder(SettingSp.getInstance().getStringValue(key, placeholder)).build();
    }

    public static void oppenBanner() {
        new UnifiedVivoBannerAd(UnityPlayerActivity.activity,
                adParams("banner_position_id", "YOUR_BANNER_POSITION_ID"), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // The banner sits at the bottom of the game screen.
                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layout.gravity = Gravity.BOTTOM;
                // addContentView lays the banner over the existing content of the activity instead
                // of replacing the game view.
                UnityPlayerActivity.activity.addContentView(view, layout);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("oppenBanner", "failed: " + vivoAdError);
            }
        }).loadAd();
    }

    public static void oppenADS_PLAQUE() {
        showInterstitial("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID", false);
    }

    public static void oppenADS_VIDEO() {
        VideoActivity.showVid();
    }

    public static void oppenADS_Full_VIDEO() {
        showInterstitial("full_video_position_id", "YOUR_FULL_VIDEO_POSITION_ID", true);
    }

    // Interstitial and full-screen video share one ad type; each is shown once it is ready.
    private static void showInterstitial(final String key, String placeholder, final boolean video) {
        // A one-element array lets the listener reach the ad object that is built in the same
        // statement. A plain local is not yet assigned inside its own initializer, so the listener
        // could not capture it.
        final UnifiedVivoInterstitialAd[] interstitialAd = new UnifiedVivoInterstitialAd[1];
        interstitialAd[0] = new UnifiedVivoInterstitialAd(UnityPlayerActivity.activity,
                adParams(key, placeholder), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                if (video) {
                    interstitialAd[0].showVideoAd(UnityPlayerActivity.activity);
                } else {
                    interstitialAd[0].showAd();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // The key in the message tells which ad failed, for example
                // "interstitial_position_id failed: ...".
                Log.e("AdsManager", key + " failed: " + vivoAdError);
            }
        });
        // The load call follows the same flag as the show call. oppenADS_Full_VIDEO passes true,
        // so it gets loadVideoAd and then showVideoAd; oppenADS_PLAQUE gets loadAd and showAd.
        if (video) {
            interstitialAd[0].loadVideoAd();
        } else {
            interstitialAd[0].loadAd();
        }
    }
}
