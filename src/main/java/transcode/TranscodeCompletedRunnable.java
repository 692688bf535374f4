/*
 * When run, passes the code fixed at construction to the dispatcher listener's
 * onTranscodeCompleted.
 */
package transcode;

public final class TranscodeCompletedRunnable implements Runnable {
    public final int $code;
    public final TranscodeDispatcher dispatcher;

    public TranscodeCompletedRunnable(TranscodeDispatcher dispatcher, int code) {
        this.dispatcher = dispatcher;
        this.$code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.listener.onTranscodeCompleted(this.$code);
    }
}
