/*
 * Compose callback that renders AigcResultScreenKt.ResultToolbar with the modifier and three
 * callbacks captured at construction. The runtime calls invoke with the current Composer and a
 * changed-flags Integer, and the stored values are forwarded unchanged, so each call rebuilds the
 * toolbar with the same inputs.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionTripleComposable implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * Only the modifier and the three callbacks are stored; the changed constructor argument is
     * not kept.
     */
    public ActionTripleComposable(int changed, Modifier modifier, Function0 onFirst, Function0 onSecond, Function0 onThird) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.modifier = modifier;
    }

    public final Modifier modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument must be an Integer, but its value is not forwarded; the flags
        // passed on come from updateChangedFlags applied to a fixed mask.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        AigcResultScreenKt.ResultToolbar(
            RecomposeScopeImplKt.updateChangedFlags(433),
            composer,
            this.modifier,
            this.onFirst,
            this.onSecond,
            this.onThird
        );
        return Unit.INSTANCE;
    }
}
