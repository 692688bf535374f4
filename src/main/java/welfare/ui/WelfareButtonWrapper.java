/*
 * Wrapper that calls WelfareDialogsKt.WelfareTaskCard again with the modifier, text, click
 * callback and enabled flag it captured, for use as a Function2 taking a Composer and a changed
 * value.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareButtonWrapper implements Function2 {
    public final Modifier modifier;

    public final String text;

    public final boolean isEnabled;

    public final Function0 onClick;

    /**
     * buttonPadding is not stored. WelfareTaskCard always receives updateChangedFlags(7) as its
     * first argument, never anything derived from this parameter.
     */
    public WelfareButtonWrapper(int buttonPadding, Modifier modifier, String text, Function0 onClick, boolean isEnabled) {
        this.modifier = modifier;
        this.text = text;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; WelfareTaskCard always gets RecomposeScopeImplKt.updateChangedFlags(7) plus the modifier,
        // text, click callback and enabled flag captured at construction.
        WelfareDialogsKt.WelfareTaskCard(RecomposeScopeImplKt.updateChangedFlags(7), comp, this.modifier, this.text, onClick, this.isEnabled);
        return Unit.INSTANCE;
    }
}
