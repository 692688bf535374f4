/*
 * Callback that stores the low 32 bits of its m3.p_2 argument's a field, as an Integer, into
 * counterState.
 */
package welfare.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateUpdater implements Function1 {
    public final MutableState counterState;

    public IntStateUpdater(MutableState counterState) {
        this.counterState = counterState;
    }

    @Override
    public final Object invoke(Object value) {
        // Masking with 4294967295L keeps only the low 32 bits, so a value of (5L << 32) | 120
        // stores 120.
        Integer height = (int) (((m3.p_2) value).a & 4294967295L);
        this.counterState.setValue(height);
        return Unit.INSTANCE;
    }
}
