/*
 * A Function2 that redraws one media item with MediaItemContent, reusing the item data, selected
 * flag and onClick it was built with. The Composer is the only argument read. The flags always
 * come from updateChangedFlags(1), so no caller-side flags are carried over the way
 * MediaItemDecorator carries them.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import kotlin.Unit;

public final class MediaItemRenderer implements Function2 {
    public final BrowserMediaBean.MediaItemData mediaItemData;
    public final boolean selected;
    public final Function0 onClick;

    public MediaItemRenderer(BrowserMediaBean.MediaItemData mediaItemData, boolean selected, Function0 onClick, int changed) {
        this.mediaItemData = mediaItemData;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BrowserMultiSelectedDialogKt.MediaItemContent(this.mediaItemData, this.selected, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
