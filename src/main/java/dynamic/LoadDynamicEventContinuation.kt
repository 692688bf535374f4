/*
 * Launches sendRequest in the given scope and returns at once, so cancelling the scope cancels the
 * request.
 */
package dynamic

import com.synerix.android.dynamicevent.model.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DynamicEventClient.loadDynamicEvent(
    scope: CoroutineScope,
    userId: String,
    onData: ((Data) -> Unit?)? = null,
) {
    scope.launch { sendRequest(userId, onData) }
}
