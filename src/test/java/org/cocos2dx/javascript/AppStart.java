/*
 * Each token of the call list names a class in org.cocos2dx.javascript, a method and
 * comma-separated arguments. Every public method with that name and argument count is invoked
 * statically, with int parameters parsed from the text. The printout walks the frame layout's tree
 * and names each ViewGroup that has an id.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The start: launches AppActivity, then makes the calls that the game's script would make, as
 * -Dcalls="Bridge.method:arg,arg ...", through reflection as the engine's bridge does, letting the
 * main looper run 5 s between calls. Then it prints every ad container.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends the bridges' log lines to standard output as they happen.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] target = call.split(":", 2);
            // The -1 limit keeps empty strings, so 'X.m:a,' gives two arguments, 'a' and an empty
            // one, and 'X.m:' gives one empty argument.
            String[] args = target.length > 1 ? target[1].split(",", -1) : new String[0];
            String[] name = target[0].split("\\.");
            System.out.println("> " + call);
            // Every matching overload is invoked, not only the first.
            for (Method method : Class.forName("org.cocos2dx.javascript." + name[0]).getMethods()) {
                if (method.getName().equals(name[1]) && method.getParameterCount() == args.length) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        values[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(args[i]) : args[i];
                    }
                    method.invoke(null, values);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Waits in real time, not looper time, so work queued on other threads can finish before
        // the printout.
        Thread.sleep(1000);
        print(activity.mFrameLayout);
    }

    private static void print(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // Groups without an id print nothing, but their children are still walked; a printed line
        // reads like 'banner_container: visible, 1 children'.
        if (group.getId() != View.NO_ID) {
            System.out.println(group.getResources().getResourceEntryName(group.getId()) + ": "
                    + (group.getVisibility() == View.VISIBLE ? "visible" : "hidden") + ", " + group.getChildCount() + " children");
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            print(group.getChildAt(i));
        }
    }
}
