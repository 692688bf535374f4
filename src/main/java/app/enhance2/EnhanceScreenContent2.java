/*
 * Composable content lambda that renders AdjustPanelKt.PreviewSection with two no-argument
 * callbacks, a boolean, and an int of changed flags stored at construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnhanceScreenContent2 implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int onTertiary;
    public final boolean onFinish;

    /**
     * The constructor order differs from the field order: the int comes first, then the two
     * Function0s, then the boolean.
     */
    public EnhanceScreenContent2(int tertiary, Function0 primary, Function0 secondary, boolean f) {
        this.onPrimary = primary;
        this.onSecondary = secondary;
        this.onFinish = f;
        this.onTertiary = tertiary;
    }

    @Override
    public final Object invoke(Object compose, Object intObj) {
        Composer composer = (Composer) compose;
        int intValue = ((Integer) intObj).intValue();
        // The stored flags are OR-ed with 1 before updateChangedFlags, so 4 becomes 5.
        // PreviewSection takes the flags and the composer first, ahead of the callbacks.
        AdjustPanelKt.PreviewSection(RecomposeScopeImplKt.updateChangedFlags(this.onTertiary | 1), composer, this.onPrimary, this.onSecondary, this.onFinish);
        return Unit.INSTANCE;
    }
}
