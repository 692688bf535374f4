/*
 * Draws GiftBoxIcon at a stored float size each time Compose invokes it, always passing
 * updateChangedFlags(7) rather than the incoming second argument.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SizeLambda implements Function2 {
    public final float size;

    public SizeLambda(float size, int mask) {
        this.size = size;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerArg;
        int n = 7;
        UpgradeComposablesKt.GiftBoxIcon(this.size, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
