/*
 * Sets the drag listener's consumed flag before performing the long click on the view, so the flag
 * is already true while any long-click handler runs.
 */
package app.floating;

import android.view.View;

public final class LongClickRunnable implements Runnable {
    public final FloatingDragHandler.DragTouchListener state;
    public final View view;

    public LongClickRunnable(FloatingDragHandler.DragTouchListener dragTouchListener, View view) {
        this.state = dragTouchListener;
        this.view = view;
    }

    @Override
    public final void run() {
        FloatingDragHandler.DragTouchListener dragTouchListener = this.state;
        dragTouchListener.setConsumed(true);
        this.view.performLongClick();
    }
}
