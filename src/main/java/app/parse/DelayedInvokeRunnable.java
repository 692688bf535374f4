/*
 * Calls showNextTip on the held TipRotator, passing that same rotator's getIntervalMs() value.
 */
package app.parse;

public final class DelayedInvokeRunnable implements Runnable {
    public final TipRotator task;

    public DelayedInvokeRunnable(TipRotator tipRotator) {
        this.task = tipRotator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TipRotator tipRotator = this.task;
        tipRotator.showNextTip(tipRotator.getIntervalMs());
    }
}
