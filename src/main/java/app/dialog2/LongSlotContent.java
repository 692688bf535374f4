/*
 * Holds a long duration and a no-argument callback, and composes
 * AdFreeCountdownBanner.CountdownBanner with them on each invoke.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Passes the captured duration and content to CountdownBanner; flags are always RecomposeScopeImplKt.updateChangedFlags(1), and the
 * incoming Integer is only unboxed.
 */
public final class LongSlotContent implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $content;
    /**
     * Passed first to CountdownBanner, ahead of the callback, the composer and the flags.
     */
    public final long $durationMillis;

    public LongSlotContent(long j, Function0 function0, int index) {
        this.$durationMillis = j;
        this.$content = function0;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AdFreeCountdownBanner.INSTANCE.CountdownBanner(this.$durationMillis, this.$content, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
