/*
 * Kind 0 stores the argument, cast to Coordinates, into a captured mutable state; any other kind
 * passes a captured set and the argument to Kh.a and returns what it returns.
 */
package app.compose;

import com.inmobi.media.Kh;

import java.util.Set;

import app.coordinates.Coordinates;

public final class StateSetter implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final Object state;

    public StateSetter(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Object state = this.state;
        switch (kind) {
            case 0:
                ((androidx.compose.runtime.MutableState) state).setValue((Coordinates) p1);
                return kotlin.Unit.INSTANCE;
            default:
                return Kh.a((Set) state, (com.inmobi.media.q4_2) p1);
        }
    }
}
