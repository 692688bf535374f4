/*
 * Composable content lambda that renders SectionHeader from an int captured at construction and
 * returns Unit.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StatusContentLambda implements Function2 {
    public final int value;

    /**
     * Only value is kept, and the flags parameter has no bearing on invoke, which always passes 7
     * to RecomposeScopeImplKt.updateChangedFlags.
     */
    public StatusContentLambda(int value, int flags) {
        this.value = value;
    }

    /**
     * SectionHeader takes the value, then the RecomposeScopeImplKt.updateChangedFlags(7) result, and the composer last.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.SectionHeader(this.value, RecomposeScopeImplKt.updateChangedFlags(7), composer);
        return Unit.INSTANCE;
    }
}
