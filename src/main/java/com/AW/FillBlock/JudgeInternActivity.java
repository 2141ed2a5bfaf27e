/*
 * Checks runtime permissions and then moves on to loadingActivity. On API 23 and later it asks for
 * phone-state and external-storage permission if either is missing; older versions go straight
 * ahead. The answer to the request does not change the path, so loadingActivity starts whether or
 * not the user grants. The static activity field, set in onCreate, is what showActivity uses to
 * start the next screen and finish this one.
 */
package com.AW.FillBlock;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class JudgeInternActivity extends Activity {
    /**
     * Holds the current instance so that the static showActivity can reach it. It must be set
     * before showActivity runs.
     */
    public static JudgeInternActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Runtime permissions start at M (API 23); below it they are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            showActivity();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only permissions not yet granted are collected, so the system dialog never asks again
        // for one already held.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            // 权限都已经有了
            showActivity();
        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            // toArray fills the array sized to the list; for example, two missing permissions give
            // a two-element array.
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult compares against.
            requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            showActivity();
        } else {
            showActivity();
        }
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array yields true, because the loop never finds a denial.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both permission outcomes go on to the consent screen.
     */
    public static void showActivity() {
        activity.startActivity(new Intent(activity, loadingActivity.class));
        // Finishing here takes this screen off the back stack, so pressing back on the next screen
        // does not return to it.
        activity.finish();
    }
}
