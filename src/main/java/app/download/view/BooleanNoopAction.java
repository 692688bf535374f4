/*
 * Unboxes its Boolean argument and returns Unit without using the value. A null argument or a null
 * owner throws NullPointerException.
 */
package app.download.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoopAction implements Function1 {

    public final TaskGridViewHolder owner;

    public BooleanNoopAction(TaskGridViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object flag) {
        ((Boolean) flag).booleanValue();
        this.owner.getClass();
        return Unit.INSTANCE;
    }
}
