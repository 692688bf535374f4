/*
 * Composable content lambda that renders DownloadGuideDialog with a stored action and enabled flag
 * each time the composer invokes it. It makes the same call as FlagOrModifierLambda's variant 0.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 action;

    /**
     * Only action and enabled are kept, and the flags argument has no bearing on the 49 that
     * invoke passes to updateChangedFlags.
     */
    public ToggleContentLambda(int flags, Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * DownloadGuideDialog takes the RecomposeScopeImplKt.updateChangedFlags(49) value and the composer first, then the action and
     * the enabled flag.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideDialogKt.DownloadGuideDialog(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.action, this.enabled);
        return Unit.INSTANCE;
    }
}
