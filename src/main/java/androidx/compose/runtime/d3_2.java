/*
 * Acts as a two-argument callback whose behaviour is chosen by the kind value. Kind 0 takes a set
 * of changed objects and a snapshot and queues the objects into the bridge's invalidation set
 * under its lock. If the bridge then hands back a continuation, kind 0 resumes it after the lock
 * is released. Kinds 1 and 2 each call one composable with a fixed changed-flags value.
 */
package androidx.compose.runtime;

import java.util.Set;

public final class d3_2 implements functions.Function2 {
    public final int b;
    public final Object c;

    // The first argument is not used.
    public d3_2(int ignored, int kind, Object value) {
        this.b = kind;
        this.c = value;
    }

    /**
     * Uses kind 0, the change-notification branch.
     */
    public d3_2(b3_2 jsBridge) {
        this.b = 0;
        this.c = jsBridge;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (b) {
            case 0: {
                b3_2 jsBridge = (b3_2) c;
                Set changedScopes = (Set) o1;
                snapshots.Composer composer = (snapshots.Composer) o2;
                continuations.CancellableContinuation<lang.Unit> cont;
                synchronized (jsBridge.c) {
                    // Changes are recorded only when the bridge state is Idle or later in its enum
                    // order, and otherwise no continuation is resumed.
                    if (((b3_2.d_2) jsBridge.u.getValue()).compareTo(b3_2.d_2.Idle) >= 0) {
                        androidx.collection.MutableScatterSet<Object> snapshotInvalidations = jsBridge.h;
                        // A wrapped scatter set is walked through its storage arrays directly
                        // instead of through the Set iterator.
                        if (changedScopes instanceof vectors.ScatterSetWrapper) {
                            collection.ScatterSetStorage storage = ((vectors.ScatterSetWrapper) changedScopes).storage;
                            Object[] e = storage.elements;
                            long[] n = storage.metadata;
                            int limit = n.length - 2;
                            if (limit >= 0) {
                                int i = 0;
                                // Walk every metadata group; a byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long v = n[i];
                                    // The decimal literal equals 0x8080808080808080L, so the group
                                    // is skipped when none of its bytes marks an occupied slot.
                                    if ((~v << 7 & v & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(i - limit) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((0xffL & v) < 128L) {
                                                Object element = e[(i << 3) + slot];
                                                // State objects are kept only when isValidFor(1) is
                                                // true, and any other object is always added.
                                                if (!(element instanceof snapshots.StateObject)
                                                        || ((snapshots.StateObject) element).isValidFor(1)) {
                                                    snapshotInvalidations.add(element);
                                                }
                                            }
                                            v >>= 8;
                                        }
                                        if (count != 8) break;
                                    }
                                    if (i == limit) break;
                                    i++;
                                }
                            }
                        } else {
                            // Applies the same filter as the fast path, through the ordinary
                            // iterator.
                            for (Object scope : changedScopes) {
                                boolean invalid = (scope instanceof snapshots.StateObject)
                                        && !((snapshots.StateObject) scope).isValidFor(1);
                                if (!invalid) snapshotInvalidations.add(scope);
                            }
                        }
                        // y is called while the lock is still held, and its continuation is
                        // resumed only after the lock is released.
                        cont = jsBridge.y();
                    } else {
                        cont = null;
                    }
                }
                if (cont != null) {
                    lang.Unit unit = lang.Unit.INSTANCE;
                    ((continuations.CancellableContinuationImpl) cont).resumeWith(unit);
                }
                return lang.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) c;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // The getClass call on o2 only fails on a null changed value, and the flags passed
                // on are fixed at 49 run through updateChangedFlags.
                home.ads.ValbeFenHomeItemKt.ValbeFenHomeItem(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return lang.Unit.INSTANCE;
            }
            default: {
                functions.Function0 onClick = (functions.Function0) c;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Same pattern, with fixed flags of 7.
                app.download.ui2.EmptyHomeContentKt.ViewMoreTutorialsButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return lang.Unit.INSTANCE;
            }
        }
    }
}
