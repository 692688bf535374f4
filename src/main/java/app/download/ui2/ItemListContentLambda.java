package app.download.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import h40.Unit;

import java.util.List;

import w40.Function2;

public final class ItemListContentLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final List items;

    public ItemListContentLambda(androidx.compose.ui.d_2 modifier, List items, int flags) {
        this.modifier = modifier;
        this.items = items;
    }

    /**
     * Passes the modifier and the same list reference to PageContent. The t2_2.b argument is the
     * constant 7, whatever flags the constructor received.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DownloadGuideDialogKt.PageContent(this.modifier, this.items, composer, t2_2.b(7));
        return Unit.INSTANCE;
    }
}
