/*
 * Runs one frame of recomposition work for the bridge when given a frame time in nanoseconds. If
 * the bridge reports frame work, it first advances the bridge's frame clock and sends pending
 * snapshot apply notifications. It then repeatedly drains queued scopes through b3_2.t and
 * deferred items through E until neither list has work. The results are applied inside a fresh
 * snapshot: changed scopes get q, pending values get m, and every invalidated entry gets j. Any
 * failure is reported through F and handed to g3_2.i together with all working collections, and
 * the frame ends early.
 */
package androidx.compose.runtime;

import android.os.Trace;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import androidx.collection.MutableScatterSet;
import collection.ScatterSetStorage;
import snapshots.Composer;
import snapshots.ComposerImpl;
import snapshots.GlobalSnapshotManager;
import snapshots.PlainComposer;
import snapshots.SnapshotComposerImpl;
import vectors.MutableVector;

public final class f3_2 implements functions.Function1 {
    public final b3_2 b;
    public final MutableScatterSet c;
    public final MutableScatterSet d;
    public final List e;
    public final List f;
    public final MutableScatterSet g;
    public final List h;
    public final MutableScatterSet i;
    public final Set j;

    /**
     * The collections are kept by reference as scratch space, so invoke clears and refills the
     * caller's own instances.
     */
    public f3_2(b3_2 jsBridge, MutableScatterSet abandoned, MutableScatterSet recomposed,
                List scopes, List deferred, MutableScatterSet pendingValues,
                List changed, MutableScatterSet invalidated, Set watchedKeys) {
        this.b = jsBridge;
        this.c = abandoned;
        this.d = recomposed;
        this.e = scopes;
        this.f = deferred;
        this.g = pendingValues;
        this.h = changed;
        this.i = invalidated;
        this.j = watchedKeys;
    }

