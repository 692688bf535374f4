/*
 * Wraps one WelfareRewardKt.rewardSection call as a Function2 over a Composer and an Integer. The
 * modifier, login-free state, reward status and action are fixed at construction. invoke casts its
 * first argument to Composer and forwards all four fields with it.
 */
package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState;

import reward.RewardStatus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class LoginFreeScreenLambda implements Function2 {
    public final Modifier modifier;
    public final LoginFreeUIState state;
    public final RewardStatus reward;
    public final Function0 action;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed bits are the constant 7 through updateChangedFlags, not a value derived from
        // invoke's Integer.
        WelfareRewardKt.rewardSection(this.modifier, this.state, this.reward, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public LoginFreeScreenLambda(Modifier modifier, LoginFreeUIState state, RewardStatus reward, Function0 action, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.reward = reward;
        this.action = action;
    }
}
