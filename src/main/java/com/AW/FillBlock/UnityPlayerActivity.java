/*
 * Hosts the Unity player as the game screen and connects it to native ad, analytics and exit code.
 * Public methods such as showBanner, showReward and onQuit only post a message code to the static
 * mHandler and return at once. handleMessage then sends each code to the matching AdsManager call
 * or to exits. Ad-flow state lives in static fields (rewardVideo, yyxAdTepy, isYYXad), which
 * GameSuccess, GameFall and callUnity read to send the result back through UnitySendMessage.
 * Lifecycle, focus, configuration and input events are forwarded to UnityPlayer.
 */
package com.AW.FillBlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.jq.fkdssdmn.vivo.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import sdk.maneger.AdsManager;

public class UnityPlayerActivity extends Activity {
    public static int AdsType = -1;
    public static UnityPlayerActivity activity;
    public static int AdsIndex = -1;
    /**
     * Set by showReward. callUnity compares it with 5 to choose which Unity object receives the
     * reward.
     */
    public static int rewardVideo;
    public static int fullVideo;
    protected UnityPlayer mUnityPlayer;
    public static View SplaShView;
    /**
     * True when the current rewarded video was requested through openAd (code 103), false when it
     * came through showReward (code 107).
     */
    public static boolean isYYXad = true;
    /**
     * Placement tag stored by openAd and echoed back to Unity as the prefix of the VideoCallBack
     * payload.
     */
    public static String yyxAdTepy = "";

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // requestWindowFeature has to run before any content view is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        activity = this;
        // The splash view is inflated here so that SplaSh can lay it over the Unity view.
        SplaShView = View.inflate(this, R.layout.splashactivity, null);
        SplaSh();
        UMengSDK.init();
        AdsManager.adsInit();

    }

    public void SplaSh() {
        // After 7000 ms, the view with id splasha_container, found anywhere in this activity's
        // content, is set to GONE.
        new Handler() .postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.findViewById(R.id.splasha_container).setVisibility(View.GONE);
            }
        }, 7000);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.gravity =  Gravity.CENTER;
        // addContentView layers the splash view, centred at wrap-content size, on top of the Unity
        // view instead of replacing it.
        activity.addContentView( SplaShView, layout);
    }

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes: 100 quits; 103 and 107 both request a rewarded video but set isYYXad
            // differently; 105 opens a banner; 106 calls oppenADS_PLAQUE; 108 opens a full-screen
            // video. Any other code falls through the switch and does nothing.
            switch (msg.what) {
                case 100:
                    UnityPlayerActivity.exits();
                    break;
                case 103:
                    onshowYYXReward();
                    break;
                case 105:
                    onshowbanner();
                    break;
                case 106:
                    onshowChap();
                    break;
                case 107:
                    onshowReward();
                    break;
                case 108:
                    onshowFullVideo();
                    break;
            }
        }
    };
    public static void onshowbanner() {
        AdsManager.oppenBanner();
    }
    public static void onshowChap() {
        AdsManager.oppenADS_PLAQUE();
    }
    public static void onshowReward() {
        isYYXad = false;

        AdsManager.oppenADS_VIDEO();
    }
    public static void onshowFullVideo() {
        AdsManager.oppenADS_Full_VIDEO();
    }
    public static void onshowYYXReward() {
        isYYXad = true;
        AdsManager.oppenADS_VIDEO();
    }
    public static void showFullVideoSwitch() {
    }
    /**
     * Stores the type and index in static fields, posts code 101 and returns 0 straight away.
     */
    public int showAds(int value, int adsIndex) {
        Message message = new Message();
        message.what = 101;
        AdsType = value;
        AdsIndex = adsIndex;
        mHandler.sendMessage(message);
        return 0;
    }
    /**
     * yyxAdTepy is written before the message is handled, so the tag is already in place when
     * GameSuccess or GameFall later reads it.
     */
    public void openAd(String value) {
        Message message = new Message();
        message.what = 103;
        yyxAdTepy = value;
        mHandler.sendMessage(message);
    }

    public void openYsAd(String str, int i, int i2, int i3, int i4) {
    }

    public boolean isAdReady(String str) {
             //TODO 广告是否ready
        return true;
    }

    public String getAdPositionParam(String str, String str2) {
        return "";
    }

    public boolean isAdTypeExist(String str) {
        return true;
    }

    public void closeAd(String str) {
        //TODO 关闭广告
    }

    /**
     * Fixed at 1, whatever the actual state.
     */
    public int getVideoLimitOpenNum() {
        //TODO 得到视频的次数
        return 1;
    }
    public boolean isAdBeOpenInLevel(String str, int levelId) {
        //TODO  是否需要展示广告
        return true;
    }

    /**
     * Posts code 100, which leads to exits finishing this activity; the empty string is returned
     * at once.
     */
    public String onQuit(int i) {
        Message message = new Message();
        message.what = 100;
        mHandler.sendMessage(message);
        return "";
    }
    public String showBanner(int b) {
        Message message = new Message();
        message.what = 105;
        mHandler.sendMessage(message);
        return "";
    }
    public String showChap(int c) {
        Message message = new Message();
        message.what = 106;
        mHandler.sendMessage(message);
        return "";
    }
    public String showReward(int rewardVideo) {

        Message message = new Message();
        message.what = 107;

        mHandler.sendMessage(message);

         // The value is stored after the message is queued.
         UnityPlayerActivity.rewardVideo = rewardVideo;
        return "";
    }
    public String fullVideo(int b) {

        Message message = new Message();
        message.what = 108;
        mHandler.sendMessage(message);
        return "";
    }
    /**
     * show, showLog and both showVideoAd overloads post code 108, the same as fullVideo; their
     * arguments are ignored.
     */
    public static void show(String code) {

        Message message = new Message();
        message.what = 108;
        mHandler.sendMessage(message);
    }
    public static void showLog() {
        Message message = new Message();
        message.what = 108;
        mHandler.sendMessage(message);
    }
    public static void showVideoAd(String code) {
        Message message = new Message();
        message.what = 108;
        mHandler.sendMessage(message);
    }
    public static void showVideoAd() {
        Message message = new Message();
        message.what = 108;
        mHandler.sendMessage(message);
    }
    public String debugetest(int b) {
        Log.e("debugetest",b+"");
        return "";
    }
    /**
     * Sends the result to Unity's ADManager object as tag plus "#true"; for example, the tag
     * level_win gives "level_win#true".
     */
    public static void GameSuccess()
    {
        if (yyxAdTepy.equals("dj_mfzs") ||
                yyxAdTepy.equals("home_mfzs") ||
                yyxAdTepy.equals("double_mfzs") ||
                yyxAdTepy.equals("game_in") ||
                yyxAdTepy.equals("level_win") ||
                yyxAdTepy.equals("restar_game")
                ) {
            // no type-specific handling; every ad type gets the same callback
        }
        UnityPlayer.UnitySendMessage("ADManager", "VideoCallBack", yyxAdTepy + "#true");
    }
    /**
     * Same receiver and method as GameSuccess but with "#false"; for example, the tag home_mfzs
     * gives "home_mfzs#false".
     */
    public static void GameFall()
    {
        UnityPlayer.UnitySendMessage("ADManager", "VideoCallBack", yyxAdTepy+"#false");
    }
    public static void callUnity()
    {
        // A value of 5 sends the reward to WindowShop. Every other value, including the initial 0,
        // goes to the skin-purchase button object.
        if ( rewardVideo == 5) {
            UnityPlayer.UnitySendMessage("WindowShop", "OnVideoReward", "");
        } else {
            UnityPlayer.UnitySendMessage("BuySkinDollar - Button", "BuySkinDollarCallback", "");
        }

    }
    public static void exits()
    {
        // Only finishes the activity; unlike gameexit, it does not end the process.
        activity.finish();
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the most recently received intent available through getIntent().
        setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // Unity is shut down before the activity's own teardown runs.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        // Analytics pause and resume are paired with Unity's in onPause and onResume.
        UMengSDK.onPause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        UMengSDK.onResume();
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();

    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);

    }

    // Notify Unity of the configuration change.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Inject multiple-type key events directly into Unity.
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to Unity. All others take the normal dispatch path,
        // which leads to onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    
public static void gameexit()
{
    // Shows the VivoUnionSDK exit dialog. Confirming finishes the activity and ends the process
    // with System.exit(0); cancelling does nothing.
    VivoUnionSDK.exit(activity, new VivoExitCallback() {
        @Override
        public void onExitConfirm() {
			activity.finish();
            System.exit(0);
        }

        @Override
        public void onExitCancel() {

        }
    });
}	
    // Back key opens the exit dialog
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)     {
        // Back opens the exit dialog instead of closing the activity, and the method returns
        // false. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            gameexit();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    // Pass remaining events straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     {  return mUnityPlayer.injectEvent(event); }
    /**
     * Key-up, touch and generic motion events skip the framework handling and go straight to
     * Unity.
     */
    @Override public boolean onTouchEvent(MotionEvent event)          {  return mUnityPlayer.injectEvent(event); }
    /*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
}
