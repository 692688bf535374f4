package app.compose;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

/**
 * Deferred call to expandableContent. Bit 0 is set in changedFlags on each call, extraFlags passes
 * unchanged, and p2 is never read.
 */
public final class ExpandableInvoker implements app.functions.Function2 {

    public final app.ui.components.LayoutModifier title;

    public final app.functions.Function0 onClick;

    public final androidx.compose.ui.d_2 modifier;

    public final app.functions.Function2 header;

    public final app.functions.Function2 content;

    public final boolean expanded;

    public final ExpandableColors shape;

    public final app.layout.PaddingSpec state;

    public final int changedFlags;

    public final int extraFlags;

    public ExpandableInvoker(app.ui.components.LayoutModifier title, app.functions.Function0 onClick,
                             androidx.compose.ui.d_2 modifier, app.functions.Function2 header,
                             app.functions.Function2 content,
                             boolean expanded, ExpandableColors shape, app.layout.PaddingSpec state,
                             int changedFlags, int extraFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.header = header;
        this.content = content;
        this.expanded = expanded;
        this.shape = shape;
        this.state = state;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        int flags = t2_2.b(changedFlags | 1);
        DownloadListState.expandableContent(title, onClick, modifier, header, content, expanded, shape, state,
                composer, flags, extraFlags);
        return app.core.Unit.INSTANCE;
    }
}
