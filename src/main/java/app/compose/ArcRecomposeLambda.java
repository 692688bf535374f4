/*
 * Captures every argument of one ArcDrawing.arc call so that the call can be repeated. Invoking it
 * with a Composer draws again, using the stored values and adjusted changed flags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ArcRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final long startValue;
    public final float strokeWidth;
    public final long duration;
    public final int cap;
    public final float gap;
    /**
     * These are the flags from the original call. invoke ORs in the low bit before passing them
     * on, while defaultBits goes through untouched.
     */
    public final int changedBits;
    public final int defaultBits;

    public ArcRecomposeLambda(Modifier modifier, long startValue, float strokeWidth, long duration, int cap, float gap, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.startValue = startValue;
        this.strokeWidth = strokeWidth;
        this.duration = duration;
        this.cap = cap;
        this.gap = gap;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before passing through RecomposeScopeImplKt.updateChangedFlags, e.g. changedBits 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The Integer second argument is only type-checked and is never forwarded; the captured
        // values reach ArcDrawing.arc in the order they were stored.
        ArcDrawing.arc(modifier, startValue, strokeWidth, duration, cap, gap, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
