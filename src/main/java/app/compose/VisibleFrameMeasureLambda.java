/*
 * A layout callback that records the latest coordinates. It works out the larger stretch of height
 * that fits above or below them inside the window's visible frame, with a margin removed at each
 * edge, and stores that result in maxHeight.
 */
package app.compose;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.u1_2;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;


import size.SizeMath;

import kotlin.math.MathKt;

import kotlin.jvm.functions.Function1;

public final class VisibleFrameMeasureLambda implements Function1 {
    public final ComposeOwner owner;
    public final int margin;
    public final MutableState windowInsets;
    public final u1_2 visibleTop;
    public final u1_2 maxHeight;

    public VisibleFrameMeasureLambda(ComposeOwner owner, int margin, MutableState windowInsets, u1_2 visibleTop, u1_2 maxHeight) {
        this.owner = owner;
        this.margin = margin;
        this.windowInsets = windowInsets;
        this.visibleTop = visibleTop;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.LayoutCoordinates layoutCoordinatesInfo = (androidx.compose.ui.layout.LayoutCoordinates) obj;
        MutableState coordinatesState = this.windowInsets;
        coordinatesState.setValue(layoutCoordinatesInfo);
        // Passes the high 32 bits of the coordinates' a() value, as an int, to visibleTop.a.
        this.visibleTop.a((int) (layoutCoordinatesInfo.a() >> 32));
        View view = this.owner.view;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        // Read back from the state that was written at the start of this call.
        androidx.compose.ui.layout.LayoutCoordinates layoutCoordinatesInfo2 = (androidx.compose.ui.layout.LayoutCoordinates) coordinatesState.getValue();
        // Falls back to Rect.Zero when no coordinates are stored or t() is false.
        androidx.compose.ui.geometry.Rect menuState = layoutCoordinatesInfo2 != null && layoutCoordinatesInfo2.t() ? androidx.room.j0_2.a(layoutCoordinatesInfo2.C(0L), SizeMath.toSizeVector(layoutCoordinatesInfo2.a())) : androidx.compose.ui.geometry.Rect.Companion.getZero();
        int i = this.margin;
        int minTop = top + i;
        // These are the edges of the usable area after the margin is taken off both ends of the
        // visible frame.
        int maxBottom = bottom - i;
        // Larger of the spaces above and below the bounds inside the visible frame.
        int available = (menuState.getTop() > ((float) bottom) || menuState.getBottom() < ((float) top)) ? maxBottom - minTop : MathKt.roundToInt(Math.max(menuState.getTop() - minTop, maxBottom - menuState.getBottom()));
        // With a frame top of 0, a bottom of 2000 and a margin of 48, bounds from 500 to 600 give
        // max(452, 1352) = 1352. Bounds wholly outside the frame give 1904. A negative result is
        // stored as 0.
        this.maxHeight.a(Math.max(available, 0));
        return Unit.INSTANCE;
    }
}
