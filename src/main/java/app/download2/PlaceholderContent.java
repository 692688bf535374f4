package app.download2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for NewCountBadge. The caller's flags are only checked for null, and
 * RecomposeScopeImplKt.updateChangedFlags(7) is passed on.
 */
public final class PlaceholderContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        BatchDownloadDialogKt.NewCountBadge(composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
