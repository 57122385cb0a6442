/*
 * Shows a full-screen addition quiz over the activity: init() picks two addends and shows "a+b=",
 * and the digit pad builds the answer in text2 through addNum(). When the typed text reaches the
 * answer's length it is judged once. A match goes through success(), which after 350 ms removes
 * the overlay and calls ADManager.ShowZfcmJiaZhang(); a mismatch goes through redX(), which
 * flashes a cross and asks a new question. The isClick flag blocks every button while either delay
 * runs, and show() adds the views only once per showing.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hello.GemDesign.huawei.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Overlay asking the player to type the sum of two numbers on a digit pad.
 */
public class ZfcmJiSuanView {

    private String TAG = "ZfcmJiSuanView";
    /**
     * Static, so every instance shares the activity set last; setActivity() must run before
     * show().
     */
    private static Activity _activity;

    private View view;

    /**
     * text shows the question, text2 the digits typed so far.
     */
    private TextView text;
    private TextView text2;
    /**
     * Cross image, shown and hidden only by its alpha in redX().
     */
    private ImageView cha;
    private FrameLayout.LayoutParams layoutParams;

    private View splash_bg_view;

    private int width;
    private int height;

    private boolean isTouchable = true;

    private boolean isShow = false;

    /**
     * False during the 350 ms after a wrong answer or a win; every pad button checks it.
     */
    private boolean isClick = true;

    private int addend1;
    private int addend2;
    /**
     * Compared as a string with the typed text in addNum().
     */
    private int sum;

    public void setActivity(Activity activity) {
        _activity = activity;
    }


    /**
     * Inflates the Chinese or English layout by ADManager._zfcmjiazhang.isLanguage and stacks it
     * centred over a full-screen clickable backdrop. It then wires the pad: buttons 0-9 feed
     * addNum(), button10 asks a new question and button11 empties the entry.
     */
    public void showView() {

        Display display = _activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);

        _activity.addContentView(splash_bg_view, flp);
        splash_bg_view.setVisibility(View.VISIBLE);
        splash_bg_view.setClickable(true);

        if (ADManager._zfcmjiazhang.isLanguage.equals("cn")) {
            view = View.inflate(_activity, R.layout.zfcm_jisuan, null);
        }
        else {
            view = View.inflate(_activity, R.layout.zfcm_jisuan_en, null);
        }

        _activity.addContentView(this.view, layoutParams);
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);

        text = view.findViewById(R.id.textView8);
        text2 = view.findViewById(R.id.textView9);
        cha = view.findViewById(R.id.imageView10);

        isClick = true;

        ImageView button = view.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    ADManager.SetZfcmJiSuan(false);
                    hide();
                    ADManager.ChangeZfcmJiaZhang();

                }
            }
        });


        ImageView button0 = view.findViewById(R.id.button0);
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(0);
                }
            }
        });

        ImageView button1 = view.findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(1);

                }
            }
        });

        ImageView button2 = view.findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClick) {
                    addNum(2);
                }

            }
        });

        ImageView button3 = view.findViewById(R.id.button3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClick) {
                    addNum(3);
                }

            }
        });

        ImageView button4 = view.findViewById(R.id.button4);

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(4);
                }
            }
        });

        ImageView button5 = view.findViewById(R.id.button5);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClick) {
                    addNum(5);
                }

            }
        });
        ImageView button6 = view.findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(6);
                }
            }
        });
        ImageView button7 = view.findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(7);
                }
            }
        });
        ImageView button8 = view.findViewById(R.id.button8);
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClick) {
                    addNum(8);
                }

            }
        });
        ImageView button9 = view.findViewById(R.id.button9);
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(9);
                }
            }
        });
        ImageView button10 = view.findViewById(R.id.button10); //刷新
        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    init();
                }
            }
        });
        ImageView button11 = view.findViewById(R.id.button11); //清除
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    text2.setText("");
                }
            }
        });

    }


    public void show() {

        if (!isShow) {
            isShow = true;

            showView();
            init();
        }
    }

    /**
     * Removes both views at once, with no animation, so it must run on the UI thread; success()
     * reaches it through text2.post().
     */
    public void hide() {

        if (!isShow) {
            return;
        }

        isShow = false;

        ViewGroup parent = (ViewGroup)view.getParent();
        parent.removeView(view);
        parent.removeView(splash_bg_view);
    }

    public void init()
    {
        Random random = new Random();
        int maxSum = 80;
        int minAddend = 10;
        // nextInt(69) gives 0-68, and % 60 folds 60-68 onto 0-8. addend1 is then 10-69, with 10-18
        // twice as likely.
        // addend1 in 10-69, addend2 keeps the sum at most 80
        addend1 = random.nextInt(69)%(maxSum-minAddend-minAddend)+minAddend;

        // Example: addend1 = 69 gives nextInt(11), 0-10, then % 2 and +10, so addend2 is 10 or 11
        // and the sum 79 or 80; addend1 = 10 gives 0-69 % 61 + 10, so 10-70. Both addends are at
        // least 10, so every sum has two digits, 20-80.
        addend2 = random.nextInt(maxSum-addend1)%(maxSum-addend1-minAddend+1)+minAddend;

        sum = addend1 + addend2;

        text.setText(addend1 + "+" + addend2 + "=");
        text2.setText("");
    }

    /**
     * Appends digit pNum to the answer. A 0 on an empty entry counts as wrong, since no sum starts
     * with 0; otherwise digits build up until the text is as long as sum, and only then is it
     * judged.
     */
    public void addNum(int pNum)
    {
        String sum2 = String.valueOf(sum);

        if ("".equals(text2.getText().toString())){ //当前为空
            if (pNum == 0){

                redX();

            }
            else{
                text2.setText(String.valueOf(pNum));
            }
        }
         else   //当前有数，算
         {
             // Example with sum 47: 4 then 7 gives "47", equal length and equal, so success(); 5
             // then 2 gives "52", equal length but different, so redX().
             String s = text2.getText() + String.valueOf(pNum);

             Log.i("Zfcm", "--" + s + "-----"+sum2+"--");

             if (s.length() == sum2.length()) //一样长
             {
                 if (sum2.equals(s)) // 相同
                 {
                     text2.setText(s);
                     success();  //完成

                 }
                 else  // 不相同
                 {
                     redX(); //错误
                 }
             }
             else //不一样长
             {
                 text2.setText(s);
             }

         }
    }

    /**
     * Shows the cross, clears the entry and blocks taps; after 350 ms it hides the cross, asks a
     * new question and unblocks. The Timer runs on its own thread, so that view work is posted to
     * the UI thread through text2.
     */
    public void redX()
    {
        cha.setAlpha(1f);
        text2.setText("");
        isClick = false;

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                timer.cancel();
                text2.post(new Runnable() {
                    @Override
                    public void run() {

                        cha.setAlpha(0f);
                        init();
                        isClick = true;
                    }
                });
            }
        }, 350);
    }


    /**
     * Blocks taps, then after 350 ms, on the UI thread through text2.post(), removes the overlay
     * and calls ADManager.ShowZfcmJiaZhang().
     */
    private void success()
    {
        isClick = false;

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                timer.cancel();
                text2.post(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        ADManager.ShowZfcmJiaZhang();
                        isClick = true;
                    }
                });
            }
        }, 350);

    }






}
