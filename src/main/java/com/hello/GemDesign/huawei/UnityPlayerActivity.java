/*
 * Hands each newly created activity to a new ADManager, whose static fields then point every
 * static call from the game at this activity and its fresh parts.
 */
package com.hello.GemDesign.huawei;

import android.app.Activity;
import android.os.Bundle;

import com.zenbevio.androidplugin.ADManager;

/**
 * The activity Android launches. It stands where the game's own player activity stands and hands
 * itself to the plug-in, which the game then drives through ADManager.
 */
public class UnityPlayerActivity extends Activity {
    public ADManager _ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ad = new ADManager();
        _ad.setActivity(this);
    }
}
