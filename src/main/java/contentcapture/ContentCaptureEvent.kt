/*
 * Holds one view appear or disappear event, with an id, a timestamp and an optional structure.
 */
package contentcapture

import t2.d_2

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ViewEventType,
    val structureCompat: d_2?
)
