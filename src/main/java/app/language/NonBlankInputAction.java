package app.language;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class NonBlankInputAction implements Function0 {
    public final MutableState state;
    public final Function1 onSubmit;

    public NonBlankInputAction(MutableState state, Function1 onSubmit) {
        this.onSubmit = onSubmit;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        State state0 = state;
        // onSubmit is called only when StringsKt.isBlank returns false for the current text. The state must
        // hold a String, or the cast throws.
        if (!StringsKt.isBlank((String)state0.getValue())) {
            String value = (String)state0.getValue();
            onSubmit.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
