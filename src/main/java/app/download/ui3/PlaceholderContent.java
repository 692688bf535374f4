/*
 * Stateless composable lambda that, given a Composer, draws the media select sheet with flags from
 * updateChangedFlags(1) and returns Unit, the same as ModeDispatcher in mode 0.
 */
package app.download.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        MediaSelectSheetKt.ShowMediaSelectSheet(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
