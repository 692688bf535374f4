/*
 * Draws MemberDataSection with one stored modifier each time Compose invokes it with a composer.
 * The second argument is not read; updateChangedFlags(1) is passed instead. A first argument that
 * is not a Composer throws ClassCastException.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;

    public ModifierLambda(Modifier modifier, int mask) {
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.MemberDataSection(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
