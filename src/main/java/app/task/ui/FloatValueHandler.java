/*
 * Wraps a float callback: each new value is first handed to floatState through l and then
 * forwarded, still boxed, to onValueChange.
 */
package app.task.ui;

import androidx.compose.runtime.t1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FloatValueHandler implements Function1 {
    public final Function1 onValueChange;
    public final t1_2 floatState;

    public FloatValueHandler(Function1 function1, t1_2 floatState) {
        this.onValueChange = function1;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        Float f = (Float) obj;
        // Unboxing throws NullPointerException if null arrives instead of a Float.
        float floatValue = f;
        this.floatState.l(floatValue);
        this.onValueChange.invoke(f);
        return Unit.INSTANCE;
    }
}
