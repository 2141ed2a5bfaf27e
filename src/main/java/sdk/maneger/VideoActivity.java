/*
 * Loads and shows vivo rewarded video ads for the game hosted by UnityPlayerActivity. loadVideo
 * builds a VivoVideoAd into the static mVivoVideoAd and starts loading it. showVid shows that
 * instance once and clears the field, and the ad's close callbacks call loadVideo again so a fresh
 * ad is requested. Results reach the game through UnityPlayerActivity: GameSuccess or GameFall
 * when isYYXad is set, callUnity otherwise.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.AW.FillBlock.UnityPlayerActivity;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import util.SettingSp;

public class VideoActivity extends Activity implements VideoAdListener {

    private static VideoAdParams adParams;
    public static VivoVideoAd mVivoVideoAd;
    public static boolean isShow;
    public static View AdView;
    public static SurfaceView mView;
    public static ActivityBridge mActivityBridge;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoCompletion() {
    }

    @Override
    public void onVideoError(String s) {
    }

    /**
     * Ends this activity when a video it listens to closes; ads built by loadVideo report to their
     * own anonymous listener, not to this one.
     */
    @Override
    public void onVideoClose(int i) {
        finish();
    }

    @Override
    public void onVideoCloseAfterComplete() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onAdFailed(String s) {
    }

    @Override
    public void onAdLoad() {

    }

    @Override
    public void onFrequency() {
    }

    @Override
    public void onRequestLimit() {
    }

    @Override
    public void onNetError(String s) {
    }

    public static void loadVideo(){
        // Falls back to the placeholder id when no "video_position_id" setting is stored.
        String video_position_id = SettingSp.getInstance().getStringValue("video_position_id","YOUR_VIDEO_POSITION_ID");
        adParams=new VideoAdParams.Builder(video_position_id).build();

        // The ad is bound to the Unity activity, so this static method needs no VideoActivity
        // instance.
        mVivoVideoAd =  new VivoVideoAd(UnityPlayerActivity.activity,adParams,new VideoAdListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCompletion() {
                // Reward the player once the video has been watched to the end
                if (UnityPlayerActivity.isYYXad) {
                    UnityPlayerActivity.GameSuccess();
                } else {
                    UnityPlayerActivity.callUnity();
                }
            }

            @Override
            public void onVideoError(String s) {

                Log.e("onVideoError--",s);
                // An error fails a YYX request, but no new ad is requested here.
                if (UnityPlayerActivity.isYYXad) UnityPlayerActivity.GameFall();
            }

            @Override
            public void onVideoClose(int i) {
                // Closed before the end: the YYX reward is not given.
                if (UnityPlayerActivity.isYYXad) UnityPlayerActivity.GameFall();
                // Requesting the next ad right after closing refills mVivoVideoAd, which showVid
                // cleared, for the following showVid call.
                loadVideo();
            }

            @Override
            public void onVideoCloseAfterComplete() {
                loadVideo();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdFailed(String s) {
                Log.e("onAdFailed--",s);
            }

            @Override
            public void onAdLoad() {

            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onNetError(String s) {
                Log.e("onNetError--",s);
            }
        });

        mVivoVideoAd.loadAd();
    }

    public static void showVid(){
        if (mVivoVideoAd!=null){
            mVivoVideoAd .showAd(UnityPlayerActivity.activity);
            // A second showVid before the reload finishes takes the else branch instead of reusing
            // this ad.
            mVivoVideoAd = null;
        }else {
            // Shows a short toast and fails a YYX request at once, then starts a new load so a
            // later call can succeed.
            Toast.makeText(UnityPlayerActivity.activity,"视频加载失败...",Toast.LENGTH_SHORT).show();
            if (UnityPlayerActivity.isYYXad) UnityPlayerActivity.GameFall();
            loadVideo();
        }
    }
}
