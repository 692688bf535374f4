/*
 * Captures a launcher, a request and an activity at construction, so that qa_2.a can later receive
 * all three on whatever thread runs this Runnable.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;

import com.inmobi.media.g1_2;
import com.inmobi.media.qa_2;
import com.inmobi.media.sa_2;

public final class DelayedLaunchRunnable implements Runnable {
    public final qa_2 launcher;
    public final g1_2 request;
    /**
     * Holds the Activity passed to the constructor, stored under the wider Context type.
     */
    public final Context activity;

    public DelayedLaunchRunnable(qa_2 launcher, sa_2 request, Activity activity) {
        this.launcher = launcher;
        this.request = request;
        this.activity = activity;
    }

    @Override 
    public void run() {
        qa_2.a(launcher, request, activity);
    }
}
