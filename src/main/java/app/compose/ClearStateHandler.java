package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import x2.c0_2;

public final class ClearStateHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        c0_2 receiver = (c0_2) o;
        // Sets x2.v_2.v with Unit as its value and returns that same Unit.
        x2.b0_2 key = x2.v_2.v;
        Unit unit = Unit.INSTANCE;
        receiver.c(key, unit);
        return unit;
    }
}
