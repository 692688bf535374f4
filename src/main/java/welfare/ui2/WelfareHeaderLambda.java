package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.t2_2;

import androidx.compose.ui.d_2;

import h40.d0_2;

import w40.p_2;

/**
 * Compose callback that shows the loading indicator with the captured modifier and keeps no other
 * state.
 */
public final class WelfareHeaderLambda implements p_2 {
    public final d_2 modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        WelfareRewardKt.showLoadingIndicator(this.modifier, composer, t2_2.b(7));
        return d0_2.a;
    }

    public WelfareHeaderLambda(d_2 modifier, int changed) {
        this.modifier = modifier;
    }
}
