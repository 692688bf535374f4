/*
 * Suspending job that animates the pager to a fixed page; the coroutine scope argument goes
 * unused.
 */
package app.purchase.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class FlipperAutoScrollJob(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
