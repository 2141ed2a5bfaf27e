/*
 * Loads a vivo splash ad whose position id is stored under "splash_position_id" and puts the ad
 * view into splasha_container. It moves on to UnityPlayerActivity through toGame when the ad fails
 * or its time is over.
 */
package sdk.maneger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.AW.FillBlock.UnityPlayerActivity;
import com.jq.fkdssdmn.vivo.R;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Landscape splash-ad screen; the game starts when the ad ends or fails.
 */
public class SplashDetailsLandscapeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        new UnifiedVivoSplashAd(this, new UnifiedVivoSplashAdListener() {
            // The container is looked up in R.layout.splashactivity, which is why setContentView
            // runs before the ad is loaded.
            @Override
            public void onAdReady(View view) {
                ((ViewGroup) findViewById(R.id.splasha_container)).addView(view);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("SplashAd", "failed: " + vivoAdError);
                toGame();
            }

            @Override
            public void onAdTimeOver() {
                toGame();
            }
        }, AdsManager.adParams("splash_position_id", "YOUR_SPLASH_POSITION_ID")).loadAd();
    }

    /**
     * Calling finish after startActivity takes the splash screen off the back stack, so Back from
     * the game does not return to it.
     */
    private void toGame() {
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
