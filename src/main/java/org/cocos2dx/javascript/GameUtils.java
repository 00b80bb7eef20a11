package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.util.Map;

public class GameUtils {

    /**
     * Hands the event to the game's script as one JSON object. The script runs on the engine's GL
     * thread, so the call is queued there from whatever thread sends it.
     */
    public static void sendEventToCocos(Map<String, Object> map) {
        // The map becomes the call's argument as JSON text. For example, {msg_id=PING} gives
        // GameUtils.onEventFromJava({"msg_id":"PING"}).
        final String script = "GameUtils.onEventFromJava(" + new JSONObject(map) + ")";
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the GL thread however late it is queued, so the script never runs
                // on the sender's thread.
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
