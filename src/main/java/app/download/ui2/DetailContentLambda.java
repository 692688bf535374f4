/*
 * Composable content lambda that captures a GuideViewModel, modifier, item list, text and action
 * at construction and, each time the composer invokes it, renders DownloadGuideScreen with them.
 * All five fields are final, so a new instance is needed to render with different inputs.
 */
package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.guide.GuideViewModel;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailContentLambda implements Function2 {
    public final GuideViewModel viewModel;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Held by reference, so any change made to this list after construction is seen by the next
     * invocation.
     */
    public final List items;
    public final String text;
    public final Function0 action;

    public DetailContentLambda(GuideViewModel guideViewModel, androidx.compose.ui.Modifier modifier, List items, String text, Function0 action, int flags) {
        this.viewModel = guideViewModel;
        this.modifier = modifier;
        this.items = items;
        this.text = text;
        this.action = action;
    }

    /**
     * The arguments reach DownloadGuideScreen in constructor order. The RecomposeScopeImplKt.updateChangedFlags argument is fixed
     * at 1, and the caller's changed value is not forwarded.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideScreenKt.DownloadGuideScreen(this.viewModel, this.modifier, this.items, this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
