/*
 * Acts on a tab selection. An index inside the current page list goes to the view model's
 * onTabChanged, and then a ScrollToItemEffect for selectedPage and that index is launched in the
 * captured scope.
 */
package app.batchdownload;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import batchdownload.BatchDownloadViewModel;

//Pagerの選択をStateに反映するためのFunction。
public final class PageSelectedCallback implements Function1 {
    public final BatchDownloadViewModel pageState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState pages;
    public final n0.h1_2 selectedPage;

    public PageSelectedCallback(BatchDownloadViewModel pageState, kotlinx.coroutines.CoroutineScope scope, MutableState pages, n0.h1_2 selectedPage) {
        this.pageState = pageState;
        this.scope = scope;
        this.pages = pages;
        this.selectedPage = selectedPage;
    }

    @Override
    public final Object invoke(Object value) {
        int page = ((Integer) value).intValue();

        // Other indices are ignored: with three pages, -1 and 3 do nothing while 0 to 2 proceed.
        if (page >= 0 && page < ((List) pages.getValue()).size() ) {
            pageState.onTabChanged(page);

            BatchDownloadScreenKt.ScrollToItemEffect effect = new BatchDownloadScreenKt.ScrollToItemEffect(selectedPage, page,null);
            // The launch adds an empty context, so the effect runs on the scope's own dispatcher
            // with default start.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        }
        return Unit.INSTANCE;
    }
}
