/*
 * Each call writes the integer 0 into the semantics receiver it is given through
 * SemanticsWriters.setIntProperty and returns Unit.
 */
package app.compose;

import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsWriters;

public final class ScrollToStartInvoker implements kotlin.jvm.functions.Function1 {

    public ScrollToStartInvoker() {}

    @Override
    public final Object invoke(Object p1) {
        SemanticsWriters.setIntProperty((SemanticsReceiver) p1, 0);
        return kotlin.Unit.INSTANCE;
    }
}
