/*
 * Adapts EventLocalStore.prepareUploadFiles to the suspend function type EventSender expects.
 */
package analytics.realtime

/**
 * 准备上传功能.
 */
class PrepareFunctionRef(private val receiver: EventLocalStore) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.prepareUploadFiles()
    }
}
