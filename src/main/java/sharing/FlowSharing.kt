/*
 * Both properties hold the same defaultSharingStarted value, read once when the object
 * initialises.
 */
package sharing

import flows.defaultSharingStarted
import kotlinx.coroutines.flow.SharingStarted

object FlowSharing {
    val started: SharingStarted = defaultSharingStarted

    val defaultStarted: SharingStarted = defaultSharingStarted
}
