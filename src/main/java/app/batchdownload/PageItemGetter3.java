/*
 * Gives the name of the list entry at the captured index, or null for a missing entry or an index
 * that is negative or too large. An entry that is not a UserInfo2 throws ClassCastException.
 */
package app.batchdownload;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class PageItemGetter3 implements Function0 {
    public final List pages;
    public final int index;

    public PageItemGetter3(List pages, int index) {
        this.pages = pages;
        this.index = index;
    }
    @Override
    public final Object invoke() {
        UserInfo2 page = (UserInfo2) kotlin.collections.CollectionsKt.getOrNull(pages, index);
        return page != null ? page.getName() : null;
    }
}
