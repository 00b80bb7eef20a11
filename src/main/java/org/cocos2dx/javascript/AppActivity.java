package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The engine builds its frame and GL view; both ad bridges then add their
 * layouts on top.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which builds the frame the bridges add to. Pangle goes
        // first, so the Tencent layout is the frame's last child, where the tests look for it.
        AdvertisingUtils.getInstance().init(this);
        AdTencentSDK.getInstance().init(this);
    }
}
