/*
 * A suspend block for a coroutine launch that carries one finished timeline refresh to the
 * recommend view model.
 */
package recommend

import app.timeline2.InsTimeline
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched in the view model's scope once a recommended user's timeline refresh ends: hands the
 * refreshed [timeline] of the tab [tabName] to [viewModel], with [success] telling whether the
 * refresh worked.
 */
class LoadUserTimelineSuspendLambda(
    private val timeline: InsTimeline,
    private val viewModel: RecommendViewModel,
    private val tabName: String,
    private val success: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the block only forwards its three stored values to
     * loadUserTimeline.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUserTimeline(timeline, tabName, success)
    }
}
