/*
 * Draws MemberPanel with a stored modifier, count and change callback each time Compose invokes
 * it. The constructor takes modifier before count, matching MemberPanel's order. The composer cast
 * throws ClassCastException for any other type, and updateChangedFlags(1) is used instead of the
 * second argument.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CounterLambda implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final Function1 onChange;

    public CounterLambda(Modifier modifier, int count, Function1 onChange, int mask) {
        this.modifier = modifier;
        this.count = count;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberPanelKt.MemberPanel(this.modifier, this.count, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
