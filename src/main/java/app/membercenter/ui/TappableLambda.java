/*
 * Captures an enabled flag, a modifier, three callbacks, a long color and a title, and draws
 * UpgradeSection with them each time Compose invokes it. Every value goes through in constructor
 * order, followed by the composer. The changed value is always updateChangedFlags(1), because the
 * second invoke argument is not read.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TappableLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final long color;
    public final Function0 onTap;
    public final String title;
    public final Function0 onAction;

    public TappableLambda(boolean enabled, Modifier modifier, Function0 onClick, long color, Function0 onTap, String title, Function0 onAction, int mask) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.onTap = onTap;
        this.title = title;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException before UpgradeSection
        // runs.
        Composer composer = (Composer) composerArg;
        int n = 1;
        UpgradeComposablesKt.UpgradeSection(this.enabled, this.modifier, this.onClick, this.color, this.onTap, this.title, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
