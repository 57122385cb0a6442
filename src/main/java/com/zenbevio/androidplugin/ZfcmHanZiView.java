/*
 * Shows a full-screen matching puzzle over the activity: six tappable icons each get a random
 * picture, and three target slots show faded copies of three of them. show() adds the views once
 * and calls init(), which deals pictures and targets. Each icon tap goes through addNum(), which
 * fills the matching slot, or on a miss blanks the slots and deals again after 350 ms. The isClick
 * flag gates every button while such a delay runs. Finding all three targets leads through
 * success() to hide(true), which animates the overlay away, removes it and calls
 * ADManager.ShowZfcmJiaZhang().
 */
package com.zenbevio.androidplugin;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hello.GemDesign.huawei.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class ZfcmHanZiView {

    private String TAG = "ZfcmHanZiView";
    /**
     * Static, so every instance shares the activity set last; setActivity() must run before
     * show(), since every view call goes through it.
     */
    private static Activity _activity;

    private View view;
    private FrameLayout.LayoutParams layoutParams;

    private View splash_bg_view;

    /**
     * Guards show() and hide() so the views are added once and removed once per showing.
     */
    private boolean isShow = false;


    /**
     * False while a 350 ms delay after a miss or a win is pending; every button listener and
     * addNum() check it, so taps in that window do nothing.
     */
    private boolean isClick = true;


    /**
     * Six picture numbers, one per icon: entry i-1 belongs to icon i and names the drawable "zi_"
     * + number.
     */
    private ArrayList<Integer> imageArray = new ArrayList<>();

    private ArrayList<Integer> targetArray = new ArrayList<>();  //记录三个目标对应的序号

    private ArrayList<Integer> currentArray = new ArrayList<>();  //记录已经点击过的

    private ArrayList<ImageView> iconArray = new ArrayList<>();  //for touch

    private ArrayList<ImageView> iconShowArray = new ArrayList<>();  //for show



    public void setActivity(Activity activity) {
        _activity = activity;
    }


    /**
     * Builds the overlay: a full-screen clickable backdrop, which takes taps meant for the
     * activity behind it, and the centred puzzle layout on top. It then wires each button and
     * fills the two icon lists that init() and addNum() index by position.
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
            view = View.inflate(_activity, R.layout.zfcm_hanzi, null);
        }
        else {
            view = View.inflate(_activity, R.layout.zfcm_hanzi, null);
        }

        _activity.addContentView(this.view, layoutParams);
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);


        isClick = true;

        ImageView button = view.findViewById(R.id.button); //退出 圈圈
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit button leaves without the win path: hide(false) skips
                // ADManager.ShowZfcmJiaZhang().
                if (isClick) {
                    ADManager.SetZfcmJiSuan(false);
                    hide(false);
                    ADManager.ChangeZfcmJiaZhang();
                }
            }
        });


        // Each of the six icons passes its fixed number 1-6 to addNum(); that number indexes
        // imageArray and is what targetArray stores.
        ImageView icon1 = view.findViewById(R.id.icon1);
        icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(1);
                }
            }
        });
        ImageView icon2 = view.findViewById(R.id.icon2);
        icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(2);
                }
            }
        });
        ImageView icon3 = view.findViewById(R.id.icon3);
        icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(3);
                }
            }
        });
        ImageView icon4 = view.findViewById(R.id.icon4);
        icon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(4);
                }
            }
        });
        ImageView icon5 = view.findViewById(R.id.icon5);
        icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(5);
                }
            }
        });
        ImageView icon6 = view.findViewById(R.id.icon6);
        icon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick) {
                    addNum(6);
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

        // Order matters: iconArray.get(i-1) must be icon i, because init() pairs it with
        // imageArray.get(i-1).
        iconArray = new ArrayList<>();

        iconArray.add(icon1);
        iconArray.add(icon2);
        iconArray.add(icon3);
        iconArray.add(icon4);
        iconArray.add(icon5);
        iconArray.add(icon6);

        ImageView target1 = view.findViewById(R.id.target1);
        ImageView target2 = view.findViewById(R.id.target2);
        ImageView target3 = view.findViewById(R.id.target3);

        // Position k here is target slot k+1, the same index targetArray and addNum() use.
        iconShowArray = new ArrayList<>(); 
        iconShowArray.add(target1);
        iconShowArray.add(target2);
        iconShowArray.add(target3);

    }


    /**
     * showView() must come first, because init() writes into the image views it looks up.
     */
    public void show() {

        if (!isShow) {
            isShow = true;

            showView();
            init();
        }
    }

    /**
     * Runs the animation on the UI thread because success() calls this from a Timer thread.
     */
    public void hide(boolean isSuccess) {

        if (!isShow) {
            return;
        }

        isShow = false;

            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    // Both animations take 300 ms; only the puzzle view's has a listener, so
                    // removal waits for its end.
                    splash_bg_view.animate().alpha(0).setDuration(300).start();
                    view.animate().scaleX(0).scaleY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            removeView();

                            if (isSuccess) {
                                ADManager.ShowZfcmJiaZhang();
                                isClick = true;
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();




                }
            });


    }

    /**
     * Takes the parent from the puzzle view and removes the backdrop from it too; both were added
     * by addContentView(), so they share that parent.
     */
    public void removeView(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup)view.getParent();
                parent.removeView(view);
                parent.removeView(splash_bg_view);
            }
        });

    }

    /**
     * Deals a new round and clears progress. It runs on the UI thread from show() and the refresh
     * button, or on a Timer thread after a miss; the latter works because changeImage() posts its
     * view work to the UI thread.
     */
    public void init()
    {
        targetArray = new ArrayList<>();
        currentArray = new ArrayList<>();

        imageArray = new ArrayList<>();

        // Each icon draws from its own band of picture numbers: icons 1-3 from 1-3, 4-6 and 7-9,
        // icons 4-6 from 10-13, 14-17 and 18-21.
        int temp = (int)Math.ceil(Math.random()*3); //1-3
        imageArray.add(0+temp);

        temp = (int)Math.ceil(Math.random()*3);  //1-3
        imageArray.add(3+temp); //4-6

        temp = (int)Math.ceil(Math.random()*3);  //1-3
        imageArray.add(6+temp); //7-9

        temp = (int)Math.ceil(Math.random()*4);  //1-4
        imageArray.add(9+temp); //10-13

        temp = (int)Math.ceil(Math.random()*4);  //1-4
        imageArray.add(13+temp); //14-17

        temp = (int)Math.ceil(Math.random()*4);  //1-4
        imageArray.add(17+temp); //18-21

        ArrayList<Integer> targetRandomArray = new ArrayList<Integer>();
        targetRandomArray.add(1);
        targetRandomArray.add(2);
        targetRandomArray.add(3);

        //打乱顺序
        Collections.shuffle(targetRandomArray);


        // Pre-filled with three zeros so set(j-1, …) below can write the slots in shuffled order.
        targetArray.add(0);
        targetArray.add(0);
        targetArray.add(0);


        // Each pass takes icon i or its partner i+3 and puts its faded image in slot j. With
        // shuffled order [3,1,2], i=1 and a pick of 4, targetArray becomes [0,0,4] and slot 3
        // shows "zi_" + imageArray[3] + "_xu". Targets are always three distinct icons, one from
        // each pair (1,4), (2,5), (3,6).
        for (int i = 1; i <= 3; i++) {
            int j = targetRandomArray.get(i-1);  //1-3

            // Coin flip between icon i and its partner i+3.
            temp = (Math.random()<0.5)? i+3 : i;

            targetArray.set(j-1,temp);  //1-3对应key 0-2 ， temp 1-6
            String showName = "zi_" + imageArray.get(temp-1) + "_xu";

            changeImage(iconShowArray.get(j-1),showName);

        }

        // Every icon shows its full picture; for example, a picture number 2 on icon 1 loads
        // drawable "zi_2".
        for (int i = 1; i <= 6; i++) {
            changeImage(iconArray.get(i-1), "zi_" + imageArray.get(i-1));

        }

        // Re-enables taps here because a miss disabled them before scheduling this call.
        isClick = true;
    }

    /**
     * Resolves the drawable by name at runtime on the UI thread; getIdentifier() returns 0 for an
     * unknown name, which leaves the old image in place and only logs.
     */
    public void changeImage(final ImageView img, final String name)
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int resID = _activity.getResources().getIdentifier(name, "drawable", _activity.getPackageName());
                //call function setImageResource() for ImageView:
                if (resID !=0) {

                    img.setImageResource(resID);
                    Log.i(TAG, "img :a = " + img.getImageAlpha()
                            + ", v = " + img.getVisibility()
                            + ", sx = " + img.getScaleX()
                            + ", sy = " + img.getScaleY()
                            + ", width" + img.getWidth()
                            + ", height" + img.getHeight()
                            + ", id =" + img.getResources()
                    );
                }
                else {
                    Log.i(TAG, "not found "+ name);

                }

            }
        });
    }


    /**
     * Handles a tap on icon pNum (1-6). A tap on an icon already in currentArray is ignored;
     * otherwise the pick is recorded and looked up in targetArray.
     */
    public void addNum(int pNum) {

        if (!isClick)
        {
            return;
        }

        boolean isExist = false;
        for (Integer i:currentArray){   //处理重选的情况，检查是否选过
            if (i == pNum)
            {
                isExist = true;
                break;
            }
        }

        if (isExist)
        {
            return;
        }

        currentArray.add(pNum);

        // index is the 1-based slot waiting for pNum, or 0 if none; the three targets are distinct
        // icons, so at most one slot matches.
        int index = 0;
        for (int i =0; i < targetArray.size(); i++)
        {
            if (targetArray.get(i) == pNum)
            {
                index= i + 1;
            }
        }

        // Example: with targetArray [5,1,3], tapping icon 1 gives index 2, and slot 2 gets "zi_" +
        // imageArray.get(0).
        if (index != 0) //在目标中
        {
        //换图
            changeImage(iconShowArray.get(index-1), "zi_" + imageArray.get(pNum-1));
            //判断是否胜利
            if (currentArray.size() == 3)
            {
                // Three picks with no miss mean all three targets were found, since a miss resets
                // currentArray through init().
                success();
            }

        }
        else  // 不在目标中
        {
            // A miss blanks all three slots with "zfcm_18" before the board is dealt again.
            for (ImageView img:iconShowArray)
            {
                changeImage(img,"zfcm_18");
            }

            isClick = false;

            // After 350 ms the Timer thread calls init(), then cancel() ends that Timer's thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    init();
                    timer.cancel();

                }
            }, 350);
        }
    }


    /**
     * Blocks taps at once and after 350 ms calls hide(true) from the Timer thread; hide() moves
     * its view work onto the UI thread.
     */
    private void success()
    {
        isClick = false;

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                hide(true);
                timer.cancel();

            }
        }, 350);

    }



}
