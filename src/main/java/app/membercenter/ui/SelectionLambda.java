/*
 * Draws the group item composable in MemberCenterComposeKt with a stored selected flag and
 * modifier whenever Compose invokes it. The flag goes first and the modifier second, as in the
 * constructor, followed by the composer and updateChangedFlags(1); the second invoke argument is
 * not read.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2 {
    public final boolean selected;
    public final Modifier modifier;

    public SelectionLambda(boolean selected, Modifier modifier, int mask) {
        this.selected = selected;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.WhatsAppGroupItem(this.selected, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
