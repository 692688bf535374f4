/*
 * Chooses between two sections by mode, using one stored modifier. A zero mode draws AiCreditsRow
 * from the member panel, and any other mode draws BatchDownloadSection. For example, mode 0 gives
 * AiCreditsRow, while 1 and -1 both give BatchDownloadSection.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.batchdownload.BatchDownloadScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModeDispatchLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;

    /**
     * The mode is the second int and the first is not stored, so passing them the wrong way round
     * would pick the branch from the wrong value.
     */
    public ModeDispatchLambda(int mask, int mode, Modifier modifier) {
        this.mode = mode;
        this.modifier = modifier;
    }

    /**
     * Any nonzero mode renders BatchDownloadSection with 7. Only mode 0 renders
     * AiCreditsRow, and that one gets 1.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int n = this.mode;
        Composer composer = (Composer) composerArg;
        if (n != 0) {
            BatchDownloadScreenKt.BatchDownloadSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return Unit.INSTANCE;
        } else {
            MemberPanelKt.AiCreditsRow(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
    }
}
