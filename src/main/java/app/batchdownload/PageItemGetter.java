/*
 * Returns the name of the UserInfo2 at a fixed index, or null when the index is negative, past the
 * end, or the entry itself is null.
 */
package app.batchdownload;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class PageItemGetter implements Function0 {
    public final List pages;
    public final int index;

    public PageItemGetter(List pages, int index) {
        this.pages = pages;
        this.index = index;
    }
    @Override
    public final Object invoke() {
        UserInfo2 page = (UserInfo2) kotlin.collections.CollectionsKt.getOrNull(pages, index);
        return page != null ? page.getName() : null;
    }
}
