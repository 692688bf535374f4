/*
 * Draws BottomActions with a stored enabled flag, modifier and two click callbacks each time
 * Compose invokes it with a composer. The four values go through in constructor order, followed by
 * the composer and updateChangedFlags(1). The second invoke argument is not read, and a first
 * argument that is not a Composer throws ClassCastException.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ToggleLambda(boolean enabled, Modifier modifier, Function0 onClick, Function0 onLongClick, int mask) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.BottomActions(this.enabled, this.modifier, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
