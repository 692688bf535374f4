package app.parse;

public final class ProgressCompleteRunnable implements Runnable {
    public ProgressCompleteRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParseProgressAnimator parseProgressAnimator = DownloadRecords.currentAnimator;
        if (parseProgressAnimator != null) {
            // Reports 1.0 first, then stops a running animator and sets completed.
            // TraceIdleRunnable's kind 0 checks completed before finishing.
            parseProgressAnimator.callback.invoke(1.0f, parseProgressAnimator.step);
            if (parseProgressAnimator.animator.isRunning()) {
                parseProgressAnimator.animator.cancel();
            }
            parseProgressAnimator.completed = true;
        }
    }
}
