/*
 * Stateless Runnable whose run method only makes the static call A3.a().
 */
package app.callbacks2;

import com.inmobi.media.A3;

public final class ManagerInitRunnable implements Runnable {
    @Override
    public void run() {
        A3.a();
    }
}
