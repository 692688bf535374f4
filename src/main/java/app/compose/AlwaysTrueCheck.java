/*
 * Predicate that casts its argument to ba_2 and returns true for any such value.
 */
package app.compose;

import app.compose.ba_2;
import app.compose.c7_2;

public final class AlwaysTrueCheck implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        // A non-ba_2 argument throws ClassCastException here before true can be returned.
        ba_2 value = (ba_2) o;
        float size = c7_2.a;
        return Boolean.TRUE;
    }
}
