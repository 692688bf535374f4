/*
 * Moves a Compose pager forward one page when it can. It compares the current page with the size
 * of the list held in the shared state, and if a later page exists it launches a PagerScrollNext
 * action in the given scope.
 */
package app.theme.preview;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class ShareDialogAction implements Function0 {
    public final PagerState state;
    public final CoroutineScope scope;
    public final MutableState pager;

    public ShareDialogAction(PagerState state, CoroutineScope scope, MutableState pager) {
        this.state = state;
        this.scope = scope;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        PagerState currentPagerState = this.state;
        // With 5 skins the last index is 4, so pages 0 to 3 launch a scroll and page 4 returns
        // without one. An empty list never scrolls, since size - 1 is -1.
        int currentPage = currentPagerState.getCurrentPage();
        List currentSkins = (List) pager.getValue();

        // Scroll forward only when a next page exists
        if (currentPage < currentSkins.size() - 1) {
            PagerScrollNext action = new PagerScrollNext(currentPagerState);
            CoroutineLauncher.launch(scope, null, null, action, 3);
        }
        return Unit.INSTANCE;
    }
}
