package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import java.util.List;

import w40.Function2;

public final class ModifiedListContentLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final List steps;

    public ModifiedListContentLambda(androidx.compose.ui.d_2 modifier, List steps, int flags) {
        this.modifier = modifier;
        this.steps = steps;
    }

    /**
     * Renders GuideSectionList with the stored modifier and steps. The t2_2.b argument is the
     * constant 7, whatever flags were given at construction.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.GuideSectionList(this.modifier, this.steps, composer, t2_2.b(7));
        return Unit.INSTANCE;
    }
}