    @Override
    public final Object invoke(Object frameTime) {
        b3_2 jsBridge = this.b;
        MutableScatterSet abandoned = this.c;
        MutableScatterSet recomposed = this.d;
        List scopes = this.e;
        List deferred = this.f;
        MutableScatterSet pendingValues = this.g;
        List changed = this.h;
        MutableScatterSet invalidated = this.i;
        Set watchedKeys = this.j;
        // Unboxes the frame time, so a null argument would throw here.
        long nanos = (Long) frameTime;
        boolean hasFrameWork;
        synchronized (jsBridge.c) {
            // z is read under the bridge lock, but the frame work below runs outside it.
            hasFrameWork = jsBridge.z();
        }
        if (hasFrameWork) {
            Trace.beginSection("Recomposer:animation");
            try {
                // The pending-change check comes after b(nanos), so any state it changes is
                // included in the notifications sent below.
                jsBridge.b.b(nanos);
                boolean didApply;
                synchronized (GlobalSnapshotManager.lock) {
                    ScatterSetStorage ss = GlobalSnapshotManager.pendingState.pendingChanges;
                    // Notifications are sent only when the pending change storage exists and is
                    // non-empty, and the send happens outside the global lock.
                    didApply = ss != null && ss.isNotEmpty();
                }
                if (didApply) {
                    GlobalSnapshotManager.sendApplyNotifications();
                }
            } finally {
                Trace.endSection();
            }
        }

        Trace.beginSection("Recomposer:recompose");
        try {
            b3_2.u(jsBridge);
            synchronized (jsBridge.c) {
                // Copying and clearing share one hold of the bridge lock, so the queue is emptied
                // of exactly the scopes just copied.
                MutableVector pendingScopes = jsBridge.i;
                Object[] content = pendingScopes.content;
                int count = pendingScopes.size;
                for (int i = 0; i < count; i++) {
                    scopes.add((l0_2) content[i]);
                }
                jsBridge.i.clear();
            }
            abandoned.clear();
            recomposed.clear();
            // Loops until a pass leaves no scopes to recompose and no deferred items.
            while (!scopes.isEmpty() || !deferred.isEmpty()) {
                try {
                    int slot = scopes.size();
                    for (int i = 0; i < slot; i++) {
                        l0_2 scope = (l0_2) scopes.get(i);
                        // Every processed scope goes into recomposed whether or not t returns one,
                        // and a non-null result is kept in changed for the apply phase.
                        l0_2 successScope = b3_2.t(jsBridge, scope, abandoned);
                        if (successScope != null) {
                            changed.add(successScope);
                        }
                        recomposed.add(scope);
                    }
                } catch (Throwable error) {
                    // On failure the error is reported, g3_2.i receives every working collection,
                    // and the frame ends, while the finally still empties scopes.
                    try {
                        jsBridge.F(error, null);
                        g3_2.i(jsBridge, scopes, deferred, changed, pendingValues, invalidated, abandoned, recomposed);
                        return lang.Unit.INSTANCE;
                    } finally {
                        scopes.clear();
                    }
                }

                scopes.clear();
                // New work is gathered only if a scope was abandoned during the pass or more
                // scopes were queued meanwhile.
                if (abandoned.isNotEmpty() || jsBridge.i.size != 0) {
                    synchronized (jsBridge.c) {
                        List<l0_2> pending = jsBridge.B();
                        int it = pending.size();
                        for (int i = 0; i < it; i++) {
                            l0_2 recordReused = pending.get(i);
                            // Scopes returned by B are retried only if they were not recomposed
                            // this frame and h accepts the watched keys.
                            if (!recomposed.contains(recordReused) && recordReused.h(watchedKeys)) {
                                scopes.add(recordReused);
                            }
                        }

                        // Move every queued scope not yet handled into scopes and compact the rest.
                        MutableVector pendingScopes = jsBridge.i;
                        int slot = pendingScopes.size;
                        int skipped = 0;
                        // For example, with a queue of [A, B, C] where only B is already
                        // recomposed, A and C move to scopes (skipped ends at 2) and B shifts to
                        // index 0, so the queue becomes [B].
                        for (int i = 0; i < slot; i++) {
                            l0_2 scope = (l0_2) pendingScopes.content[i];
                            if (!recomposed.contains(scope) && !scopes.contains(scope)) {
                                scopes.add(scope);
                                ++skipped;
                            } else if (skipped > 0) {
                                Object[] res = pendingScopes.content;
                                res[i - skipped] = res[i];
                            }
                        }

                        Object[] content = pendingScopes.content;
                        int remaining = slot - skipped;
                        // Nulls the vacated tail so the vector holds no stale references beyond
                        // its new size.
                        Arrays.fill(content, remaining, slot, null);
                        pendingScopes.size = remaining;
                    }
                }

                // Deferred items are processed only after a pass leaves scopes empty.
                if (scopes.isEmpty()) {
                    try {
                        g3_2.j(deferred, jsBridge);
                        while (!deferred.isEmpty()) {
                            // Each E result is inserted into pendingValues, and j is called again
                            // before the list is rechecked, repeating until deferred is empty.
                            Iterable<l0_2> registered = (Iterable) jsBridge.E(deferred, abandoned);
                            for (Object element : registered) {
                                pendingValues.insert(element);
                            }
                            g3_2.j(deferred, jsBridge);
                        }
                    } catch (Throwable error) {
                        jsBridge.F(error, null);
                        g3_2.i(jsBridge, scopes, deferred, changed, pendingValues, invalidated, abandoned, recomposed);
                        return lang.Unit.INSTANCE;
                    }
                }
            }

            Composer snapshot = GlobalSnapshotManager.currentSnapshot();
            Composer composer;
            // When the current snapshot is a ComposerImpl it is wrapped in a SnapshotComposerImpl,
            // and anything else is wrapped in a PlainComposer.
            if (snapshot instanceof ComposerImpl) {
                composer = new SnapshotComposerImpl((ComposerImpl) snapshot, null, null, true, false);
            } else {
                composer = new PlainComposer(snapshot, null, true, false);
            }

            try {
                // The entered snapshot is restored in the inner finally and the composer is
                // disposed in the outer one, so restore always comes before dispose.
                Composer composer1 = composer.beginSnapshot();
                try {
                    if (!changed.isEmpty()) {
                        // Counts the frames in which at least one scope was changed.
                        jsBridge.a += 1L;

                        try {
                            // All changed scopes are added to invalidated before any q call, so
                            // they are already there if a q call throws.
                            int count = changed.size();
                            for (int i = 0; i < count; i++) {
                                invalidated.add((l0_2) changed.get(i));
                            }

                            int slot = changed.size();
                            for (int i = 0; i < slot; i++) {
                                ((l0_2) changed.get(i)).q();
                            }
                        } catch (Throwable error) {
                            jsBridge.F(error, null);
                            g3_2.i(jsBridge, scopes, deferred, changed, pendingValues, invalidated, abandoned, recomposed);
                            return lang.Unit.INSTANCE;
                        } finally {
                            // changed is emptied on success and on failure alike.
                            changed.clear();
                        }
                    }

                    if (pendingValues.isNotEmpty()) {
                        try {
                            // Pending values are added to invalidated first, so j also runs on
                            // each element after m.
                            invalidated.addAll(pendingValues);
                            // Walks the groups of pendingValues with the same occupied-slot test
                            // and 7-slot last group as above, calling m on each element.
                            Object[] elements = pendingValues.elements;
                            long[] metadata = pendingValues.metadata;
                            int last = metadata.length - 2;
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int cou = 8 - (~(group - last) >>> 31);
                                        for (int i = 0; i < cou; i++) {
                                            if ((slots & 0xffL) < 128L) {
                                                ((l0_2) elements[(group << 3) + i]).m();
                                            }
                                            slots >>= 8;
                                        }
                                        if (cou != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                jsBridge.F(error, null);
                                g3_2.i(jsBridge, scopes, deferred, changed, pendingValues, invalidated, abandoned, recomposed);
                                return lang.Unit.INSTANCE;
                            } finally {
                                // pendingValues is cleared on the error path here and on the
                                // normal path below.
                                pendingValues.clear();
                            }
                        }

                        pendingValues.clear();
                    }

                    if (invalidated.isNotEmpty()) {
                        try {
                            // j runs on every invalidated entry, including the changed scopes and
                            // pending values added above.
                            Object[] elements = invalidated.elements;
                            long[] metadata = invalidated.metadata;
                            int last = metadata.length - 2;
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int cou = 8 - (~(group - last) >>> 31);
                                        for (int i = 0; i < cou; i++) {
                                            if ((slots & 0xffL) < 128L) {
                                                ((l0_2) elements[(group << 3) + i]).j();
                                            }
                                            slots >>= 8;
                                        }
                                        if (cou != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } catch (Throwable error) {
                            jsBridge.F(error, null);
                            g3_2.i(jsBridge, scopes, deferred, changed, pendingValues, invalidated, abandoned, recomposed);
                            return lang.Unit.INSTANCE;
                        } finally {
                            // invalidated is emptied even if a j call throws.
                            invalidated.clear();
                        }
                    }
                } finally {
                    Composer.restoreSnapshot(composer1);
                }
            } finally {
                composer.dispose();
            }

            synchronized (jsBridge.c) {
                // Unlike in the change callback, the continuation returned by y is discarded here.
                jsBridge.y();
            }
            // Changes are applied to the current global snapshot only after the frame composer is
            // disposed.
            GlobalSnapshotManager.currentSnapshot().applyChanges();
            recomposed.clear();
            abandoned.clear();
            // The error paths return before reaching these resets.
            jsBridge.q = null;
            return lang.Unit.INSTANCE;
        } finally {
            // Closes the recompose trace section on every exit, including the early error returns.
            Trace.endSection();
        }
    }
}
