package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * Unlike most lambdas here, it keeps the constructor's mask and reuses it when rendering.
 */
public final class StyledBoxLambda implements p_2 {
    public final String title;
    public final Modifier modifier;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onTap;
    public final long color;
    public final int flags;

    public StyledBoxLambda(Modifier modifier, a_2 onClick, long color, a_2 onLongClick, String title, a_2 onTap, int mask) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.onLongClick = onLongClick;
        this.title = title;
        this.onTap = onTap;
        this.flags = mask;
    }

    /**
     * The lowest bit is forced on. For example, flags 6 gives 7 and flags 7 stays 7. The arguments
     * go in constructor order, with color between onClick and onLongClick.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = this.flags;
        int n2 = 1;
        UpgradeComposablesKt.AnimatedSection(this.modifier, this.onClick, this.color, this.onLongClick, this.title, this.onTap, composer, t2_2.b(n | n2));
        return d0_2.a;
    }
}
