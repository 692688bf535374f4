/*
 * Captures the arguments of one ComposeComponents.indicator call so that it can be repeated with a
 * new Composer. The stored floats, the two long values, the Shape held in brush and the composable
 * lambda are forwarded in capture order, followed by the Composer and the adjusted flags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndicatorRecomposeLambda implements Function2 {
    public final Indicator indicator;
    public final Modifier modifier;
    public final float strokeWidth;
    public final androidx.compose.ui.graphics.Shape brush;
    public final long startValue;
    public final long endValue;
    public final float cornerSize;
    public final float gap;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl state;
    /**
     * This is the only flags field kept; there is no separate default-parameter mask, so nothing
     * but these bits is adjusted before forwarding.
     */
    public final int changedBits;

    public IndicatorRecomposeLambda(Indicator indicator, Modifier modifier, float strokeWidth, androidx.compose.ui.graphics.Shape brush, long startValue, long endValue, float cornerSize, float gap, androidx.compose.runtime.internal.ComposableLambdaImpl state, int changedBits) {
        this.indicator = indicator;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.brush = brush;
        this.startValue = startValue;
        this.endValue = endValue;
        this.cornerSize = cornerSize;
        this.gap = gap;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set before passing through RecomposeScopeImplKt.updateChangedFlags; the other arguments go through
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The Integer second argument of invoke is type-checked just above and is not forwarded.
        ComposeComponents.indicator(indicator, modifier, strokeWidth, brush, startValue, endValue, cornerSize, gap, state, composer, changed);
        return Unit.INSTANCE;
    }
}
