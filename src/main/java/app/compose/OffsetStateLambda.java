/*
 * Combines its two m3.n_2 arguments with OffsetMath.computeOffset. It stores the resulting long,
 * wrapped in a new x1.o1_2, as the value of the shared MutableState.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OffsetStateLambda implements Function2 {
    public final MutableState offsetState;

    public OffsetStateLambda(MutableState offsetState) {
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long offset = OffsetMath.computeOffset((m3.n_2) obj, (m3.n_2) obj2);
        x1.o1_2 packedOffset = new x1.o1_2(offset);
        this.offsetState.setValue(packedOffset);
        return Unit.INSTANCE;
    }
}
