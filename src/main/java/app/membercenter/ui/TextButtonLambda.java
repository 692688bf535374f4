package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.a_2;
import w40.p_2;

/**
 * Keeps the constructor's mask so UpgradeButton gets it back.
 */
public final class TextButtonLambda implements p_2 {
    public final String text;
    public final a_2 onClick;
    public final int flags;

    public TextButtonLambda(String text, a_2 onClick, int mask) {
        this.text = text;
        this.onClick = onClick;
        this.flags = mask;
    }

    /**
     * The lowest bit is always set. For example, flags 0 gives 1 and flags 4 gives 5.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = this.flags;
        int n2 = 1;
        UpgradeComposablesKt.UpgradeButton(this.text, this.onClick, composer, t2_2.b(n | n2));
        return d0_2.a;
    }
}
