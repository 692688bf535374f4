/*
 * Composable content lambda that renders AdjustPanelKt.AdjustScreen with a VideoEnhanceViewModel
 * and six callbacks captured at construction. invoke casts its first argument to the Composer and
 * passes changed flags built from 1, whatever Integer it receives.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnhanceOptionsContent implements Function2 {
    public final VideoEnhanceViewModel onPrimary;
    public final Function1 onSecondary;
    public final Function0 onTertiary;
    public final Function0 onFinish;
    public final Function0 enhanceOptions;
    public final Function1 onStart;
    public final Function1 onEffectSelect;

    /**
     * The parameter order is the view model, a Function1, three Function0s, then two Function1s,
     * and the fields keep that order.
     */
    public EnhanceOptionsContent(VideoEnhanceViewModel videoEnhanceViewModel, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function1 function13, int effectRetry) {
        this.onPrimary = videoEnhanceViewModel;
        this.onSecondary = function1;
        this.onTertiary = function0;
        this.onFinish = function02;
        this.enhanceOptions = function03;
        this.onStart = function12;
        this.onEffectSelect = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // AdjustScreen gets the values in constructor order. Swapping two callbacks of the same
        // type at the call site compiles but binds the wrong actions.
        AdjustPanelKt.AdjustScreen(this.onPrimary, this.onSecondary, this.onTertiary, this.onFinish, this.enhanceOptions, this.onStart, this.onEffectSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
