package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

/**
 * Holds the modifier and value-change callback for PrivilegeList.
 */
public final class ValueChangeLambda implements p_2 {
    public final Modifier modifier;
    public final l_2 onValueChange;

    public ValueChangeLambda(Modifier modifier, l_2 onValueChange, int mask) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
    }

    /**
     * The second argument is ignored and 1 is always passed.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.PrivilegeList(this.modifier, this.onValueChange, composer, t2_2.b(1));
        return d0_2.a;
    }
}
