/*
 * Stateless Runnable whose run method only makes the static call Qk.d().
 */
package app.callbacks2;

import com.inmobi.media.Qk;

public final class MediaCleanupRunnable implements Runnable {
    @Override
    public void run() {
        Qk.d();
    }
}
