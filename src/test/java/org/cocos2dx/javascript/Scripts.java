package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the app as the host does, and reads what the game's script received from the engine's log. */
final class Scripts {
    private static final Pattern MSG_ID = Pattern.compile("\"msg_id\":\"(\\w+)\"");
    private static AppActivity sActivity;

    /** A new AppActivity, with both bridges' singletons made anew as in a fresh process. */
    static AppActivity start() throws Exception {
        // mInstance is private, so it is cleared through reflection. Without this, the bridge
        // would keep the previous test's activity.
        Field instance = AdvertisingUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdTencentSDK.adTencentSDK = null;
        sActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return sActivity;
    }

    /** Runs the main looper for that long, as the device's time passes. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The msg_id of each event the script received, once the GL thread has run all queued before. */
    static List<String> received() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The GL thread runs tasks in order, so once this latch counts down, every event queued
        // earlier has reached the log.
        sActivity.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            Matcher matcher = MSG_ID.matcher(item.msg);
            // A log line without msg_id is kept whole, so the list still shows it.
            events.add(matcher.find() ? matcher.group(1) : item.msg);
        }
        return events;
    }

    /** Waits, in real time, until the last event received is msgId (sent late from a Timer thread). */
    static List<String> await(String msgId) throws InterruptedException {
        List<String> events = received();
        // This tries at most 50 times 100 ms, about 5 s. A miss still returns the last list, and
        // the caller's assert fails on it.
        for (int i = 0; i < 50 && (events.isEmpty() || !events.get(events.size() - 1).equals(msgId)); i++) {
            Thread.sleep(100);
            events = received();
        }
        return events;
    }

    /** Clicks the control (dislike, skip, close) on the ad view in the container. */
    static void clickControl(ViewGroup container) {
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
    }

    /** How many times the bridges logged that message. */
    static int logged(String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only exact matches are counted, across the logs of every tag.
            count += msg.equals(item.msg) ? 1 : 0;
        }
        return count;
    }
}
