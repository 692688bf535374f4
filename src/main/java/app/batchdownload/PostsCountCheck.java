/*
 * Reports whether a threshold is crossed on the posts tab. For ContentTab.POSTS it scales h() by a
 * third of pageCount, adds i() divided by screen density, and checks whether the sum exceeds 1000;
 * other tabs give false.
 */
package app.batchdownload;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PostsCountCheck implements Function0 {
    public final int pageCount;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final androidx.compose.ui.unit.Density density;
    public final MutableState pageState;

    public PostsCountCheck(int pageCount, androidx.compose.foundation.lazy.LazyListState listState, androidx.compose.ui.unit.Density density, MutableState pageState) {
        this.pageCount = pageCount;
        this.listState = listState;
        this.density = density;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        boolean left;
        if (((ContentTab) pageState.getValue()) == ContentTab.POSTS) {
            // This is integer division. A pageCount of 9 gives 3, so an h() of 400 with an i() of
            // 0 sums to 1200 and returns true; a pageCount of 2 gives 0.
            int main = pageCount / 3;
            androidx.compose.foundation.lazy.LazyListState listInfo = listState;
            float highest = listInfo.h() * main;
            float lowest = listInfo.i();
            float end = ((lowest / density.getDensity()) + highest);
            left = end > 1000.0f;
        } else {
            left = false;
        }
        return left;
    }
}
