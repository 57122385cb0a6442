// Stand-in for Unity's player (the game is the host, not rebuilt here): a message to the game is
// only logged under the tag "UnityPlayer", as "object.method(argument)".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + arg + ")");
    }
}
