/*
 * Every invoke returns the same ArrayList that was passed in, so callers share one list and see
 * each other's changes; a null list comes back as null.
 */
package typecheck;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FixedListProvider implements Function0 {
    public final ArrayList list;

    public FixedListProvider(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
