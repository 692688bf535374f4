/*
 * Captures the enabled flag and five callbacks of the member center page and draws
 * MemberCenterPage with them each time Compose invokes it with a composer. The constructor takes
 * onCancel before onValueChange and onDone, and MemberCenterPage receives them in that same order,
 * which differs from the field declaration order. The second invoke argument is not read;
 * updateChangedFlags(1) is passed instead.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDone;
    public final Function0 onCancel;
    public final Function1 onValueChange;

    public ActionRowLambda(boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onCancel, Function1 onValueChange, Function0 onDone, int mask) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        MemberCenterComposeKt.MemberCenterPage(this.enabled, this.onClick, this.onLongClick, this.onCancel, this.onValueChange, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
