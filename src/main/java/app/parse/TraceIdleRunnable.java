package app.parse;

import android.os.Looper;

import app.enhance2.BarsKt;

import logging.AppLogger;

import internal.J.N;

import org.chromium.base.TraceEvent;

public final class TraceIdleRunnable implements Runnable {
    public final int kind;

    public TraceIdleRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ParseProgressAnimator parseProgressAnimator = DownloadRecords.currentAnimator;
                // Skips when there is no animator or it is already completed or ready. ready is
                // set before finishAnimation, so a repeat run skips this branch.
                if (parseProgressAnimator != null && !parseProgressAnimator.completed && !parseProgressAnimator.ready) {
                    AppLogger.instance.log(new ParseAdCompleteSupplier(0));
                    parseProgressAnimator.ready = true;
                    parseProgressAnimator.finishAnimation();
                }
                break;
            default:
                new BarsKt();
                boolean tracing = N.MnfJQqTB();
                TraceEvent.d_2 idleHandler = TraceEvent.d_2.b;
                // Keeps TraceEvent.d_2.b in step with tracing: it is created and added when
                // tracing is on and none exists, and removed and cleared when tracing is off. This
                // needs a thread with a Looper.
                if (idleHandler == null && tracing) {
                    TraceEvent.d_2.b = new TraceEvent.d_2();
                    Looper.myQueue().addIdleHandler(TraceEvent.d_2.b);
                    break;
                } else if (idleHandler != null && !tracing) {
                    Looper.myQueue().removeIdleHandler(TraceEvent.d_2.b);
                    TraceEvent.d_2.b = null;
                    break;
                }
                break;
        }
    }
}
