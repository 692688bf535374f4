/*
 * Draw callback that bounds drawing to a horizontal band around an indicator. It reads a packed
 * width and height from sizeProvider. It positions the indicator inside the scope width minus
 * start and end paddings using alignment, and widens it on both sides by J1(q7_2.a). It then
 * passes the band to drawContext.a.b before calling H0.
 */
package app.compose;

import app.compose.q7_2;

public final class IndicatorDrawScope implements kotlin.jvm.functions.Function1 {
    public final c1.n2_2 sizeProvider;
    public final androidx.compose.foundation.layout.PaddingValues paddings;
    public final androidx.compose.ui.Alignment.Horizontal alignment;

    public IndicatorDrawScope(c1.n2_2 sizeProvider, androidx.compose.foundation.layout.PaddingValues paddings, androidx.compose.ui.Alignment.Horizontal alignment) {
        this.sizeProvider = sizeProvider;
        this.paddings = paddings;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object o) {
        z1.c_2 drawScope = (z1.c_2) o;
        // Width and height are packed as two float bit patterns in one long.
        long sizePacked = ((w1.g_2) sizeProvider.get()).a;
        float width = Float.intBitsToFloat((int) (sizePacked >> 32));
        // A width of zero, a negative width and NaN all skip the band and go straight to H0.
        if (width > 0.0F) {
            float spacing = drawScope.J1(q7_2.a);
            androidx.compose.ui.unit.LayoutDirection direction = drawScope.getLayoutDirection();
            androidx.compose.foundation.layout.PaddingValues paddings = this.paddings;
            float startPadding = drawScope.J1(paddings.b(direction));
            float endPadding = drawScope.J1(paddings.c(drawScope.getLayoutDirection()));
            int roundedWidth = kotlin.math.MathKt.roundToInt(width);
            // Worked example: a scope width of 400 with paddings 16 and 16 gives availableWidth
            // 368.
            int availableWidth = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.k() >> 32)) - startPadding - endPadding);
            androidx.compose.ui.unit.LayoutDirection direction2 = drawScope.getLayoutDirection();
            // Continuing the example: a centered 100-wide indicator gets offset 134 from align,
            // and adding startPadding gives 150.
            float indicatorStart = alignment.align(roundedWidth, availableWidth, direction2) + startPadding;
            float widthHalf = width / 2;
            // The center is 150 + 50 = 200, so with spacing 8 the band spans 142 to 258.
            float center = indicatorStart + widthHalf;
            float rawLeft = center - widthHalf - spacing;
            // Clamped at 0 so the band never starts left of the scope.
            float indicatorLeft = rawLeft < 0.0F ? 0.0F : rawLeft;
            float rawRight = center + widthHalf + spacing;
            float endLimit = Float.intBitsToFloat((int) (drawScope.k() >> 32));
            // Clamped at the scope width so the band never passes the right edge.
            float indicatorRight = rawRight > endLimit ? endLimit : rawRight;
            float height = Float.intBitsToFloat((int) (sizePacked & 0xFFFFFFFFL));
            // The band is centered vertically on 0; for example, a height of 40 gives -20 to 20.
            float top = -height / 2;
            float bottom = height / 2;
            z1.a_2.b drawContext = drawScope.y0();
            // d() is captured before a().r() runs so that a0.s_2.b in the finally block can
            // receive it.
            long saved = drawContext.d();
            drawContext.a().r();
            // try/finally makes a0.s_2.b run after H0 even if H0 throws, so the changes made by
            // r() and b() are undone with the saved value.
            try {
                drawContext.a.b(indicatorLeft, top, indicatorRight, bottom, 0);
                drawScope.H0();
            } finally {
                a0.s_2.b(drawContext, saved);
            }

        } else {
            drawScope.H0();
        }

        return kotlin.Unit.INSTANCE;
    }
}
