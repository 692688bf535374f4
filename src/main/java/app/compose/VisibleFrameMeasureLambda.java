package app.compose;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.u1_2;
import androidx.compose.runtime.w1_2;

import h40.d0_2;

import menu.MenuState;

import size.SizeMath;

import util.MathUtils;

import w40.l_2;

/**
 * Records the coordinates and top, then stores the largest usable height inside the visible window
 * frame, less the margin.
 */
public final class VisibleFrameMeasureLambda implements l_2 {
    public final ComposeOwner owner;
    public final int margin;
    public final w1_2 windowInsets;
    public final u1_2 visibleTop;
    public final u1_2 maxHeight;

    public VisibleFrameMeasureLambda(ComposeOwner owner, int margin, w1_2 windowInsets, u1_2 visibleTop, u1_2 maxHeight) {
        this.owner = owner;
        this.margin = margin;
        this.windowInsets = windowInsets;
        this.visibleTop = visibleTop;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        n2.t_2 layoutCoordinatesInfo = (n2.t_2) obj;
        w1_2 coordinatesState = this.windowInsets;
        coordinatesState.setValue(layoutCoordinatesInfo);
        // The top is the integer in the high 32 bits of a().
        this.visibleTop.a((int) (layoutCoordinatesInfo.a() >> 32));
        View view = this.owner.view;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        n2.t_2 layoutCoordinatesInfo2 = (n2.t_2) coordinatesState.getValue();
        // Falls back to MenuState.EMPTY when no coordinates are stored or t() is false.
        MenuState menuState = layoutCoordinatesInfo2 != null && layoutCoordinatesInfo2.t() ? androidx.room.j0_2.a(layoutCoordinatesInfo2.C(0L), SizeMath.toSizeVector(layoutCoordinatesInfo2.a())) : MenuState.EMPTY;
        int i = this.margin;
        int minTop = top + i;
        int maxBottom = bottom - i;
        // Larger of the spaces above and below the bounds inside the visible frame.
        int available = (menuState.top > ((float) bottom) || menuState.bottom < ((float) top)) ? maxBottom - minTop : MathUtils.roundToInt(Math.max(menuState.top - minTop, maxBottom - menuState.bottom));
        // Negative space, e.g. a margin larger than half the frame, is stored as 0.
        this.maxHeight.a(Math.max(available, 0));
        return d0_2.a;
    }
}
