/*
 * Suspends until the five welfare task UI flows all report their task as done, then logs one
 * completion event. Each flow maps to a done flag, and the five flags are combined into one
 * deduplicated value.
 */
package app.welfare

import app.download.EventAgent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import purchase.hasAnyEntitlement
import welfare.WelfareManager

internal class WelfareInitCoroutine : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    // Waits until every welfare task is claimed or hidden while no entitlement is owned, then logs the day as complete
    suspend fun invokeSuspend() {
        // A null state counts as done, as does a hidden one, so a task with no UI state never
        // blocks completion.
        val noAdsDone = WelfareManager.noAdsUIFlow.map { it == null || !it.show || it.claimed }
        val loginFreeDone = WelfareManager.loginFreeUIFlow.map { it == null || !it.show || it.claimed }
        val game1Done = WelfareManager.game1UIFlow.map { it == null || !it.show || it.claimed }
        val game2Done = WelfareManager.game2UIFlow.map { it == null || !it.show || it.claimed }
        val game3Done = WelfareManager.game3UIFlow.map { it == null || !it.show || it.claimed }
        val allDone = combine(noAdsDone, loginFreeDone, game1Done, game2Done, game3Done) { noAds, loginFree, game1, game2, game3 ->
            noAds && loginFree && game1 && game2 && game3
        }.distinctUntilChanged()
        // Entitlement is checked only when allDone emits, and distinctUntilChanged drops repeated
        // trues. A true value seen while entitled is therefore skipped, and waiting resumes only
        // after the value falls to false and rises again.
        allDone.filter { it && !hasAnyEntitlement() }.first()
        EventAgent.logEvent("welfare_complete_task_day", null)
    }
}
