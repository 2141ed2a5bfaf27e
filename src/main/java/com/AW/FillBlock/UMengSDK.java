/*
 * Thin static wrappers that start UMeng analytics with the key stored under "umeng_app_key" and
 * the "vivo" channel, and report session pause and resume for UnityPlayerActivity.activity.
 */
package com.AW.FillBlock;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import util.SettingSp;

public class UMengSDK {
    public static void init() {
        UMConfigure.init(UnityPlayerActivity.activity,
                SettingSp.getInstance().getStringValue("umeng_app_key", "YOUR_UMENG_APP_KEY"),
                "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void onPause() {
        MobclickAgent.onPause(UnityPlayerActivity.activity);
    }

    public static void onResume() {
        MobclickAgent.onResume(UnityPlayerActivity.activity);
    }
}
