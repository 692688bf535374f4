package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * Renders PlanBanner with 7 rather than the 1 most of these lambdas use.
 */
public final class LabeledButtonLambda implements p_2 {
    public final Modifier modifier;
    public final String label;
    public final a_2 onClick;

    public LabeledButtonLambda(int mask, Modifier modifier, String label, a_2 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
    }

    /**
     * The t2_2.b value and the composer come before modifier, label and onClick in this call.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n2 = 7;
        UpgradeComposablesKt.PlanBanner(t2_2.b(n2), composer, this.modifier, this.label, this.onClick);
        return d0_2.a;
    }
}
