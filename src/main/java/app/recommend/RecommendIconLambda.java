/*
 * Stores a progress index and a modifier so that DownloadProgress can be called again through a
 * function of composer and changed flags.
 */
package app.recommend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RecommendIconLambda implements Function2 {
    public final int index;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The constructor takes index, flags, then modifier. Flags is discarded, so changing it has no
     * effect on invoke.
     */
    public RecommendIconLambda(int index, int flags, androidx.compose.ui.Modifier modifier) {
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // DownloadProgress takes the index first, then RecomposeScopeImplKt.updateChangedFlags(1) and the composer, with the
        // modifier last.
        RecommendScreenKt.DownloadProgress(this.index, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier);
        return Unit.INSTANCE;
    }
}
