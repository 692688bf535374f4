package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import h40.d0_2;

import w40.p_2;

/**
 * Re-invokes ComposeComponents.indicator with every captured argument in the original order.
 */
public final class IndicatorRecomposeLambda implements p_2 {
    public final Indicator indicator;
    public final d_2 modifier;
    public final float strokeWidth;
    public final x1.k1_2 brush;
    public final long startValue;
    public final long endValue;
    public final float cornerSize;
    public final float gap;
    public final l1.f_2 state;
    public final int changedBits;

    public IndicatorRecomposeLambda(Indicator indicator, d_2 modifier, float strokeWidth, x1.k1_2 brush, long startValue, long endValue, float cornerSize, float gap, l1.f_2 state, int changedBits) {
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
        // The low bit is set before passing through t2_2.b; the other arguments go through
        // unchanged.
        int changed = t2_2.b(this.changedBits | 1);
        ComposeComponents.indicator(indicator, modifier, strokeWidth, brush, startValue, endValue, cornerSize, gap, state, composer, changed);
        return d0_2.a;
    }
}
