package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.p_2;

/**
 * Renders GiftBoxIcon at the stored size.
 */
public final class SizeLambda implements p_2 {
    public final float size;

    public SizeLambda(float size, int mask) {
        this.size = size;
    }

    /**
     * The second argument is ignored and the value is always 7.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 7;
        UpgradeComposablesKt.GiftBoxIcon(this.size, composer, t2_2.b(n));
        return d0_2.a;
    }
}
