/*
 * Forces the shared parse progress animator to its end. It reports progress 1.0 with the current
 * step to the callback, cancels the animator if it is still running, and marks it completed.
 */
package app.parse;

public final class ProgressCompleteRunnable implements Runnable {
    public ProgressCompleteRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParseProgressAnimator parseProgressAnimator = DownloaderSettings.progressAnimator;
        if (parseProgressAnimator != null) {
            parseProgressAnimator.getCallback().invoke(1.0f, parseProgressAnimator.getStep());
            if (parseProgressAnimator.getAnimator().isRunning()) {
                parseProgressAnimator.getAnimator().cancel();
            }
            parseProgressAnimator.setCompleted(true);
        }
    }
}
