package app.floating;

import kotlinx.coroutines.flow.MutableStateFlow;

import yads.wl2;

/**
 * Runs one of two resets chosen by kind. Kind 0 casts target to FloatingDragHandler; other kinds
 * cast it to wl2.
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
                MutableStateFlow mutableStateFlow = floatingDragHandler.viewModel.visibilityFlow;
                Boolean bool = Boolean.FALSE;
                // Throws NullPointerException here if the flow is missing, before any state
                // changes.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                // The view stays on screen, dimmed to 60% opacity, instead of being removed.
                floatingDragHandler.bubbleView.getView().setAlpha(0.6f);
                // Clearing the reference marks that no hide is pending, so a later schedule starts
                // from scratch.
                floatingDragHandler.hideRunnable = null;
                return;
            default:
                wl2.c((wl2) this.target);
                return;
        }
    }
}
