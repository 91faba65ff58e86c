/*
 * Catches each AsyncTask the app starts in a list instead of running it, so tests can check the
 * screen while work waits, then run it in order.
 */
package net.welvitro.miupdater;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Holds the app's AsyncTasks until the test runs them, then lets the main looper deliver their results. */
public class BackgroundTasks {

    private final List<Runnable> held = new ArrayList<>();

    public static BackgroundTasks hold() {
        BackgroundTasks tasks = new BackgroundTasks();
        ShadowPausedAsyncTask.overrideExecutor(tasks.held::add);
        return tasks;
    }

    public boolean isEmpty() {
        return held.isEmpty();
    }

    public void run() {
        // Tasks queued by a running task are also drained before the looper idles.
        while (!held.isEmpty()) {
            held.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
