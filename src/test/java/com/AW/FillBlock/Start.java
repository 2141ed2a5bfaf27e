/*
 * Starts from the launch intent and repeats until no activity is started. It builds the named
 * activity with its intent, idles for 10 s, collects button text and answers a permission request
 * with grants. It then follows the next started activity.
 */
package com.AW.FillBlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.List;
import java.util.ArrayList;

/**
 * The README's start command (mvn test -Dtest=Start): boots the app from its manifest under Robolectric,
 * plays the host's part (starts each activity the app asks for, grants each permission request) and prints
 * each screen reached with the words on its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Ten seconds cover timed hand-offs such as the consent screen's 4 s delay before the
            // splash screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            List<CharSequence> words = new ArrayList<>();
            buttons(activity.getWindow().getDecorView(), words);
            System.out.println("Screen: " + screen.getSimpleName() + " buttons " + words);
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                System.out.println("Host grants " + String.join(", ", request.requestedPermissions));
                // requestPermissions is recorded as a started activity. Popping it here keeps the
                // loop from building it as the next screen.
                shadowOf(app).getNextStartedActivity(); // the request itself, answered here
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission
                // reads as granted.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            }
            // Null ends the loop once a screen starts nothing more.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Depth-first walk, so the words come in view-tree order.
     */
    private static void buttons(View view, List<CharSequence> words) {
        if (view instanceof Button) words.add(((Button) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), words);
        }
    }
}
