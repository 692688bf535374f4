/*
 * Draws an arc through ArcLayout.drawArc after sizing its thickness and gap against the float held
 * in the low 32 bits of k(). For right-to-left layouts, it applies the mirroring transform first.
 */
package app.compose;

import app.format.AppendUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RtlAwareDrawLambda implements Function1 {
    public final long offset;
    public final int kind;

    public RtlAwareDrawLambda(long j, int i) {
        this.offset = j;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        z1.e_2 drawScope = (z1.e_2) obj;
        float thickness = Math.min(drawScope.J1(ArcLayout.inset), Float.intBitsToFloat((int) (drawScope.k() & 4294967295L)));
        float gap = drawScope.J1(ArcDrawing.gapDp);
        float halfSpace = (Float.intBitsToFloat((int) (drawScope.k() & 4294967295L)) - thickness) / 2;
        // Caps the gap at half of the leftover space. With H of 40 and a thickness of 8, halfSpace
        // is 16, so a gap of 20 becomes 16. A NaN halfSpace also replaces the gap.
        if (!(halfSpace > gap)) {
            gap = halfSpace;
        }
        if (drawScope.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl) {
            long center = drawScope.B0();
            z1.a_2.b drawContext = drawScope.y0();
            long previousSize = drawContext.d();
            drawContext.a().r();
            try {
                // Mirror horizontally for right-to-left layouts.
                drawContext.a.e(-1.0f, 1.0f, center);
                ArcLayout.drawArc(drawScope, this.kind, this.offset, thickness, gap);
            } finally {
                // Restores the draw context with the value saved before the transform, even if
                // drawArc throws.
                AppendUtil.resetAndSeek(drawContext, previousSize);
            }
        } else {
            ArcLayout.drawArc(drawScope, this.kind, this.offset, thickness, gap);
        }
        return Unit.INSTANCE;
    }
}
