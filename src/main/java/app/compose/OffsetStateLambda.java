package app.compose;

import androidx.compose.runtime.w1_2;

import h40.d0_2;

import w40.p_2;

/**
 * Stores a new packed offset, computed from the two m3.n_2 arguments, on every call.
 */
public final class OffsetStateLambda implements p_2 {
    public final w1_2 offsetState;

    public OffsetStateLambda(w1_2 offsetState) {
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long offset = OffsetMath.computeOffset((m3.n_2) obj, (m3.n_2) obj2);
        // A new wrapper is created on every call, even if the offset is unchanged.
        x1.o1_2 packedOffset = new x1.o1_2(offset);
        this.offsetState.setValue(packedOffset);
        return d0_2.a;
    }
}
