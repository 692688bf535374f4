/*
 * Runnable wrapper around AlreadyExistPopup.dismiss for places that take a Runnable. Each run
 * closes the same popup.
 */
package app.dialog;

public final class DismissRunnable implements Runnable {
    public final AlreadyExistPopup dialog;

    public DismissRunnable(AlreadyExistPopup alreadyExistPopup) {
        this.dialog = alreadyExistPopup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dialog.dismiss();
    }
}
