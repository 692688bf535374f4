package app.parse;

public final class PendingTaskDispatchRunnable implements Runnable {
    public PendingTaskDispatchRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParseProgressAnimator parseProgressAnimator = DownloadRecords.currentAnimator;
        // Does nothing when DownloadRecords has no current animator.
        if (parseProgressAnimator != null) {
            parseProgressAnimator.requestFinish();
        }
    }
}
