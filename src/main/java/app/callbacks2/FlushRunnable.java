package app.callbacks2;

import com.inmobi.media.B5;

/**
 * Holds no state; each run calls the static B5.L().
 */
public final class FlushRunnable implements Runnable {
    @Override
    public void run() {
        B5.L();
    }
}
