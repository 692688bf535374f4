/*
 * Turns a one-argument click callback into a no-argument action. It passes along whatever
 * LanguageItem the MutableState holds at the moment of invoking, not the value it held at
 * construction.
 */
package app.language;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedLanguageAction implements Function0 {
    public final MutableState state;
    public final Function1 onClick;

    public SelectedLanguageAction(MutableState state, Function1 onClick) {
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state must hold a LanguageItem or null, otherwise the cast throws
        // ClassCastException.
        LanguageItem item = (LanguageItem)state.getValue();
        onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
