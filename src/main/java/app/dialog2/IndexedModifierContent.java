/*
 * Replays a VipBadge call with a captured index and Modifier each time it is invoked with a
 * Composer.
 */
package app.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndexedModifierContent implements Function2<Composer, Integer, Unit> {
    public final int $index;
    public final Modifier $modifier;

    public IndexedModifierContent(int index, int changedParam, Modifier modifier) {
        this.$index = index;
        this.$modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // IndexedItem takes index, flags, composer, then modifier; flags are fixed at RecomposeScopeImplKt.updateChangedFlags(1).
        FhdParseFailedDialogKt.VipBadge($index, $modifier, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
