/*
 * Re-calls HistoryScreenWithState with the modifier, the history view model and the five callbacks
 * captured here: back, item click, item long click, enhance click and preview click.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnhanceScreenContent implements Function2 {
    public final Modifier modifier;
    public final HistoryViewModel viewModel;
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function2 onEnhanceClick;
    public final Function2 onPreviewClick;

    public EnhanceScreenContent(
            Modifier modifier,
            HistoryViewModel viewModel,
            Function0 onBack,
            Function1 onItemClick,
            Function1 onItemLongClick,
            Function2 onEnhanceClick,
            Function2 onPreviewClick,
            int changed
    ) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onEnhanceClick = onEnhanceClick;
        this.onPreviewClick = onPreviewClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer, or the cast throws.
        Composer composer = (Composer) p1;
        // The flags are rebuilt from the constant 1 on each call, independent of the caller's int
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match HistoryScreenWithState's parameter list exactly, because
        // both click pairs share types and a swap would still compile.
        MediaEnhanceHistoryScreenKt.HistoryScreenWithState(modifier, viewModel, onBack, onItemClick, onItemLongClick, onEnhanceClick, onPreviewClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
