/*
 * Records every value passed to it into the held set, first marking state objects as read with
 * flag 4.
 */
package androidx.compose.runtime;

public final class i4_2 implements functions.Function1 {
    public final androidx.collection.MutableScatterSet b;

    public i4_2(androidx.collection.MutableScatterSet set) {
        this.b = set;
    }

    @Override
    public final Object invoke(Object it) {
        if (it instanceof snapshots.StateObject) {
            ((snapshots.StateObject) it).markRead(4);
        }
        // Values that are not state objects are added without any marking.
        b.add(it);
        return lang.Unit.INSTANCE;
    }
}
