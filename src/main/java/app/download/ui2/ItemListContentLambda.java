package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ItemListContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List items;

    public ItemListContentLambda(androidx.compose.ui.Modifier modifier, List items, int flags) {
        this.modifier = modifier;
        this.items = items;
    }

    /**
     * Passes the modifier and the same list reference to PageContent. The RecomposeScopeImplKt.updateChangedFlags argument is the
     * constant 7, whatever flags the constructor received.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideDialogKt.PageContent(this.modifier, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
