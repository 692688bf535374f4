/*
 * Paints a two-part bar in a draw scope from a progress value read on each call, then lets a
 * captured drawer paint on top. A track segment runs from just past the progress up to 1, and the
 * progress segment runs from 0 to the value read.
 */
package app.compose;

import app.draw.DrawScope;

public final class ProgressDrawer implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final float fraction;

    public final kotlin.jvm.functions.Function0 action;

    public final long startTime;

    public final long endTime;

    public final kotlin.jvm.functions.Function1 drawer;

    public ProgressDrawer(int kind, float fraction, kotlin.jvm.functions.Function0 action, long startTime,
                          long endTime, kotlin.jvm.functions.Function1 drawer) {
        this.kind = kind;
        this.fraction = fraction;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
        this.drawer = drawer;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawScope scope = (DrawScope) p1;

        long size = scope.getSizePacked();
        float maxWidth = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));

        float startProgress = fraction;
        // A nonzero kind can widen the gap: when the low half of the size is not greater than the
        // high half, the low half in dp is added to fraction.
        if (kind != 0) {
            long packedSize = scope.getSizePacked();
            float width = Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL));

            long packedSize2 = scope.getSizePacked();
            float height = Float.intBitsToFloat((int) (packedSize2 >> 32));

            if (!(width > height)) {
                long packedSize3 = scope.getSizePacked();
                float totalWidth = Float.intBitsToFloat((int) (packedSize3 & 0xFFFFFFFFL));
                startProgress += scope.toDp(totalWidth);
            }
        }

        long packedSize4 = scope.getSizePacked();
        float totalWidth = Float.intBitsToFloat((int) (packedSize4 >> 32));
        float totalLength = scope.toDp(totalWidth);

        // The gap is fraction in dp over the high-half length in dp; for example, 4 over 100 dp
        // gives 0.04.
        float normalizedProgress = startProgress / totalLength;

        float remotePosition = ((Number) action.invoke()).floatValue();
        // The min keeps the gap no wider than the progress itself, so a progress of 0.01 yields an
        // end of 0.02.
        float calculatedEnd = remotePosition + Math.min(remotePosition, normalizedProgress);

        float fullAnimationEnd = 1.0F;

        // With a progress of 0.5 the track starts at 0.54 and is drawn; with 0.98 the sum 1.02
        // exceeds 1 and the track is skipped. A NaN sum also fails this test.
        if (calculatedEnd <= fullAnimationEnd) {
            ProgressPainting.drawSegment(scope, calculatedEnd, fullAnimationEnd, startTime, maxWidth, kind);
        }
        ProgressPainting.drawSegment(scope, 0.0F, remotePosition, endTime, maxWidth, kind);
        // Runs last so its output lies over both segments.
        drawer.invoke(scope);
        return kotlin.Unit.INSTANCE;
    }
}
