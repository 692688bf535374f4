/*
 * Consumes each emitted Boolean by submitting it to the download logger inside a
 * ComposeWithChangedInvoker.
 */
package app.download3

internal class FlowLoggingToggle
constructor() :
    CommonEventCollector.EventConsumer<Boolean> {
    override suspend fun collect(t: Boolean) {
        getDownloadLogger().submit(
            ComposeWithChangedInvoker(
                t
            )
        )
    }
}
