/*
 * Stateless Runnable whose run method only makes the static call Sh.c().
 */
package app.callbacks2;

import com.inmobi.media.Sh;

public final class CacheClearRunnable implements Runnable {
    @Override
    public void run() {
        Sh.c();
    }
}
