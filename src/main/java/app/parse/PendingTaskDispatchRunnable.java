/*
 * Asks the shared ParseProgressAnimator in DownloaderSettings to finish. The field is read only
 * when the runnable executes, so it acts on whichever animator is current at that moment.
 */
package app.parse;

public final class PendingTaskDispatchRunnable implements Runnable {
    public PendingTaskDispatchRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParseProgressAnimator parseProgressAnimator = DownloaderSettings.progressAnimator;
        // Does nothing when no parse animation runs.
        if (parseProgressAnimator != null) {
            parseProgressAnimator.requestFinish();
        }
    }
}
