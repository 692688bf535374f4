/*
 * Runnable whose kind picks one of two actions. Kind 0 passes the captured string to
 * AigcBannerNotifier.trackTask. Any other kind calls decrementAndGet on request.g.d of the
 * captured CronetUrlRequest.
 */
package aigc.create;

import app.aigc.notify.AigcBannerNotifier;

import org.chromium.net.impl.CronetUrlRequest;

public final class CronetRequestDecrementTask implements Runnable {
    public final int kind;
    public final Object target;

    public CronetRequestDecrementTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AigcBannerNotifier.trackTask((String) this.target);
                return;
            default:
                CronetUrlRequest request = (CronetUrlRequest) this.target;
                // The value returned by decrementAndGet is discarded.
                request.g.d.decrementAndGet();
                return;
        }
    }
}
