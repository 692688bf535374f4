/*
 * Replays PolicyLinksKt.cookiesPolicyText with a captured Modifier each time it is invoked with a
 * Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierOnlyContent implements Function2<Composer, Integer, Unit> {
    /**
     * The only value held, so two instances built with the same Modifier compose identically.
     */
    public final Modifier $modifier;

    public ModifierOnlyContent(Modifier modifier, int changedParam) {
        this.$modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // cookiesPolicyText always gets the fixed mask RecomposeScopeImplKt.updateChangedFlags(7), with only the captured modifier.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        PolicyLinksKt.cookiesPolicyText($modifier, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
