/*
 * Robolectric tests of the launch path. They cover SDK init at application start, the permission
 * screen, the consent screen and the splash ad screen. The stubbed SDKs and the screens post their
 * work to the main looper, so each test idles the looper before it asserts. The static helpers
 * here are shared with GameScreenTest.
 */
package com.AW.FillBlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jq.fkdssdmn.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.Duration;

import sdk.maneger.SplashDetailsLandscapeActivity;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Same file name and mode as SettingSp, so values written here are the ones the app code
     * reads.
     */
    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Advances the paused main looper's clock and runs tasks that fall due. idle(0) runs only
     * tasks already due; idle(3000) also runs those posted with delays of up to 3000 ms.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Matches the whole message exactly against any entry logged under the tag.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    /**
     * Pops one recorded activity start per call, so a second call gives the next start or null.
     */
    static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the action, which must call System.exit; the exit is trapped so the test JVM goes on. */
    static void expectExit(Runnable action) {
        // The previous manager is put back in finally, even when the action throws.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is blocked.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws AssertionError, which the SecurityException catch does not swallow, so a
            // missing exit fails the test.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void appStartHandsStoredMediaIdToAdSdkAndLogsInitResult() {
        AptApplication app = (AptApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so onCreate reads the new media id.
        settings().edit().putString("media_id", "M123").commit();
        // Clears log lines from the automatic application start so they cannot satisfy the
        // assertions below.
        ShadowLog.clear();
        app.onCreate();
        idle(0);
        assertTrue(logged("VivoAdManager", "init media id M123"));
        assertTrue(logged("SDKInit", "suceess"));

        // An empty media id is blank after trim in the stub manager's check, so the init callback
        // reports failure.
        settings().edit().putString("media_id", "").commit();
        app.onCreate();
        idle(0);
        assertTrue(ShadowLog.getLogsForTag("SDKInit").stream().anyMatch(item -> item.msg.startsWith("failed")));
    }

    @Test
    public void permissionGateRequestsLackingPermissionsAndGoesOnWhenDenied() {
        // API 23 is the first with runtime permissions.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        // setup drives the activity to resumed. With SDK_INT at M and nothing granted, the gate
        // requests two permissions with code 1024.
        JudgeInternActivity activity = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // Denying both still opens loadingActivity, so refusal does not block the app.
        activity.onRequestPermissionsResult(1024, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(loadingActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionGateGoesStraightOnWhenAllGranted() {
        // With both permissions granted up front, no request is made and the gate moves straight
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JudgeInternActivity activity = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(loadingActivity.class.getName(), nextStarted());
    }

    @Test
    public void consentScreenShowsAssetTextsAndAgreeOpensSplashAdAfterFourSeconds() {
        loadingActivity activity = Robolectric.buildActivity(loadingActivity.class).setup().get();
        idle(100);
        // Only substrings of the dialog texts are checked, so the rest of each text can change
        // without breaking the test.
        activity.findViewById(R.id.tv_yinsi2).performClick();
        assertEquals("用户服务协议", dialogText(R.id.tv_title));
        assertTrue(dialogText(R.id.tv_content).contains("使用本游戏即表示您同意遵守本协议。\n"));
        activity.findViewById(R.id.tv_xieyi1).performClick();
        assertEquals("隐私政策", dialogText(R.id.tv_title));
        assertTrue(dialogText(R.id.tv_content).contains("我们不会出售您的个人信息。\n"));

        // Agreeing removes the qued button from the view tree. The splash screen starts at exactly
        // 4000 ms: nothing at 3999 ms, then a start after 1 ms more.
        activity.findViewById(R.id.qued).performClick();
        assertNull(activity.findViewById(R.id.qued));
        idle(3999);
        assertNull(nextStarted());
        idle(1);
        assertEquals(SplashDetailsLandscapeActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads from the latest dialog, which is the one the last click opened.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void consentExitEndsTheApp() {
        loadingActivity activity = Robolectric.buildActivity(loadingActivity.class).setup().get();
        idle(100);
        // The trapped exit throws out of the click handler, so isFinishing can only be true if
        // finish ran before System.exit.
        expectExit(() -> activity.findViewById(R.id.exit).performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdScreenShowsAdThenOpensGameWhenItEnds() {
        SplashDetailsLandscapeActivity activity = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup().get();
        // idle(0) runs the stub's ready callback, so the ad view is already in the container. The
        // game starts only after the 3000 ms that follow.
        idle(0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.splasha_container)).getChildCount());
        assertNull(nextStarted());
        idle(3000);
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdScreenOpensGameWhenTheAdFails() {
        // A single space is blank after trim, so the load fails and onAdFailed goes straight to
        // the game.
        settings().edit().putString("splash_position_id", " ").commit();
        SplashDetailsLandscapeActivity activity = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup().get();
        idle(0);
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }
}
