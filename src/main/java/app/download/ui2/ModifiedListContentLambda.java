package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ModifiedListContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List steps;

    public ModifiedListContentLambda(androidx.compose.ui.Modifier modifier, List steps, int flags) {
        this.modifier = modifier;
        this.steps = steps;
    }

    /**
     * Renders GuideSectionList with the stored modifier and steps. The RecomposeScopeImplKt.updateChangedFlags argument is the
     * constant 7, whatever flags were given at construction.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.GuideSectionList(this.modifier, this.steps, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
