/*
 * Computes a Boolean from the LazyListState each time it is invoked. It is false when the count
 * from e() is 0. Otherwise it is true when the last entry of g() has an index of at least that
 * count minus 2.
 */
package aigc.ui;

import kotlin.jvm.functions.Function0;

public final class HasMoreItemsCheck implements Function0 {
    public final androidx.compose.foundation.lazy.LazyListState state;

    public HasMoreItemsCheck(androidx.compose.foundation.lazy.LazyListState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        k0.z_2 layoutInfo = this.state.j();
        int itemCount = layoutInfo.e();
        boolean z = false;
        if (itemCount != 0) {
            k0.n_2 lastItem = kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.g());
            // An empty g() gives index -1, so a count of 1 yields -1 >= -1, which is true. A count
            // of 10 with last index 7 gives false; with index 8 it gives true.
            int index = lastItem != null ? lastItem.getIndex() : -1;
            itemCount -= 2;
            if (index >= itemCount) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
