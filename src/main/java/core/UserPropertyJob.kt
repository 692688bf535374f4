/*
 * A suspend lambda that sets two user properties from the start statistics, passing each count as
 * decimal text.
 */
package core

import app.core.StartupStats
import app.download.EventAgent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets the user properties read from storage at start: how often the app was started. */
class UserPropertyJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventAgent.setUserProperty("start_up_times", StartupStats.getStartUpTimes().toString())
        EventAgent.setUserProperty("start_up_times_one_day", StartupStats.getStartUpTimesOneDay().toString())
    }
}
