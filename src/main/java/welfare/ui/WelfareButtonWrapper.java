package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareButtonWrapper implements Function2 {
    public final d_2 modifier;

    public final String text;

    public final boolean isEnabled;

    public final Function0 onClick;

    public WelfareButtonWrapper(int buttonPadding, d_2 modifier, String text, Function0 onClick, boolean isEnabled) {
        this.modifier = modifier;
        this.text = text;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only type-checked; WelfareTaskCard always gets t2_2.b(7) plus the modifier,
        // text, click callback and enabled flag captured at construction.
        WelfareDialogsKt.WelfareTaskCard(t2_2.b(7), comp, this.modifier, this.text, onClick, this.isEnabled);
        return Unit.INSTANCE;
    }
}
