/*
 * Composable body with two forms, chosen by the constructor used. The Function0 form (mode 0)
 * draws the login button from ParseFailedVipDialogKt with that action. The EnhanceInterceptDialog2
 * form (mode 1) draws the enhance intercept content with a listener remembered in the composer.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import enhance.dialog.EnhanceInterceptDialog2;
import enhance.dialog.EnhanceInterceptDialogKt;
import enhance.dialog.EnhanceInterceptListener;
import reward.RewardStatusHelper;

public final class SwitchableComposeLambdaC implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object target;

    /**
     * The int argument is discarded and the mode is fixed at 0.
     */
    public SwitchableComposeLambdaC(int i, kotlin.jvm.functions.Function0 target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ParseFailedVipDialogKt.LoginInstagramButton(action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                EnhanceInterceptDialog2 dialog = (EnhanceInterceptDialog2) this.target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // With changed = 2 this passes false and 0, the only case where the composer may
                // skip; any value whose low two bits are not 2 passes true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Premium status, purchase helper and state flow are read from the dialog on
                    // every executed pass and handed to EnhanceInterceptContent with flags 0.
                    boolean premium = dialog.activity.isPremiumUser();
                    RewardStatusHelper purchaseHelper = dialog.purchaseHelper;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = dialog.stateFlow;
                    boolean dialogChanged = composer.changedInstance(dialog);
                    Object rememberedValue = composer.rememberedValue();
                    // The listener is rebuilt when composer.changedInstance(dialog) reports a change or the slot
                    // holds the marker. A new dialog instance therefore gets a listener bound to
                    // it.
                    if (dialogChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new EnhanceInterceptListener(dialog);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    EnhanceInterceptDialogKt.EnhanceInterceptContent(premium, purchaseHelper, stateFlow, (kotlin.jvm.functions.Function1) rememberedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor fixes mode 1 for an EnhanceInterceptDialog2 target.
     */
    public SwitchableComposeLambdaC(EnhanceInterceptDialog2 target) {
        this.mode = 1;
        this.target = target;
    }
}
