/*
 * For kind 0, sets a FloatingDragHandler's expanded flow to false, lowers its bubble view's alpha
 * to 0.6 and clears the handler's hide runnable, in that order.
 */
package app.floating;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs the reset chosen by kind. Kind 0 casts target to FloatingDragHandler; nothing builds other
 * kinds (a Yandex ads reset).
 */
public final class ViewResetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewResetRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FloatingDragHandler floatingDragHandler = (FloatingDragHandler) this.target;
                MutableStateFlow mutableStateFlow = floatingDragHandler.getViewModel().getExpanded();
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                // An alpha of 0.6 leaves the view partly transparent rather than hidden.
                floatingDragHandler.getBubbleView().getView().setAlpha(0.6f);
                floatingDragHandler.setHideRunnable(null);
                return;
            default:
                // Any other kind fails when run; for example, kind 1 throws with the message kind
                // 1.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
