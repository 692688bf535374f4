/*
 * Captures a modifier, three callbacks, a long color, a title and a flags value, and draws
 * AnimatedSection with them each time Compose invokes it with a composer. The arguments reach
 * AnimatedSection in constructor order, with the color between onClick and onLongClick.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledBoxLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onTap;
    public final long color;
    public final int flags;

    public StyledBoxLambda(Modifier modifier, Function0 onClick, long color, Function0 onLongClick, String title, Function0 onTap, int mask) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.onLongClick = onLongClick;
        this.title = title;
        this.onTap = onTap;
        this.flags = mask;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = this.flags;
        int n2 = 1;
        // flags | 1 forces the lowest bit on: flags 0 gives 1, 6 gives 7, and an odd value such as
        // 5 stays 5.
        UpgradeComposablesKt.AnimatedSection(this.modifier, this.onClick, this.color, this.onLongClick, this.title, this.onTap, composer, RecomposeScopeImplKt.updateChangedFlags(n | n2));
        return Unit.INSTANCE;
    }
}
