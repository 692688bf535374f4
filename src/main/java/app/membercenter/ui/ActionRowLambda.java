package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.l_2;
import w40.p_2;

/**
 * onClick, onLongClick, onCancel and onDone all have the same type, so swapping two of them still
 * compiles.
 */
public final class ActionRowLambda implements p_2 {
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onDone;
    public final a_2 onCancel;
    public final l_2 onValueChange;

    public ActionRowLambda(boolean enabled, a_2 onClick, a_2 onLongClick, a_2 onCancel, l_2 onValueChange, a_2 onDone, int mask) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    /**
     * The callbacks are passed in constructor order: onCancel, then onValueChange, then onDone
     * last. The second argument is ignored.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        MemberCenterComposeKt.MemberCenterPage(this.enabled, this.onClick, this.onLongClick, this.onCancel, this.onValueChange, this.onDone, composer, t2_2.b(n));
        return d0_2.a;
    }
}
