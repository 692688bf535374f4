/*
 * Holds a boolean and a LoadingViewModel, and composes FhdParseFailedDialog with them on each
 * invoke.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws FhdParseFailedDialog with $checked and the view model, the same call shape as
 * BooleanContent, with flags fixed at RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ToggleContent implements Function2<Composer, Integer, Unit> {
    /**
     * Sent as the dialog's first argument; BooleanContent stores the same kind of value under
     * another name.
     */
    public final boolean $checked;
    public final LoadingViewModel $isPremium;

    public ToggleContent(boolean z, LoadingViewModel loadingViewModel, int changedParam) {
        this.$checked = z;
        this.$isPremium = loadingViewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The final 0 is a constant and is not derived from the Integer argument.
        FhdParseFailedDialogKt.FhdParseFailedDialog($checked, $isPremium, composer2, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
