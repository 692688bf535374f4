package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

/**
 * Holds the modifier, count and change callback for MemberPanel.
 */
public final class CounterLambda implements p_2 {
    public final int count;
    public final Modifier modifier;
    public final l_2 onChange;

    public CounterLambda(Modifier modifier, int count, l_2 onChange, int mask) {
        this.modifier = modifier;
        this.count = count;
        this.onChange = onChange;
    }

    /**
     * The second argument is ignored and a fixed 1 is passed. The count goes in unchanged.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberPanelKt.MemberPanel(this.modifier, this.count, this.onChange, composer, t2_2.b(1));
        return d0_2.a;
    }
}
