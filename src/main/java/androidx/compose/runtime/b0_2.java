/*
 * Calls d0_2.a again with the stored content and composable when invoked as a two-argument
 * composable, forwarding the composer and recomputed changed flags.
 */
package androidx.compose.runtime;

public final class b0_2 implements functions.Function2 {
    public final p2_2 b;
    public final functions.Function2 c;
    public final int d;

    public b0_2(p2_2 content,
                functions.Function2 composable,
                int changedFlags) {
        this.b = content;
        this.c = composable;
        this.d = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is only unboxed, and the value passed on is the stored flags
        // with bit 0 forced on.
        int digest = RecomposeScopeImplKt.updateChangedFlags(d | 1);
        d0_2.a(b, c, current, digest);
        return lang.Unit.INSTANCE;
    }
}
