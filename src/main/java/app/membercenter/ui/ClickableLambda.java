/*
 * Captures a modifier, an enabled flag and four callbacks, and draws MemberCenterContent with them
 * when Compose invokes it. Unlike ActionRowLambda, it carries a modifier and has no onCancel
 * callback.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDone;
    public final Function1 onValueChange;

    public ClickableLambda(Modifier modifier, boolean enabled, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Function0 onDone, int mask) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        // Arguments follow constructor order, with onValueChange before onDone, and the composer
        // and updateChangedFlags(1) come last. The second invoke argument is not read.
        MemberCenterComposeKt.MemberCenterContent(this.modifier, this.enabled, this.onClick, this.onLongClick, this.onValueChange, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
