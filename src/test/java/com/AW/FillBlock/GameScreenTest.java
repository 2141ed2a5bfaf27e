/*
 * Robolectric tests of the game screen, with stubbed Unity and vivo SDKs. Results are checked
 * through the log lines the stubs write, such as messages to Unity and lifecycle calls. They are
 * also checked through the views, dialogs and toasts the ads produce. Each test idles the main
 * looper after its calls so the stubs' posted callbacks run first.
 */
package com.AW.FillBlock;

import static com.AW.FillBlock.AppFlowTest.expectExit;
import static com.AW.FillBlock.AppFlowTest.idle;
import static com.AW.FillBlock.AppFlowTest.logged;
import static com.AW.FillBlock.AppFlowTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jq.fkdssdmn.vivo.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Idles once so the callbacks posted during startup run before the test makes its calls.
     */
    private static UnityPlayerActivity startGame() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /**
     * addContentView appends, so the last child of the content frame is the newest added view,
     * such as a banner. Returns null when that child is not a TextView.
     */
    private static CharSequence lastContentWord(UnityPlayerActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText() : null;
    }

    /**
     * The stub dialog's content is the placeholder TextView, the first child of the dialog's
     * content frame.
     */
    private static CharSequence dialogWord() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText();
    }

    @Test
    public void gameScreenHoldsPlayerUnderSplashCoverThatHidesAfterSevenSeconds() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The UnityPlayer is child 0, so views added later, such as the cover, sit above it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        View cover = activity.findViewById(R.id.splasha_container);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // The cover hides at 7000 ms: it is still visible at 6000 ms and gone after 1000 ms more.
        idle(6000);
        assertEquals(View.VISIBLE, cover.getVisibility());
        idle(1000);
        assertEquals(View.GONE, cover.getVisibility());

        // Pausing reaches both the UnityPlayer and MobclickAgent, and MobclickAgent logs the
        // activity's simple class name.
        controller.pause();
        assertTrue(logged("Unity", "pause"));
        assertTrue(logged("MobclickAgent", "onPause UnityPlayerActivity"));
        controller.resume();
        assertTrue(logged("Unity", "resume"));
    }

    @Test
    public void bannerInterstitialAndFullVideoShowOnTheGamesCalls() {
        UnityPlayerActivity activity = startGame();
        // idle(0) after each call delivers the stub's ready callback, which adds the banner or
        // shows the dialog.
        activity.showBanner(1);
        idle(0);
        assertEquals("Banner ad", lastContentWord(activity));
        activity.showChap(1);
        idle(0);
        assertEquals("Interstitial ad", dialogWord());
        activity.fullVideo(1);
        idle(0);
        assertEquals("Video ad", dialogWord());
    }

    @Test
    public void blankPositionIdsFailAndAreLogged() {
        // A blank video_position_id makes the reward request fail, so openAd answers false through
        // ADManager.VideoCallBack.
        settings().edit().putString("banner_position_id", "").putString("interstitial_position_id", "")
                .putString("video_position_id", "").commit();
        UnityPlayerActivity activity = startGame();
        activity.showBanner(1);
        activity.showChap(1);
        activity.openAd("home_mfzs");
        idle(0);
        assertFalse("Banner ad".equals(lastContentWord(activity)));
        // get(0) takes the first entry for each tag; the log is fresh for each test.
        assertTrue(ShadowLog.getLogsForTag("oppenBanner").get(0).msg.startsWith("failed"));
        assertTrue(ShadowLog.getLogsForTag("AdsManager").get(0).msg.startsWith("interstitial_position_id failed"));
        assertTrue(logged("Unity", "ADManager.VideoCallBack(home_mfzs#false)"));
    }

    @Test
    public void rewardVideoRewardsShopForFiveSkinOtherwiseAndFailsWhenAskedTwice() {
        UnityPlayerActivity activity = startGame();
        // Reward 5 goes to WindowShop.OnVideoReward and not to the skin purchase callback.
        activity.showReward(5);
        idle(0);
        assertTrue(logged("Unity", "WindowShop.OnVideoReward()"));
        assertFalse(logged("Unity", "BuySkinDollar - Button.BuySkinDollarCallback()"));

        // The second request comes before the first is answered. One reward gives the skin
        // callback and the other fails with the toast shown.
        activity.showReward(2);
        activity.showReward(2);
        idle(0);
        assertTrue(logged("Unity", "BuySkinDollar - Button.BuySkinDollarCallback()"));
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yyxRewardAnswersTrueWhenWatchedAndFalseWhenNotShown() {
        UnityPlayerActivity activity = startGame();
        // level_win answers true through VideoCallBack and gives no shop reward.
        activity.openAd("level_win");
        idle(0);
        assertTrue(logged("Unity", "ADManager.VideoCallBack(level_win#true)"));
        assertFalse(logged("Unity", "WindowShop.OnVideoReward()"));

        // Two back-to-back dj_mfzs requests give one true answer and one false answer.
        activity.openAd("dj_mfzs");
        activity.openAd("dj_mfzs");
        idle(0);
        assertTrue(logged("Unity", "ADManager.VideoCallBack(dj_mfzs#true)"));
        assertTrue(logged("Unity", "ADManager.VideoCallBack(dj_mfzs#false)"));
    }

    @Test
    public void quitFinishesAndBackKeyExitDialogCancelsOrExits() {
        UnityPlayerActivity activity = startGame();
        // onQuit finishes the activity once the looper has run.
        activity.onQuit(0);
        idle(0);
        assertTrue(activity.isFinishing());

        UnityPlayerActivity game = startGame();
        // Back opens an exit dialog. Its negative button leaves the game running, and its positive
        // button reaches System.exit, which expectExit traps.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(game.isFinishing());
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        expectExit(() -> {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
        });
        assertTrue(game.isFinishing());
    }
}
