/*
 * A Function2 that composes one selectable media item from stored arguments. This lets the item be
 * drawn again with the same data, selected and selectable states, and click callback.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import kotlin.Unit;

public final class MediaItemDecorator implements Function2 {
    public final BrowserMediaBean.MediaItemData mediaItemData;
    public final boolean selected;
    public final boolean selectable;
    public final Function0 onClick;
    public final int changed;

    public MediaItemDecorator(BrowserMediaBean.MediaItemData mediaItemData, boolean selected, boolean selectable, Function0 onClick, int changed) {
        this.mediaItemData = mediaItemData;
        this.selected = selected;
        this.selectable = selectable;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike MediaItemRenderer, this keeps the stored changed flags and ORs in bit 0 before
        // updateChangedFlags. A stored 4 becomes 5, while a stored 5 stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrowserMultiSelectedDialogKt.MediaItemSelectable(this.mediaItemData, this.selected, this.selectable, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
