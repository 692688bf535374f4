package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.t2_2;

import androidx.compose.ui.d_2;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState;

import reward.RewardStatus;

import w40.a_2;

import w40.p_2;

/**
 * Compose callback that draws the reward section from the captured modifier, login-free state,
 * reward status and action.
 */
public final class LoginFreeScreenLambda implements p_2 {
    public final d_2 modifier;
    public final LoginFreeUIState state;
    public final RewardStatus reward;
    public final a_2 action;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument received here is not passed on, so every call gets the same fixed
        // value.
        WelfareRewardKt.rewardSection(this.modifier, this.state, this.reward, this.action, composer, t2_2.b(7));
        return d0_2.a;
    }

    public LoginFreeScreenLambda(d_2 modifier, LoginFreeUIState state, RewardStatus reward, a_2 action, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.reward = reward;
        this.action = action;
    }
}
