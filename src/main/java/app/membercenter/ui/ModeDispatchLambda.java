package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import app.batchdownload.BatchDownloadScreenKt;

import h40.d0_2;

import w40.p_2;

/**
 * Chooses between two sections depending on mode.
 */
public final class ModeDispatchLambda implements p_2 {
    public final int mode;
    public final Modifier modifier;

    public ModeDispatchLambda(int mask, int mode, Modifier modifier) {
        this.mode = mode;
        this.modifier = modifier;
    }

    /**
     * Any nonzero mode renders BatchDownloadSection with 7. Only mode 0 renders
     * MemberPanelSection, and that one gets 1.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int n = this.mode;
        Composer composer = (Composer) composerArg;
        if (n != 0) {
            BatchDownloadScreenKt.BatchDownloadSection(this.modifier, composer, t2_2.b(7));
            return d0_2.a;
        } else {
            MemberPanelKt.MemberPanelSection(this.modifier, composer, t2_2.b(1));
            return d0_2.a;
        }
    }
}
