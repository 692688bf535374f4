/*
 * Sets a boolean flag to true, chosen by kind. Kind 0 sets the loading state flow of a
 * LanguageViewModel, and any other kind sets the value of a MutableState.
 */
package app.language;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetTrueAction implements Function0 {
    public final Object target;
    public final int kind;

    public SetTrueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableStateFlow flow = ((LanguageViewModel)target).getLoadingState();
                Boolean value = Boolean.TRUE;
                flow.getClass();
                flow.setValue(value);
                return Unit.INSTANCE;
            default:
                ((MutableState)target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
