/*
 * Composable callback with two modes, chosen by the constructor that built it. Kind 0 calls
 * CreditsPurchaseScreen with a CreditsPurchaseViewModel and three callbacks. Kind 1 calls
 * WelfareRewardKt.rewardSection with a Modifier, a login-free UI state, a reward status and one
 * callback. The three untyped slots hold different types in each mode and are cast back in invoke,
 * so each slot must be filled by the matching constructor.
 */
package app.credits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import reward.RewardStatus;

import welfare.ui2.WelfareRewardKt;

public final class CreditsScreenLambda implements Function2 {
    public final int kind;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Function0 callback;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this.kind) {
            case 0: {
                CreditsPurchaseViewModel creditsPurchaseViewModel = (CreditsPurchaseViewModel)this.slot1;
                Function0 function0 = (Function0)this.slot2;
                Function0 function02 = (Function0)this.slot3;
                composer = (Composer)object;
                ((Number)object2).intValue();
                int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CreditsPurchaseScreenKt.CreditsPurchaseScreen(creditsPurchaseViewModel, this.callback, function0, function02, composer, n2);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.Modifier d_22 = (androidx.compose.ui.Modifier)this.slot1;
                LoginFreeUIState loginFreeUIState = (LoginFreeUIState)this.slot2;
                RewardStatus rewardStatus = (RewardStatus)this.slot3;
                composer = (Composer)object;
                ((Number)object2).intValue();
                // Unlike the kind-0 branch, which derives its flags from 1, this branch passes 7
                // to updateChangedFlags.
                int n3 = RecomposeScopeImplKt.updateChangedFlags(7);
                WelfareRewardKt.rewardSection(d_22, loginFreeUIState, rewardStatus, this.callback, composer, n3);
                return Unit.INSTANCE;
            }
        }
    }

    public CreditsScreenLambda(androidx.compose.ui.Modifier d_22, LoginFreeUIState loginFreeUIState, RewardStatus rewardStatus, Function0 function0, int n2) {
        // Both constructors set kind themselves, so it is only ever 0 or 1, and this value reaches
        // the default branch in invoke.
        this.kind = 1;
        this.slot1 = d_22;
        this.slot2 = loginFreeUIState;
        this.slot3 = rewardStatus;
        this.callback = function0;
    }

    public CreditsScreenLambda(CreditsPurchaseViewModel creditsPurchaseViewModel, Function0 function0, Function0 function02, Function0 function03, int n2) {
        this.kind = 0;
        this.slot1 = creditsPurchaseViewModel;
        // The first callback is stored in callback, which invoke passes as CreditsPurchaseScreen's
        // second argument ahead of slot2 and slot3, so the constructor's order is kept.
        this.callback = function0;
        this.slot2 = function02;
        this.slot3 = function03;
    }
}
