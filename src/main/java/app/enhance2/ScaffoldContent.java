/*
 * Composable content lambda that renders AdjustPanelKt.AdjustLayout with a VideoEnhanceViewModel,
 * three no-argument callbacks and three one-argument callbacks captured at construction. The
 * changed flags are always built from 1.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final VideoEnhanceViewModel onPrimary;
    public final Function1 activity;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Function0 onFinish;
    public final Function1 enhanceOptions;
    public final Function1 onStart;

    /**
     * The parameter order is the view model, a Function1, three Function0s, then two Function1s,
     * and AdjustLayout receives them the same way.
     */
    public ScaffoldContent(VideoEnhanceViewModel videoEnhanceViewModel, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 state, Function1 function12, int a) {
        this.onPrimary = videoEnhanceViewModel;
        this.activity = function1;
        this.onSecondary = function0;
        this.onTertiary = function02;
        this.onFinish = function03;
        this.enhanceOptions = state;
        this.onStart = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Callbacks of the same type are told apart only by position, so a swap where this object
        // is built compiles but wires the wrong action.
        AdjustPanelKt.AdjustLayout(this.onPrimary, this.activity, this.onSecondary, this.onTertiary, this.onFinish, this.enhanceOptions, this.onStart, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
