/*
 * Replays an FhdParseFailedDialog call from a captured boolean and LoadingViewModel whenever it is
 * invoked with a Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Same call as ToggleContent: FhdParseFailedDialog with the captured flag and view model, flags
 * fixed at RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class BooleanContent implements Function2<Composer, Integer, Unit> {
    /**
     * Forwarded as the dialog's first argument; the view model held in $isPremium goes second.
     */
    public final boolean $showFhdParseFailedDialog;
    public final LoadingViewModel $isPremium;

    public BooleanContent(boolean z, LoadingViewModel loadingViewModel, int i) {
        this.$showFhdParseFailedDialog = z;
        this.$isPremium = loadingViewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is the same on every call, and the Integer argument has no effect on the
        // flags or the result.
        FhdParseFailedDialogKt.FhdParseFailedDialog($showFhdParseFailedDialog, $isPremium, composer2, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
