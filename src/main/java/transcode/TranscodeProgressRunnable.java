/*
 * Carries one progress value and, when run, passes it to the dispatcher listener's
 * onTranscodeProgress; ProgressSeekCallback posts a new instance for each update.
 */
package transcode;

public final class TranscodeProgressRunnable implements Runnable {
    public final double $progress;
    public final TranscodeDispatcher dispatcher;

    public TranscodeProgressRunnable(TranscodeDispatcher dispatcher, double progress) {
        this.dispatcher = dispatcher;
        this.$progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.listener.onTranscodeProgress(this.$progress);
    }
}
