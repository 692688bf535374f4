/*
 * Composable content lambda that renders AdjustPanelKt.AdjustTopBar with an int, two no-argument
 * callbacks and a one-argument callback, always passing changed flags built from 1.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Function1 onFinish;

    /**
     * The first int is the value handed to AdjustTopBar as its first argument.
     * VideoEnhanceScreenContent calls AdjustTopBar directly with the same kinds of argument and
     * reads that int from collected state.
     */
    public ToolbarContent(int i, Function0 function0, Function0 function02, Function1 function1, int a) {
        this.onPrimary = i;
        this.onSecondary = function0;
        this.onTertiary = function02;
        this.onFinish = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AdjustPanelKt.AdjustTopBar(this.onPrimary, this.onSecondary, this.onTertiary, this.onFinish, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
