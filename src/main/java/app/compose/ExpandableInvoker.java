/*
 * Re-runs DownloadListState.expandableContent with a title, a click callback, a modifier, header
 * and content lambdas, an expanded flag, colors and padding, all captured at construction. The
 * Composer comes from invoke's first argument and the second is ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExpandableInvoker implements kotlin.jvm.functions.Function2 {

    public final app.ui.components.LayoutModifier title;

    public final kotlin.jvm.functions.Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final kotlin.jvm.functions.Function2 header;

    public final kotlin.jvm.functions.Function2 content;

    /**
     * Fixed at construction, so a different expansion value needs a new invoker instance.
     */
    public final boolean expanded;

    public final ExpandableColors shape;

    public final app.layout.PaddingSpec state;

    public final int changedFlags;

    /**
     * Second flag word, kept apart from changedFlags because it travels to expandableContent as
     * its own trailing argument.
     */
    public final int extraFlags;

    public ExpandableInvoker(app.ui.components.LayoutModifier title, kotlin.jvm.functions.Function0 onClick,
                             androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 header,
                             kotlin.jvm.functions.Function2 content,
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
        Composer composer = (Composer) p1;
        // Only changedFlags gets bit 0 forced on and passes through updateChangedFlags; extraFlags
        // reaches expandableContent exactly as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DownloadListState.expandableContent(title, onClick, modifier, header, content, expanded, shape, state,
                composer, flags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
