/*
 * One-argument callback that writes the Boolean it receives into a MutableState, so composables
 * that read that state recompose.
 */
package enhance.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Unboxing throws a NullPointerException for a null argument before the state is written.
        value.booleanValue();
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
