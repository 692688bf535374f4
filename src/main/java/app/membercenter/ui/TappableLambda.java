package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * onClick, onTap and onAction all have the same type, so a swapped pair still compiles.
 */
public final class TappableLambda implements p_2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final a_2 onClick;
    public final long color;
    public final a_2 onTap;
    public final String title;
    public final a_2 onAction;

    public TappableLambda(boolean enabled, Modifier modifier, a_2 onClick, long color, a_2 onTap, String title, a_2 onAction, int mask) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.onTap = onTap;
        this.title = title;
        this.onAction = onAction;
    }

    /**
     * The arguments follow the constructor, with color between onClick and onTap and title before
     * onAction. The second argument is ignored.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        UpgradeComposablesKt.UpgradeSection(this.enabled, this.modifier, this.onClick, this.color, this.onTap, this.title, this.onAction, composer, t2_2.b(n));
        return d0_2.a;
    }
}
