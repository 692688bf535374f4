/*
 * Consumes each emitted task list by submitting it to the download logger, wrapped in a
 * SimpleMessageSender with the constant 3.
 */
package app.download3

import app.download4.DownloadTask
import java.util.concurrent.CopyOnWriteArrayList

internal class FlowLoggingCollector
constructor() :
    CommonEventCollector.EventConsumer<CopyOnWriteArrayList<DownloadTask>> {
    override suspend fun collect(t: CopyOnWriteArrayList<DownloadTask>) {
        getDownloadLogger().submit(
            SimpleMessageSender(
                t,
                3
            )
        )
    }
}
