/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge (org.cocos2dx.lib). There is no script
 * runtime: it logs each script that it is given, under its own name, so a run shows what the
 * game's script received.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs; never evaluates script.
     */
    public static int evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
