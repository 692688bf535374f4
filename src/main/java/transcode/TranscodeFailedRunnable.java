/*
 * When run, passes the captured exception to the dispatcher listener's onTranscodeFailed on
 * whichever thread runs it.
 */
package transcode;

public final class TranscodeFailedRunnable implements Runnable {
    public final Exception $error;
    public final TranscodeDispatcher dispatcher;

    public TranscodeFailedRunnable(TranscodeDispatcher dispatcher, Exception error) {
        this.dispatcher = dispatcher;
        this.$error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.listener.onTranscodeFailed(this.$error);
    }
}
