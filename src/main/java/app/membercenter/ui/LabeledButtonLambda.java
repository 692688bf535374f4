/*
 * Draws PlanBanner with a stored modifier, label and click callback whenever Compose invokes it
 * with a composer. The changed value is always updateChangedFlags(7), whatever the second invoke
 * argument holds, and a first argument that is not a Composer throws ClassCastException.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;

    /**
     * Takes modifier, label and onClick after a leading int and stores them by reference.
     */
    public LabeledButtonLambda(int mask, Modifier modifier, String label, Function0 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
    }

    /**
     * The RecomposeScopeImplKt.updateChangedFlags value and the composer come after modifier, label and onClick in this call.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n2 = 7;
        UpgradeComposablesKt.PlanBanner(this.modifier, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(n2));
        return Unit.INSTANCE;
    }
}
