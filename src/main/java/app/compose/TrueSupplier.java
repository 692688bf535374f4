/*
 * Supplier that reads o4_2.a_5 and returns true on every call.
 */
package app.compose;

import app.compose.o4_2;

public final class TrueSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        n2.m_2 alignmentLine = o4_2.a_5;
        return Boolean.TRUE;
    }
}
