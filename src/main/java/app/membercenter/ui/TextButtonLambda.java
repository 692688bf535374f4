/*
 * Draws UpgradeButton with a stored text and click callback each time Compose invokes it, using
 * the constructor's mask as the changed flags.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int flags;

    public TextButtonLambda(String text, Function0 onClick, int mask) {
        this.text = text;
        this.onClick = onClick;
        this.flags = mask;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = this.flags;
        int n2 = 1;
        // OR-ing with 1 keeps every mask bit and sets the lowest, so a mask of 2 becomes 3 and a
        // mask of 3 stays 3.
        UpgradeComposablesKt.UpgradeButton(this.text, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(n | n2));
        return Unit.INSTANCE;
    }
}
