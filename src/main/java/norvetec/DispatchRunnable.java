/*
 * Defers one static call until run. Kind 0 passes an InMobiBanner target and a Function0 argument
 * to InMobiBanner.a, and any other kind passes the pair to jm_2.a.
 */
package norvetec;

import com.inmobi.ads.InMobiBanner;

import kotlin.jvm.functions.Function0;

import yads.jm_2;
import yads.l4_2;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int t, Object model, Object intent) {
        this.kind = t;
        this.target = model;
        this.argument = intent;
    }

    @Override
    public final void run() {
        // Both branches cast target and argument, so a mismatch between kind and the stored
        // objects fails with ClassCastException only at run time, not at construction.
        switch (this.kind) {
            case 0: {
                InMobiBanner.a((InMobiBanner)this.target, (Function0)this.argument);
                return;
            }
            default: {
                jm_2.a((jm_2)this.target, (l4_2)this.argument);
                return;
            }
        }
    }
}
