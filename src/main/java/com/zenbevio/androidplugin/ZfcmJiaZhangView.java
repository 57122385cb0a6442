/*
 * Runs a parental play-time limiter. A once-per-second tick alternates between a play phase and a
 * rest phase, and calls ADManager to show or hide the rest and calculation screens at each switch.
 * The play phase is counted by a persisted per-tick counter; the rest phase is measured from a
 * stored wall-clock start time. Both phases and the chosen limits live in the "data"
 * SharedPreferences, where an empty string marks a key as unset or a timer as stopped. setActivity
 * must run first, because every preference access goes through the stored activity. show()
 * inflates a settings overlay whose two draggable knobs pick the limits, and its confirm button
 * restarts play timing before removing the overlay.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hello.GemDesign.huawei.R;

import java.util.Timer;
import java.util.TimerTask;

public class ZfcmJiaZhangView {
    /**
     * Static, so every instance shares the last activity passed to setActivity; view inflation and
     * all preference reads and writes go through it.
     */
    private static Activity _activity;
    private String TAG="ZfcmJiaZhangView";
    private FrameLayout.LayoutParams __layoutParams;
    private int __width;
    private int __height;

    private int __x;
    private int __y;
    private int __z;
    private boolean isTouchable=true;
    private View view,splash_bg_view;

    public void setActivity(Activity activity) {
        _activity = activity;
        ///每秒检测改变save数据，返回页面显示
        init_time();
        // Delay 0 and period 1000 ms make change() run at once and then about every second on the
        // Timer's own thread, reading the counters that init_time has just loaded.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                change();
            }
        },0,1000);


    }

    /**
     * Only "cn" selects the Chinese layout in showView; any other value gets the English one, and
     * it must be set before show() to take effect.
     */
    public void changeLanguage(String lan){
        isLanguage = lan;
    }
    public void showView() {
        // 获取窗体宽高
        Point size = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(size);

        // 根据需求，设置View位置及宽高
        __layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The background is added first at full size, so the centered panel added afterwards is
        // drawn above it.
        __layoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams __layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        this.splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);

        _activity.addContentView(this.splash_bg_view, __layoutParams1);

        this.splash_bg_view.setVisibility(View.VISIBLE);
        this.splash_bg_view.setClickable(true);
        Log.i("Zfcm_Language","Language_"+ADManager._zfcmjiazhang.isLanguage);
        if(isLanguage.equals("cn")){
            this.view = View.inflate(_activity, R.layout.zfcm_jiazhang, null);
        }else{
            this.view = View.inflate(_activity, R.layout.zfcm_jiazhang_en, null);
        }
        _activity.addContentView(this.view, __layoutParams);

        this.view.setVisibility(View.VISIBLE);
        this.view.setClickable(true);

        // The tab buttons without the underscore receive the clicks; the underscore images are
        // only shown or hidden by changePage.
        _jiazhangBtn = view.findViewById(R.id.imageView6);
        _gongxiangBtn = view.findViewById(R.id.imageView8);
        _jiazhangBtn_ = view.findViewById(R.id.imageView61);
        _gongxiangBtn_ = view.findViewById(R.id.imageView81);

        _imageView_zhoumo= view.findViewById(R.id.imageView19);
        _imageView_shiyongshichang= view.findViewById(R.id.imageView7);
        _imageView_xiuxishichang= view.findViewById(R.id.imageView5);
        _imageView_shiyongshichang1= view.findViewById(R.id.imageView16);
        _imageView_xiuxishichang1= view.findViewById(R.id.imageView4);

        _gongxiangBtn1 = view.findViewById(R.id.imageView28);
        _gongxiangBtn2 = view.findViewById(R.id.imageView29);

        _xiuxiPar= view.findViewById(R.id.progressBar2);
        _gamePar= view.findViewById(R.id.progressBar1);
        _xiuxi= view.findViewById(R.id.imageView0);
        _game= view.findViewById(R.id.imageView1);
        // Both five-element arrays hold the slider stop markers; index i matches gamsTimes[i] or
        // xiuxiTimes[i] and Pars[i].
        _xiuxis = new ImageView[5];
        _xiuxis[0] = view.findViewById(R.id.imageView21);
        _xiuxis[1] = view.findViewById(R.id.imageView22);
        _xiuxis[2] = view.findViewById(R.id.imageView23);
        _xiuxis[3] = view.findViewById(R.id.imageView24);
        _xiuxis[4] = view.findViewById(R.id.imageView25);
        _games = new ImageView[5];
        _games[0] = view.findViewById(R.id.imageView11);
        _games[1] = view.findViewById(R.id.imageView12);
        _games[2] = view.findViewById(R.id.imageView13);
        _games[3] = view.findViewById(R.id.imageView14);
        _games[4] = view.findViewById(R.id.imageView15);
        final ImageView button = view.findViewById(R.id.button);

        // Confirm restarts play timing through success() before the overlay is removed.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                success();
                hide();
            }
        });
        _jiazhangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePage(0);

            }
        });
        _gongxiangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePage(1);
            }
        });
        _gongxiangBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.ShowGongXiangGeRen();
            }
        });
        _gongxiangBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADManager.ShowGongXiangDiSanFang();
            }
        });
        // Opens on the limits page so both sliders are visible.
        changePage(0);

        // A press records which knob, if any, lies under the finger, and later moves drag only
        // that knob. Returning true consumes the press, which keeps ACTION_MOVE events coming. If
        // both knobs are hit, the rest knob wins because its check runs second.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        isXiuXiNum=0;
                        if(TouchClickRange(_game,motionEvent)){
                            isXiuXiNum=1;
                            Log.i("Zfcm","点击_game");
                        }
                        if(TouchClickRange(_xiuxi,motionEvent)){
                            isXiuXiNum=2;
                            Log.i("Zfcm","点击_xiuxi");
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(isXiuXiNum>0){
                            Touch_Move(motionEvent);
                        }

                        break;
                    default:
                        break;

                }
                return true;
            }
        });
    }
