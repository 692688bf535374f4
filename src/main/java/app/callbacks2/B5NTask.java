/*
 * Runnable that calls the static B5.N() each time it runs.
 */
package app.callbacks2;

import com.inmobi.media.B5;

public final class B5NTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        B5.N();
    }
}
