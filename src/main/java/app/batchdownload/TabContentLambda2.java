/*
 * Replays HeaderBar with four captured no-argument actions, a flag, an index, an enabled switch
 * and a one-argument callback, in the order HeaderBar takes them.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda2 implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final boolean flag;
    public final Function0 third;
    public final Function0 fourth;
    public final int index;
    public final boolean enabled;
    public final Function1 callback;
    /**
     * The changed mask from the original call. invoke ORs it with 1 before updateChangedFlags, so
     * 0 becomes 1 and 16 becomes 17.
     */
    public final int mask;

    public TabContentLambda2(Function0 first, Function0 second, boolean flag, Function0 third, Function0 fourth, int index, boolean enabled, Function1 callback, int mask) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
        this.mask = mask;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument given to invoke is ignored; only the stored mask shapes the flags.
        BatchDownloadScreenKt.HeaderBar(first, second, flag, third, fourth, index, enabled, callback,(Composer) composer, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
        return Unit.INSTANCE;
    }
}
