/*
 * One-argument callback that ignores its argument, whatever it is, and returns Unit.
 */
package purchase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class EmptyListConsumer implements Function1 {
    @Override
    public final Object invoke(Object list) {
        return Unit.INSTANCE;
    }
}
