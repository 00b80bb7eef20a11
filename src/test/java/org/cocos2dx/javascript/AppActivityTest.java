/*
 * Checks what starting AppActivity alone leaves behind. That covers which ad containers each
 * bridge's layout starts visible or hidden, that each bridge keeps its own view feed container,
 * the GL surface's requested format, and that the ad SDK was initialized. It also checks that an
 * event sent off the main thread reaches the script as one JSON call.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;

import com.ywx.fkddm.yyh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startInflatesEveryContainerHidingTheOnesTheCodeHides() throws Exception {
        AppActivity activity = Scripts.start();

        int[] shown = {R.id.banner_container, R.id.splash_container, R.id.size_layout,
                R.id.bannerContainer, R.id.splashContainer, R.id.skip_view};
        for (int id : shown) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        int[] hidden = {R.id.DrawFeed_container, R.id.intersitialContainer, R.id.DrawFeedContainer};
        for (int id : hidden) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // Both bridges' view feed layouts hold ViewDrawFeed_container: each keeps its own, hidden.
        ViewGroup frame = activity.mFrameLayout;
        View pangleViewFeed = frame.getChildAt(1).findViewById(R.id.ViewDrawFeed_container);
        View tencentViewFeed = frame.getChildAt(frame.getChildCount() - 1).findViewById(R.id.ViewDrawFeed_container);
        assertNotSame(pangleViewFeed, tencentViewFeed);
        assertEquals(View.GONE, pangleViewFeed.getVisibility());
        assertEquals(View.GONE, tencentViewFeed.getVisibility());

        assertEquals(PixelFormat.TRANSLUCENT,
                shadowOf(activity.getGLSurfaceView()).getFakeSurfaceHolder().getRequestedFormat());
        // TTAdSdk.getAdManager returns null here until TTAdSdk.init runs, so a non-null manager
        // proves onCreate started the SDK.
        assertNotNull(TTAdManagerHolder.get());
    }

    @Test
    public void eventFromATimerThreadReachesTheScriptAsOneJsonObject() throws Exception {
        Scripts.start();
        // The event is sent from a Timer thread 10 ms later, so sendEventToCocos must queue it
        // onto the GL thread itself; await polls in real time until PING arrives.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                GameUtils.sendEventToCocos(Collections.<String, Object>singletonMap("msg_id", "PING"));
            }
        }, 10);

        Scripts.await("PING");
        // The first log line under the bridge's tag is the whole script: the map becomes one JSON
        // object inside the onEventFromJava call.
        assertEquals("GameUtils.onEventFromJava({\"msg_id\":\"PING\"})",
                ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
    }
}
