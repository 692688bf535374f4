/*
 * Draws one circle in a draw scope: its color comes from the captured colors object for the stored
 * filled flag, its radius is half of ControlRenderer.strokeWidth converted to pixels, and its
 * center is the packed offset given as the second argument.
 */
package app.compose;

import app.draw.DrawScope;
import app.geometry.Offset;

public final class OutlineDrawer implements kotlin.jvm.functions.Function2 {

    public final ControlColors shape;

    public final boolean filled;

    public OutlineDrawer(ControlColors shape, boolean filled) {
        this.shape = shape;
        this.filled = filled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DrawScope scope = (DrawScope) p1;
        Offset size = (Offset) p2;

        ControlRenderer defaults = ControlRenderer.INSTANCE;
        long brush = shape.colorFor(filled, true);
        float strokeWidth = ControlRenderer.strokeWidth;
        long center = size.packedValue;
        // For example, a stroke width that converts to 4 pixels gives a radius of 2.
        float radius = scope.toPx(strokeWidth) / 2.0F;
        DrawScope.drawCircleWithDefaults(scope, brush, radius, center, null, 120);
        return kotlin.Unit.INSTANCE;
    }
}
