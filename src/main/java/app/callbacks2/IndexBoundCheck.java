/*
 * Function0 that returns jb_2.a of the receiver for variant 0. Any other variant reports whether a
 * lazy list has scrolled near its end.
 */
package app.callbacks2;

import kotlin.collections.CollectionsKt;

import com.inmobi.media.jb_2;

import kotlin.jvm.functions.Function0;

import lazylist.ScrollLayoutInfo;
import lazylist.ScrollState;
import lazylist.VisibleItemInfo;

public final class IndexBoundCheck implements Function0 {
    public final int variant;
    public final Object receiver;

    public IndexBoundCheck(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return jb_2.a((jb_2) this.receiver);
            default:
                ScrollState scrollState = (ScrollState) this.receiver;
                ScrollLayoutInfo layoutInfo = scrollState.getLayoutInfo();
                // lastOrNull gives null when no item is visible, which makes the result false. For
                // example, with 20 items the result turns true once the last visible index reaches
                // 16. With 3 items the threshold is -1, so any visible item gives true.
                VisibleItemInfo lastItem = CollectionsKt.lastOrNull(layoutInfo.getVisibleItems());
                // True once the last visible item is within four items of the end
                return Boolean.valueOf(lastItem != null && lastItem.getIndex() >= layoutInfo.getTotalItemsCount() - 4);
        }
    }
}
