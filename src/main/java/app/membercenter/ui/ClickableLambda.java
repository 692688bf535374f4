package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.a_2;
import w40.l_2;
import w40.p_2;

/**
 * onClick, onLongClick and onDone all have the same type, so swapping two of them compiles without
 * warning.
 */
public final class ClickableLambda implements p_2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onDone;
    public final l_2 onValueChange;

    public ClickableLambda(Modifier modifier, boolean enabled, a_2 onClick, a_2 onLongClick, l_2 onValueChange, a_2 onDone, int mask) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    /**
     * The order follows the constructor, with onValueChange before onDone. The second argument is
     * ignored and 1 is always passed.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        MemberCenterComposeKt.MemberCenterContent(this.modifier, this.enabled, this.onClick, this.onLongClick, this.onValueChange, this.onDone, composer, t2_2.b(n));
        return d0_2.a;
    }
}
