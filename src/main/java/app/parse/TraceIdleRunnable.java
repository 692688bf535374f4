/*
 * For kind 0, finishes the shared parse progress animation once and logs the parse-complete
 * message first. Other kinds do nothing.
 */
package app.parse;

import logging.AppLogger;

public final class TraceIdleRunnable implements Runnable {
    public final int kind;

    public TraceIdleRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ParseProgressAnimator parseProgressAnimator = DownloaderSettings.progressAnimator;
                // The completed and ready checks guard this block: after setReady(true), a second
                // run skips finishAnimation.
                if (parseProgressAnimator != null && !parseProgressAnimator.getCompleted() && !parseProgressAnimator.getReady()) {
                    AppLogger.instance.log(new ParseAdCompleteSupplier(0));
                    parseProgressAnimator.setReady(true);
                    parseProgressAnimator.finishAnimation();
                }
                break;
            default:
                break;
        }
    }
}
