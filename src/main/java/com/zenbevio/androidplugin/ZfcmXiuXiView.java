/*
 * Shows the rest-period overlay: show() inflates a full-screen background plus a centered panel in
 * the language held by ADManager._zfcmjiazhang, then asks ADManager to fill in the countdown.
 * While the overlay is shown, Text_set updates its text. The panel's button removes the overlay
 * and asks ADManager to show the calculation screen. setActivity must be called before show(),
 * since inflation uses the stored activity.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hello.GemDesign.huawei.R;

public class ZfcmXiuXiView extends Activity{
    /**
     * Static, so all instances share the last activity that was set.
     */
    private static Activity _activity;
    private String TAG="ZfcmXiuXiView";
    private FrameLayout.LayoutParams __layoutParams;
    private int __width;
    private int __height;

    private boolean isTouchable=true;
    private View view,splash_bg_view;

    public void setActivity(Activity activity)
    {
        _activity = activity;
    }

    public void showView() {
        // 获取窗体宽高
        Point size = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(size);

        // 根据需求，设置View位置及宽高
        __layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        __layoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams __layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        this.splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);

        _activity.addContentView(this.splash_bg_view, __layoutParams1);

        this.splash_bg_view.setVisibility(View.VISIBLE);
        this.splash_bg_view.setClickable(true);
        Log.i("Zfcm_Language","Language_"+ADManager._zfcmjiazhang.isLanguage);
        if(ADManager._zfcmjiazhang.isLanguage.equals("cn")){
            this.view = View.inflate(_activity, R.layout.zfcm_xiuxi, null);
        }else{
            this.view = View.inflate(_activity, R.layout.zfcm_xiuxi_en, null);
        }
        _activity.addContentView(this.view, __layoutParams);

        this.view.setVisibility(View.VISIBLE);
        this.view.setClickable(true);

        text = view.findViewById(R.id.textView9);

        final ImageView button = view.findViewById(R.id.button1);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                success();

            }
        });
    }

    private TextView text;
    private boolean __isShow = false;
    /**
     * The guard stops a second overlay from stacking; init runs after showView so Text_set already
     * has a text view to fill.
     */
    public void show() {
        if (__isShow) {

        } else {
            __isShow = true;
            showView();
            init();
        }
    }

    void init() {
        ADManager.DaoJiShiZfcmXiuXi();
    }

    /**
     * Returns without change when the overlay is not shown, so a second call removes nothing.
     */
    public void hide() {
        if (!__isShow) {

            return;
        }

        __isShow = false;

        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.removeView(view);
        viewGroup.removeView(splash_bg_view);
    }

    /**
     * Hides the overlay first, then asks ADManager for the calculation screen.
     */
    private void success(){
        this.hide();
        ADManager.ShowZfcmJiSuan();   //开始计算时间
    }


    // 设置text
    public void Text_set(String str){
        // text stays null until the first showView, and updates that arrive while hidden are
        // dropped.
        if(__isShow){
            text.setText(str);
        }
    }
}
