/*
 * Tells whether the caller runs on the Android main thread by comparing it with the main Looper's
 * thread.
 */
package app.threading;

import android.os.Looper;

public final class ThreadUtils {
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
