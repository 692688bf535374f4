/*
 * Re-calls MediaPreviewPanel with the header, search query, three zero-argument callbacks, the
 * search change callback and the modifier captured at construction.
 */
package app.enhance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final String header;
    public final String searchQuery;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function1 onSearchChanged;
    public final Modifier modifier;

    public HeaderContent(
            String header,
            String searchQuery,
            Function0 onRefresh,
            Function0 onBack,
            Function0 onSave,
            Function1 onSearchChanged,
            Modifier modifier,
            int changed
    ) {
        this.header = header;
        this.searchQuery = searchQuery;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onSearchChanged = onSearchChanged;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The first argument must be the Composer.
        Composer composer = (Composer) p1;
        // The flags come from the constant 1 on every call, regardless of the caller's int
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The two strings share a type, and onRefresh, onBack and onSave are all Function0, so a
        // swap still compiles; keep them in MediaPreviewPanel's parameter order.
        PreviewScreensKt.MediaPreviewPanel(
                header,
                searchQuery, onRefresh, onBack, onSave, onSearchChanged, modifier, composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
