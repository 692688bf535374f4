/*
 * Calls the dismiss callback on each collected value and ignores the value.
 */
package aigc.hottemplate

object DismissEventCollector {
    suspend fun collect(value: Unit, onDismiss: () -> Unit) {
        onDismiss()
    }
}