// 当前页面在哪里
    private boolean isJisuanview=false;
    /**
     * While true, change() skips every branch, freezing both play counting and the rest countdown.
     */
    public void setJisuan(boolean b){
        this.isJisuanview=b;
    }
    public boolean getJisuan(){
        return this.isJisuanview;
    }
    private boolean __isShow = false;

    /**
     * The guard keeps repeated calls from stacking overlays; init must follow showView because it
     * moves knobs that showView looks up.
     */
    public void show() {
        if (__isShow) {

        } else {
            __isShow = true;
            showView();

            init();
        }
    }
    /**
     * Removes both views that showView added, from their shared parent.
     */
    private void hide() {
        if (!__isShow) {
            return;
        }
        __isShow = false;
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.removeView(view);
        viewGroup.removeView(splash_bg_view);
    }

    /**
     * Play seconds counted by change() ticks rather than from a timestamp, and persisted under
     * "_currentGameTime" so the count survives a restart.
     */
    public int _currentGameTime=0;
    /**
     * Indices into the limit arrays, persisted under "gameIndex" and "xiuxiIndex".
     */
    public int _gameIndex;
    public int _xiuxiIndex;
    private ImageView[] _xiuxis;
    private ImageView[] _games;
    private ImageView _game,_xiuxi,_jiazhangBtn,_gongxiangBtn,_jiazhangBtn_,_gongxiangBtn_;
    private ImageView _gongxiangBtn1,_gongxiangBtn2;
    private ImageView _imageView_zhoumo,_imageView_shiyongshichang1,_imageView_xiuxishichang1;
    private ImageView _imageView_shiyongshichang,_imageView_xiuxishichang;
    private ProgressBar _xiuxiPar;
    private ProgressBar _gamePar;

    public String isLanguage="cn";
    //可选时长（秒）及对应进度
    public int gamsTimes[] = new int[]{1200,1800,2400,3000,3600};
    public int xiuxiTimes[] = new int[]{300,600,900,1200,1800};
    /**
     * Example: index 2 means 2400 s of play, 900 s of rest and slider progress 50.
     */
    public int Pars[] = new int[]{5,25,50,75,100};

    /**
     * The phase is selected by exactly one of saveGameTime and saveXiuXiTime being non-empty; when
     * both are empty or both are set, no branch matches and the tick does nothing.
     */
    public synchronized void change(){
        //当前显示的是不是计算页面，如果是说明游戏到时间了
        if(getJisuan()){

        }else{
            //计算页面隐藏
            int xiuxisave = time_get("saveXiuXiTime");

            // Rest is over, e.g. limit 300 with 300 s elapsed since the stored start: the rest
            // timer is cleared, the rest screen hidden and play timing restarted with the counter
            // at 0.
            if(("".equals(save_get("saveGameTime"))&&!"".equals(save_get("saveXiuXiTime")))&&xiuxisave>=xiuxiTimes[_xiuxiIndex]){
                //游戏时间为空，休息时间到时间--结束休息，重新开始游戏计时
                time_clear("saveXiuXiTime");
                ADManager.HideZfcmXiuXi();
                addGameDate();
            }else if(("".equals(save_get("saveXiuXiTime"))&&!"".equals(save_get("saveGameTime")))&&this._currentGameTime>=gamsTimes[_gameIndex]){
                time_clear("saveGameTime");
                //游戏时间到时间--计时结束
                ADManager.HideZfcmJiSuan();
                ADManager.ShowZfcmXiuXi();   //开始休息时间
                 addXiuXiDate();
            }
            else if(("".equals(save_get("saveGameTime"))&&!"".equals(save_get("saveXiuXiTime")))&&xiuxisave<xiuxiTimes[_xiuxiIndex]){
                //休息开启和计算，休息时间还没到

                ADManager.ShowZfcmXiuXi();
                daojishi(xiuxisave);
            }
            else if(("".equals(save_get("saveXiuXiTime"))&&!"".equals(save_get("saveGameTime")))&&_currentGameTime<gamsTimes[_gameIndex]){
                _currentGameTime=_currentGameTime+1;
                save_set("_currentGameTime", String.valueOf(_currentGameTime));
                Log.i("Zfcm游戏时间", ":"+_currentGameTime);
            }
        }
    }

    /**
     * Formats the remaining rest time as mm:ss. For example, limit 900 with 135 elapsed leaves
     * 765, giving m=12, s=45 and "12:45". Limit 300 with 295 elapsed gives "00:05". Minutes of 10
     * or more print unpadded, so 1800 s remaining shows "30:00".
     */
    public void daojishi(int xiuxisaves) {

        int xiuxisave = xiuxiTimes[_xiuxiIndex]-xiuxisaves;
        int m = xiuxisave/60;
        int s = xiuxisave-(m*60);
        Log.i("Zfcm", m+"时间num"+s);
        String mstr = "00";
        String sstr = "00";
        if(m<10){
            mstr = "0"+m;
        }else if(m<1){
            mstr = "00";
        }else{
            mstr = String.valueOf(m);
        }
        if(s<10){
            sstr = "0"+s;
        }else if(s<1){
            sstr = "00";
        }else{
            sstr = String.valueOf(s);
        }
        Log.i("Zfcm", mstr+"时间str"+sstr);
        ADManager.TextZfcmXiuXi(mstr+":"+sstr);
    }

    /**
     * Same formatting as daojishi, but it reads the elapsed rest time itself, so it works without
     * a tick; an empty key counts as 0 elapsed and shows the full limit.
     */
    public void daojishi2() {

        int xiuxisaves = time_get("saveXiuXiTime");
        int xiuxisave = xiuxiTimes[_xiuxiIndex]-xiuxisaves;
        int m = xiuxisave/60;
        int s = xiuxisave-(m*60);
        Log.i("Zfcm", m+"时间num"+s);
        String mstr = "00";
        String sstr = "00";
        if(m<10){
            mstr = "0"+m;
        }else if(m<1){
            mstr = "00";
        }else{
            mstr = String.valueOf(m);
        }
        if(s<10){
            sstr = "0"+s;
        }else if(s<1){
            sstr = "00";
        }else{
            sstr = String.valueOf(s);
        }
        Log.i("Zfcm", mstr+"时间str"+sstr);
        ADManager.TextZfcmXiuXi(mstr+":"+sstr);
    }

    /**
     * On a first run it only saves the default index and leaves the knob at its layout position.
     * Otherwise it sets isXiuXiNum before each change_pos, because that flag picks the slider to
     * move, and it leaves the flag at 1 when gameIndex is saved. Clearing both timestamps at the
     * end makes change() idle until confirm calls success().
     */
    public void init()
    {
        //设定好位置
        if("".equals(save_get("xiuxiIndex"))){
            //第一次进游戏
            save_set("xiuxiIndex", String.valueOf(_xiuxiIndex));
        }else{
            //老游戏去取
            int ints = Integer.parseInt(save_get("xiuxiIndex"));
            this._xiuxiIndex  = ints;
            isXiuXiNum=2;
            change_pos(_xiuxis[ints],ints);
        }
        if("".equals(save_get("gameIndex"))){
            //第一次进游戏
            save_set("gameIndex", String.valueOf(_gameIndex));
        }else{
            //老游戏去取
            int ints2 = Integer.parseInt(save_get("gameIndex"));
            this._gameIndex  = ints2;
            isXiuXiNum=1;
            change_pos(_games[ints2],ints2);
        }
            time_clear("saveXiuXiTime");
            time_clear("saveGameTime");
    }
    /**
     * Loads the counter and both indices, then picks the phase. If both timers are empty, play
     * starts and the counter resets to 0, discarding the loaded value. If rest is under its limit,
     * the rest screen is shown; if rest has expired, it is cleared and play starts. If play is
     * already running, nothing changes.
     */
    void init_time(){
        if("".equals(save_get("_currentGameTime"))){
            //第一次进游戏
            _currentGameTime=0;
            save_set("_currentGameTime", String.valueOf(_currentGameTime));
        }else{
            //老游戏去取
            this._currentGameTime  = Integer.parseInt(save_get("_currentGameTime"));
        }
        if("".equals(save_get("xiuxiIndex"))){
            //第一次进游戏
            _xiuxiIndex=0;
        }else{
            this._xiuxiIndex  = Integer.parseInt(save_get("xiuxiIndex"));
        }
        if("".equals(save_get("gameIndex"))){
            //第一次进游戏
            _gameIndex=0;
        }else{
            this._gameIndex  = Integer.parseInt(save_get("gameIndex"));
        }
        if("".equals(save_get("saveXiuXiTime"))&&"".equals(save_get("saveGameTime"))){//都为空
            this.addGameDate();
        }else if(("".equals(save_get("saveGameTime"))&&!"".equals(save_get("saveXiuXiTime")))&&time_get("saveXiuXiTime")<xiuxiTimes[_xiuxiIndex])//休息不为空
        {
            ADManager.ShowZfcmXiuXi();
        }else if(("".equals(save_get("saveGameTime"))&&!"".equals(save_get("saveXiuXiTime")))&&time_get("saveXiuXiTime")>=xiuxiTimes[_xiuxiIndex])//休息不为空
        {
            time_clear("saveXiuXiTime");
            this.addGameDate();
        }
    }
    /**
     * Stores the current time in ms under saveXiuXiTime, starting the rest phase now.
     */
    private void addXiuXiDate(){

        time_set("saveXiuXiTime");
    }
    /**
     * The stored game timestamp is never read for elapsed time here. Its non-empty value only
     * marks the play phase, while the counter, reset here to 0, does the counting.
     */
    private void addGameDate(){

        time_set("saveGameTime");
        // 清空游戏时长
        _currentGameTime=0;
        save_set("_currentGameTime", String.valueOf(_currentGameTime));

    }
    /**
     * Runs from the click handler while change() runs on the Timer thread; synchronizing both on
     * this instance keeps the reset from interleaving with a tick. init_time then re-reads the
     * indices the sliders just saved.
     */
    private synchronized void success(){
        this.setJisuan(false);//计算页面隐藏
        addGameDate();
        init_time();//重新更新当前秒，和index
    }

    /**
     * 0 means no knob is grabbed; the value is set on ACTION_DOWN and by init.
     */
    public int isXiuXiNum=0;   // 1=game，2=xiuxi
    /**
     * Screen-space hit test comparing raw touch coordinates with the knob's on-screen corner. Half
     * the width serves as the radius on both axes, so the center is computed as if the knob were
     * square.
     */
    public boolean TouchClickRange_old1(ImageView pView, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int x=rawX;
        int y=rawY;
        Log.i("Zfcm","点击event"+String.valueOf(x)+"/"+String.valueOf(y));
        int location[] = new int[2];
        pView.getLocationOnScreen(location); //获取在整个屏幕内的绝对坐标
        int left = location[0];//获取绝对坐标X
        int top = location[1];//获取绝对坐标Y
        Log.i("Zfcm","点击pView"+String.valueOf(left)+"/"+String.valueOf(top));
        int right=(pView.getRight() - pView.getLeft())/2; // 图片宽度的一半，作为判定半径
        //点击点到图片中心的距离
        int disx=Math.abs(left+right-rawX);
        int disy=Math.abs(top+right-rawY);
        Log.i("Zfcm","点击dis"+String.valueOf(disx)+"/"+String.valueOf(disy));
        int disr=(int) Math.sqrt(Math.pow(disx, 2) +  Math.pow(disy, 2));
        Log.i("Zfcm","点击disr"+String.valueOf(disr)+"/"+String.valueOf(right));
        if(disr<=right){
            return true;
        }
        return false;
    }
    /**
     * Hit test in view coordinates. For example, a knob at (100,50) with width 40 has radius 20
     * and center (120,70); a touch at (130,80) gives dx=10, dy=10 and a truncated distance of 14,
     * which is within 20, so it hits.
     */
    public boolean TouchClickRange(ImageView pView, MotionEvent motionEvent) {
        int x = (int)  motionEvent.getX();
        int y = (int)  motionEvent.getY();
        int left = (int) pView.getX();
        int top = (int) pView.getY();
        int right=(pView.getRight() - pView.getLeft())/2; // 图片宽度的一半，作为判定半径
        //点击点到图片中心的距离
        int disx=Math.abs(left+right-x);
        int disy=Math.abs(top+right-y);
        int disr=(int) Math.sqrt(Math.pow(disx, 2) +  Math.pow(disy, 2));
        if(disr<=right){
            return true;
        }
        return false;
    }
    /**
     * Snaps to the last stop whose x minus 10 px is left of the finger, which assumes the stops
     * run left to right. With stops at 0,100,200,300,400 and the finger at 150, n=1; a finger left
     * of every stop gives 0.
     */
    public void Touch_Move(MotionEvent motionEvent){

        if(isXiuXiNum==1){
            int x = (int)  motionEvent.getX();
            int n = 0;
            for(int i=0;i<_games.length;i++){
                int xm = (int) _games[i].getX()-10;
                if(x> xm){
                    n = i;
                }
            }
            change_pos(_games[n],n);
            Log.i("Zfcm","游戏点"+n);
        }else if(isXiuXiNum==2){
            int x = (int)  motionEvent.getX();
            int n = 0;
            for(int i=0;i<_xiuxis.length;i++){
                int xm = (int) _xiuxis[i].getX()-10;
                if(x> xm){
                    n = i;
                }
            }
            change_pos(_xiuxis[n],n);
            Log.i("Zfcm","休息点"+n);
        }

    }
    /**
     * Copies the stop's translationX onto the knob and saves the index immediately, so a dragged
     * limit persists even without confirm. Any isXiuXiNum other than 1 or 2 does nothing.
     */
    public void change_pos(ImageView _img,int n){
        if(isXiuXiNum==1){
            this._gameIndex=n;
            save_set("gameIndex", String.valueOf(this._gameIndex));
            _game.setTranslationX(_img.getTranslationX());
            _gamePar.setProgress(Pars[this._gameIndex]);
        }else if(isXiuXiNum==2){
            this._xiuxiIndex=n;
            save_set("xiuxiIndex", String.valueOf(this._xiuxiIndex));
            _xiuxi.setTranslationX(_img.getTranslationX());
            _xiuxiPar.setProgress(Pars[this._xiuxiIndex]);
        }
    }
    /**
     * apply() updates memory at once and writes to disk later.
     */
    void save_set(String key,String val){
        // Every key lives in the same private preferences file, "data".
        SharedPreferences userSettings = _activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.putString(key, val);
        editor.apply();
    }
    String save_get(String key){
        SharedPreferences userSettings = _activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Missing keys read as "", the same value time_clear writes, so unset and stopped look
        // alike to callers.
        return userSettings.getString(key,"");
    }
    //记录/清空时间
    void time_set(String key){
        // Stores milliseconds since the epoch as a string.
        long mtime = System.currentTimeMillis();
        save_set(key, String.valueOf(mtime));
        Log.i("Zfcm", key+"时间"+mtime);
    }
    int time_get(String key){
        long settime = System.currentTimeMillis();
        // An empty key sets time to now, giving 0 elapsed. Example: stored 1,000,000 ms and now
        // 1,065,900 ms gives 65 s after truncation.
        long time =  "".equals(save_get(key))?settime:Long.parseLong(save_get(key));
        long c = (settime-time)/1000;
        Log.i("Zfcm", key+"时间已过"+c);
        return (int)c;
    }
    void time_clear(String key){
        // "" marks a timer as stopped, and the phase checks in change and init_time test for
        // exactly this value.
        save_set(key, "");
    }
    /**
     * n==0 shows the limits page; any other value shows the sharing page with its two buttons. The
     * four slider views are looked up again first.
     */
    void changePage(int n)
    {
        _xiuxiPar= view.findViewById(R.id.progressBar2);
        _gamePar= view.findViewById(R.id.progressBar1);
        _xiuxi= view.findViewById(R.id.imageView0);
        _game= view.findViewById(R.id.imageView1);
        if(n==0){
            _jiazhangBtn_.setVisibility(View.VISIBLE);
            _gongxiangBtn_.setVisibility(View.GONE);

            _gamePar.setVisibility(View.VISIBLE);
            _xiuxiPar.setVisibility(View.VISIBLE);
            _xiuxi.setVisibility(View.VISIBLE);
            _game.setVisibility(View.VISIBLE);
            _imageView_zhoumo.setVisibility(View.VISIBLE);
            _imageView_shiyongshichang.setVisibility(View.VISIBLE);
            _imageView_xiuxishichang.setVisibility(View.VISIBLE);
            _imageView_shiyongshichang1.setVisibility(View.VISIBLE);
            _imageView_xiuxishichang1.setVisibility(View.VISIBLE);

            _gongxiangBtn1.setVisibility(View.GONE);
            _gongxiangBtn2.setVisibility(View.GONE);
        }else{
            _jiazhangBtn_.setVisibility(View.GONE);
            _gongxiangBtn_.setVisibility(View.VISIBLE);
            _gamePar.setVisibility(View.GONE);
            _xiuxiPar.setVisibility(View.GONE);
            _xiuxi.setVisibility(View.GONE);
            _game.setVisibility(View.GONE);
            _imageView_zhoumo.setVisibility(View.GONE);
            _imageView_shiyongshichang.setVisibility(View.GONE);
            _imageView_xiuxishichang.setVisibility(View.GONE);
            _imageView_shiyongshichang1.setVisibility(View.GONE);
            _imageView_xiuxishichang1.setVisibility(View.GONE);

            _gongxiangBtn1.setVisibility(View.VISIBLE);
            _gongxiangBtn2.setVisibility(View.VISIBLE);
        }

    }
}
