/*
 * When run, calls onTranscodeCanceled on the dispatcher's listener, which is read at run time.
 */
package transcode;

public final class TranscodeCanceledRunnable implements Runnable {
    public final TranscodeDispatcher dispatcher;

    public TranscodeCanceledRunnable(TranscodeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.listener.onTranscodeCanceled();
    }
}
