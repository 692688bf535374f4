package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.p_2;

/**
 * Holds the selection flag and modifier for WhatsAppGroupItem.
 */
public final class SelectionLambda implements p_2 {
    public final boolean selected;
    public final Modifier modifier;

    public SelectionLambda(boolean selected, Modifier modifier, int mask) {
        this.selected = selected;
        this.modifier = modifier;
    }

    /**
     * The second argument is ignored and 1 is always passed.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.WhatsAppGroupItem(this.selected, this.modifier, composer, t2_2.b(1));
        return d0_2.a;
    }
}
