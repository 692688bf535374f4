/*
 * Passes the current integer in the sheet state to onApply when invoked.
 */
package app.enhance2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntStateAction implements Function0 {
    public final Function1 onApply;
    public final State sheetValue;

    public IntStateAction(MutableState sheetValue, Function1 onApply) {
        this.onApply = onApply;
        this.sheetValue = sheetValue;
    }

    @Override
    public final Object invoke() {
        // The value is read at call time, so the latest one is used; it must be a non-null Number,
        // e.g. 3L gives 3.
        Integer index = ((Number) sheetValue.getValue()).intValue();
        onApply.invoke(index);
        return Unit.INSTANCE;
    }
}
