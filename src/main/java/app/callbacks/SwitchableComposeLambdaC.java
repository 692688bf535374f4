package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import enhance.dialog.EnhanceInterceptDialog2;
import enhance.dialog.EnhanceInterceptDialogKt;
import enhance.dialog.EnhanceInterceptListener;
import reward.RewardStatusHelper;

public final class SwitchableComposeLambdaC implements w40.p_2 {
    public final int mode;
    public final Object target;

    /**
     * The int argument is ignored. Mode 0 wraps the action handed to the login button.
     */
    public SwitchableComposeLambdaC(int i, w40.a_2 target) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                w40.a_2 action = (w40.a_2) this.target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ParseFailedVipDialogKt.LoginInstagramButton(action, composer, t2_2.b(1));
                return h40.d0_2.a;
            }
            // Any other mode needs an EnhanceInterceptDialog2 target or the cast throws.
            default: {
                EnhanceInterceptDialog2 dialog = (EnhanceInterceptDialog2) this.target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.C(changed & 1, (changed & 3) != 2)) {
                    // Premium status, purchase helper and state flow are read from the dialog on
                    // each pass. Only the listener is stored.
                    boolean premium = dialog.activity.isPremiumUser();
                    RewardStatusHelper purchaseHelper = dialog.purchaseHelper;
                    u70.o1_2 stateFlow = dialog.stateFlow;
                    boolean dialogChanged = composer.L(dialog);
                    Object rememberedValue = composer.I();
                    // The listener is rebuilt when composer.L(dialog) reports a change or the slot
                    // holds the marker. A new dialog instance therefore gets a listener bound to
                    // it.
                    if (dialogChanged || rememberedValue == Composer.a_2.a) {
                        rememberedValue = new EnhanceInterceptListener(dialog);
                        composer.D(rememberedValue);
                    }
                    EnhanceInterceptDialogKt.EnhanceInterceptContent(premium, purchaseHelper, stateFlow, (w40.l_2) rememberedValue, composer, 0);
                } else {
                    composer.l();
                }
                return h40.d0_2.a;
            }
        }
    }

    public SwitchableComposeLambdaC(EnhanceInterceptDialog2 target) {
        this.mode = 1;
        this.target = target;
    }
}
