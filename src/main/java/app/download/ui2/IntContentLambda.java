package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IntContentLambda implements Function2 {
    public final int value;

    public IntContentLambda(int value, int flags) {
        this.value = value;
    }

    /**
     * StepNumberLabel takes the value, then the RecomposeScopeImplKt.updateChangedFlags(7) result, then the composer. The composer
     * comes last here, unlike in most calls in this package.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.StepNumberLabel(this.value, RecomposeScopeImplKt.updateChangedFlags(7), composer);
        return Unit.INSTANCE;
    }
}
