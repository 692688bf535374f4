/*
 * Decides whether a value can be saved by asking the holder's registry, which is read on each
 * invoke; with no registry set, every value is accepted.
 */
package app.restore;

import kotlin.jvm.functions.Function1;

public final class OptionalPredicateCheck implements Function1 {
    public final KeyedStateHolder state;

    public OptionalPredicateCheck(KeyedStateHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        SaveableRegistry registry = this.state.registry;
        if (registry != null) {
            return registry.canSave(obj);
        }
        return true;
    }
}
