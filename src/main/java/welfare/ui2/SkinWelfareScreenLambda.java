package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.t2_2;

import androidx.compose.ui.d_2;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState;

import w40.a_2;

import w40.p_2;

/**
 * Compose callback that draws the skin welfare section from the modifier, state and action
 * captured when it was built.
 */
public final class SkinWelfareScreenLambda implements p_2 {
    public final d_2 modifier;
    public final SkinWelfareUIState state;
    public final a_2 action;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument received here is not passed on; every call uses the same fixed
        // value.
        SkinWelfareContent.skinWelfareSection(this.modifier, this.state, this.action, composer, t2_2.b(7));
        return d0_2.a;
    }

    public SkinWelfareScreenLambda(d_2 modifier, SkinWelfareUIState state, a_2 action, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.action = action;
    }
}
