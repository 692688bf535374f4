/*
 * Draws two segments through ArcDrawing.drawArcSegment, one from the animated sweep and one from
 * the rest of 360, with a spacing value derived from startAngle. Both are drawn after
 * drawContext.a.d is applied with the sum of the offset and progress values.
 */
package app.compose;

import androidx.compose.runtime.State;

import animation.AnimationStates;

import app.format.AppendUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SweepArcDrawLambda implements Function1 {
    public final State sweep;
    public final int kind;
    public final float startAngle;
    public final float endAngle;
    public final State offset;
    public final State progress;
    public final long startTime;
    public final z1.i_2 style;
    public final long endTime;

    public SweepArcDrawLambda(AnimationStates.AnimatedFloat sweep, int kind, float startAngle, float endAngle, AnimationStates.AnimatedFloat offset, AnimationStates.AnimatedFloat progress, long startTime, z1.i_2 style, long endTime) {
        this.sweep = sweep;
        this.kind = kind;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.offset = offset;
        this.progress = progress;
        this.startTime = startTime;
        this.style = style;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object obj) {
        z1.e_2 drawScope = (z1.e_2) obj;
        // The sweep value multiplied by 360; for example, 0.25 gives 90.
        float floatValue = ((Number) this.sweep.getValue()).floatValue() * 360.0f;
        int i = this.kind;
        float f = this.startAngle;
        // For a nonzero kind, endAngle is added when the float in the low 32 bits of k() is not
        // greater than the float in the high 32 bits.
        if (i != 0 && !(Float.intBitsToFloat((int) (drawScope.k() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.k() >> 32)))) {
            f += this.endAngle;
        }
        // f is divided by pi times z() of the high-32-bit float, then scaled by 360. For example,
        // f of 10 with z() giving 100 yields about 11.46.
        float drawSize = (f / ((float) (drawScope.z(Float.intBitsToFloat((int) (drawScope.k() >> 32))) * 3.141592653589793d))) * 360.0f;
        float floatValue2 = ((Number) this.offset.getValue()).floatValue() + ((Number) this.progress.getValue()).floatValue();
        long center = drawScope.B0();
        z1.a_2.b drawContext = drawScope.y0();
        long previousSize = drawContext.d();
        drawContext.a().r();
        try {
            drawContext.a.d(floatValue2, center);
            // With g = min(sweep, drawSize), the first segment receives sweep + g and 360 - sweep
            // - 2g. A sweep of 90 and a drawSize of 11.46 give 101.46 and 247.08, whose sum of
            // 348.54 falls 11.46 short of 360.
            ArcDrawing.drawArcSegment(drawScope, Math.min(floatValue, drawSize) + floatValue, (360.0f - floatValue) - (Math.min(floatValue, drawSize) * 2), this.startTime, this.style);
            ArcDrawing.drawArcSegment(drawScope, 0.0f, floatValue, this.endTime, this.style);
            return Unit.INSTANCE;
        } finally {
            // Runs after the return value is computed, restoring the draw context saved before the
            // transform even if a segment draw throws.
            AppendUtil.resetAndSeek(drawContext, previousSize);
        }
    }
}
