/*
 * Draws PrivilegeList with a stored modifier and value-change callback each time Compose invokes
 * it.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueChangeLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;

    public ValueChangeLambda(Modifier modifier, Function1 onValueChange, int mask) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The callback is handed over as is, without a wrapper, and the changed value is fixed at
        // updateChangedFlags(1) regardless of the second argument.
        MemberCenterComposeKt.PrivilegeList(this.modifier, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
