package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * onClick and onLongClick have the same type, so passing them in the wrong order would still
 * compile.
 */
public final class ToggleLambda implements p_2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final a_2 onClick;
    public final a_2 onLongClick;

    public ToggleLambda(boolean enabled, Modifier modifier, a_2 onClick, a_2 onLongClick, int mask) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    /**
     * The second argument is ignored. The fields go to BottomActions in constructor order.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.BottomActions(this.enabled, this.modifier, this.onClick, this.onLongClick, composer, t2_2.b(1));
        return d0_2.a;
    }
}
