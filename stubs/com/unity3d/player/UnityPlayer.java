// Stand-in for the Unity engine's player view: no game runs in it; UnitySendMessage logs what the game would receive.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF263238);
    }

    /**
     * This stub only logs. Unity's UnitySendMessage calls the named method on the named game
     * object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }

    public void pause() {
        Log.i("Unity", "pause");
    }

    public void resume() {
        Log.i("Unity", "resume");
    }

    public void quit() {
        Log.i("Unity", "quit");
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
