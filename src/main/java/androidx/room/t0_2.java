package androidx.room;

import coroutines.CoroutineLauncher;

/**
 * Launches s0_2 in the owner's coroutine scope only when owner.c is positive and this call is the
 * one that flips flag o from false to true. The compareAndSet runs first, so the flag is set even
 * when the count is zero.
 */
public final class t0_2 implements Runnable {
    public final v0_2 b;

    public t0_2(v0_2 owner) {
        this.b = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        v0_2 owner = this.b;
        boolean launch = true;
        boolean hasCount = owner.c > 0;
        if (!owner.o.compareAndSet(false, true) || !hasCount) {
            launch = false;
        }
        if (launch) {
            CoroutineLauncher.launch(owner.l.getCoroutineScope(), owner.r, null, new s0_2(owner, null), 2);
        }
    }
}
