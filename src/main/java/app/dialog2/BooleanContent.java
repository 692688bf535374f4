package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import w40.Function2;

/**
 * Same call as ToggleContent: FhdParseFailedDialog with the captured flag and view model, flags
 * fixed at t2_2.b(1).
 */
public final class BooleanContent implements Function2<Composer, Integer, Unit> {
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
        int iUpdateChangedFlags = t2_2.b(1);
        FhdParseFailedDialogKt.FhdParseFailedDialog($showFhdParseFailedDialog, $isPremium, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
