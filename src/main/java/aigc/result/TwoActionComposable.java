/*
 * Compose callback that renders AigcResultScreenKt.ResultTopBar with two stored callbacks, passed
 * in constructor order and followed by the Composer and flags.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoActionComposable implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public TwoActionComposable(Function0 onPrimary, Function0 onSecondary, int changed) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a fixed mask given to updateChangedFlags, so after its Integer cast
        // the incoming changed value affects nothing.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        AigcResultScreenKt.ResultTopBar(
            this.onPrimary,
            this.onSecondary,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
