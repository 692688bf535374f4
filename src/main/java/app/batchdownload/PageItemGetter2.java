/*
 * Reads the name of the UserInfo2 at the captured position. getOrNull turns an out-of-range index
 * into null; for example, index 3 on a three-element list yields null.
 */
package app.batchdownload;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class PageItemGetter2 implements Function0 {
    public final List pages;
    public final int index;

    public PageItemGetter2(List pages, int index) {
        this.pages = pages;
        this.index = index;
    }
    @Override
    public final Object invoke() {
        UserInfo2 page = (UserInfo2) kotlin.collections.CollectionsKt.getOrNull(pages, index);
        return page != null ? page.getName() : null;
    }
}
