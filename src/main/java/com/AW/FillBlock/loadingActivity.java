/*
 * Shows the splash layout, then, 100 ms later, lays a consent panel over it with buttons for the
 * user agreement, the privacy policy, exit and agree. The two document buttons open dialogs whose
 * text readAsset loads from UTF-8 asset files through getString. Agreeing removes the panel and,
 * 4000 ms later, starts SplashDetailsLandscapeActivity and finishes this one. Exiting ends the
 * process. The static activity field, set in onCreate, is used by the static showActivity and by
 * the click handlers.
 */
package com.AW.FillBlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jq.fkdssdmn.vivo.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import sdk.maneger.SplashDetailsLandscapeActivity;

public class loadingActivity extends Activity {
    public static loadingActivity activity;
    /**
     * Kept so that the agree handler can remove exactly this panel from the content frame.
     */
    public static  View consentView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setContentView(R.layout.splashactivity);

        // Posting to the main looper adds the panel 100 ms after onCreate returns, once the splash
        // layout is in place.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                    showConsentView();


            }
        }, 100);

    }

    public static void showActivity() {
        // During the 4000 ms wait, the splash layout stays on screen after the consent panel has
        // been removed.
        new Handler() .postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SplashDetailsLandscapeActivity.class);
                activity.startActivity(intent);
                activity.finish();

            }
        }, 4000);


    }
    public void showConsentView() {
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.gravity =  Gravity.CENTER;
        consentView = View.inflate(activity, R.layout.showlogo, null);
        activity.addContentView( consentView, layout);
       // tv_yinsi2 opens the user service agreement and tv_xieyi1 opens the privacy policy.
       Button tv_yinsi2  = consentView.findViewById(R.id.tv_yinsi2);
        tv_yinsi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showyhxy();
            }
        });
        Button tv_xieyi1  = consentView.findViewById(R.id.tv_xieyi1);
        tv_xieyi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showyszc();
            }
        });
        Button btn_exit  = consentView.findViewById(R.id.exit);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                // Exit both finishes the activity and ends the process, so nothing after the
                // consent screen starts.
                System.exit(0);
            }
        });
        Button btn_agree  = consentView.findViewById(R.id.qued);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup vg = activity.findViewById(android.R.id.content);
                // Only the overlay is removed; the splash layout beneath it stays until the
                // delayed switch in showActivity.
                vg.removeView(consentView);
                showActivity();
            }
        });
    }

    public void showyszc()
    {
        // If the asset cannot be opened, content is null and the dialog body shows as empty.
        String content = readAsset("yszc.txt");
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_xieyi_yinsi_style,null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("隐私政策");
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        Dialog alertDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .show();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        // The 800 by 800 size is in pixels. It is set after show() so that the dialog window
        // already exists.
        p.width = 800;
        p.height = 800;
        alertDialog.getWindow().setAttributes(p);     //设置生效
        // The transparent background replaces the default dialog background, leaving only the
        // inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Builds the same dialog as showyszc, but from yhsyxy.txt with the user-agreement title.
     */
    public void showyhxy()
    {
        String content = readAsset("yhsyxy.txt");
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_xieyi_yinsi_style,null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("用户服务协议");
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        Dialog alertDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .show();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = 800;
        p.height = 800;
        alertDialog.getWindow().setAttributes(p);     //设置生效
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Returns null if opening the asset throws IOException. The stream is closed in finally on
     * both paths.
     */
    public String readAsset(String address){
        String text = null;
        //定义一个InputStream
        InputStream is = null;
        try {
            //打开该文件，并返回InputStream
            is = getAssets().open(address);
            text = getString(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also frees the reader that getString wraps around it.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }
    /**
     * Reads line by line and adds "\n" after each line, so any non-empty result ends with a
     * newline; for example, "a\r\nb" becomes "a\nb\n". A read error is printed, and whatever was
     * gathered so far is returned.
     */
    public static String getString(InputStream inStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
