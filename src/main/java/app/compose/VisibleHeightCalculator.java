/*
 * Computes how much vertical room the window's visible frame leaves beside an anchored layout,
 * keeping offset pixels clear at the frame's top and bottom, and passes that height to
 * heightState.a. The anchor's screen bounds come from the coordinates held in layoutState.
 */
package app.compose;

import android.graphics.Rect;
import android.view.View;

import app.coordinates.Coordinates;
import kotlin.math.MathKt;
import app.sizes.Sizes;

public final class VisibleHeightCalculator implements kotlin.jvm.functions.Function0 {

    public final ViewHost host;

    public final int offset;

    public final androidx.compose.runtime.MutableState layoutState;

    public final androidx.compose.runtime.u1_2 heightState;

    public VisibleHeightCalculator(ViewHost host, int offset,
                                   androidx.compose.runtime.MutableState layoutState,
                                   androidx.compose.runtime.u1_2 heightState) {
        this.host = host;
        this.offset = offset;
        this.layoutState = layoutState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke() {
        View view = host.view;
        Rect displayFrame = new Rect();
        view.getWindowVisibleDisplayFrame(displayFrame);
        int top = displayFrame.top;
        int bottom = displayFrame.bottom;

        Coordinates coordinates = (Coordinates) layoutState.getValue();
        androidx.compose.ui.geometry.Rect boundsInScreen;
        // A null or detached layout falls back to Rect.Zero, so screen coordinates are never
        // queried on it.
        if (coordinates != null && coordinates.isAttached()) {
            long positionInScreen = coordinates.localToScreen(0L);
            long size = Sizes.toFloatSize(coordinates.getSize());
            boundsInScreen = androidx.room.j0_2.a(positionInScreen, size);
        } else {
            // With the zero rect, a frame from 0 to 2000 and offset 100, the anchor counts as
            // inside the frame, giving max(0 - 100, 1900 - 0) = 1900.
            boundsInScreen = androidx.compose.ui.geometry.Rect.Companion.getZero();
        }

        // For example, a frame from 0 to 2000 with offset 100 gives 100 and 1900; an anchor from
        // 500 to 600 then leaves 400 above and 1300 below, so 1300 is chosen.
        int desiredTop = top + offset;
        int desiredBottom = bottom - offset;

        float anchorTop = boundsInScreen.getTop();
        float anchorBottom = boundsInScreen.getBottom();

        // Anchor outside the visible frame: use the whole frame minus the offsets.
        int availableHeight = (anchorTop > bottom || anchorBottom < top)
                ? desiredBottom - desiredTop
                : MathKt.roundToInt(Math.max(anchorTop - desiredTop, desiredBottom - anchorBottom));

        // Large offsets can make the result negative: a 150 pixel frame with offset 100 and the
        // anchor outside gives -50, which becomes 0.
        int visibleHeight = Math.max(availableHeight, 0);
        heightState.a(visibleHeight);
        return kotlin.Unit.INSTANCE;
    }
}
