/*
 * Calls onChange with the opposite of the captured boolean and returns Unit, so a value of true
 * sends false. The captured value is final, so every call sends the same value.
 */
package app.fendaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedValueInvoker implements Function0 {

    public final Function1 onChange;
    public final boolean value;

    public NegatedValueInvoker(Function1 onChange, boolean value) {
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Boolean negated = !this.value;
        this.onChange.invoke(negated);
        return Unit.INSTANCE;
    }
}
