/*
 * Runs a task chosen by kind. Kind 0 calls the handler's scheduleHide and then installs a fresh
 * drag listener on the bubble view, and any other kind invokes target as a Function0.
 */
package app.floating;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OverlayTouchTask implements Function0 {
    public final int kind;
    public final Object target;

    public OverlayTouchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FloatingDragHandler floatingDragHandler = (FloatingDragHandler) this.target;
                floatingDragHandler.scheduleHide();
                // setOnTouchListener replaces any listener the bubble view already had with a new
                // one bound to this handler.
                floatingDragHandler.getBubbleView().getView().setOnTouchListener(floatingDragHandler.new DragTouchListener());
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
