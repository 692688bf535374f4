/*
 * Holds the upload state shared with UploadTaskCoroutine: a mutex and a one-slot signal queue. It
 * drains a directory by uploading its files one at a time, each with device info from the provider
 * and the engine's userId. A file that uploads successfully is deleted, and a failed one stays on
 * disk for a later drain.
 */
package analytics.realtime

import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.sync.Mutex
import app.device.DeviceInfoProvider
import re.Logger

/**
 * event上传管理器.
 *
 * 监听[signalQueue]的信号, 延迟后触发上传动作.
 *
 * @param callback 日志输出, 可为空
 * @param propertiesProvider 实时提供应用信息
 * @param sessionHolder 用户Id获取
 * @param pendingDirProvider 待上传文件所在目录
 * @param prepareFunction 每次上传前调用, 准备待上传的文件.
 * @param uploader 上传者.
 */
class EventSender(
    internal val callback: Logger?,
    private val propertiesProvider: DeviceInfoProvider,
    private val sessionHolder: RealTimeEventEngine,
    private val pendingDirProvider: () -> File,
    val prepareFunction: suspend () -> Unit,
    private val uploader: EventUploader
) {
    internal val mutex = Mutex()

    /**
     * Capacity 1: at most one delay value waits for the upload loop.
     */
    internal val signalQueue = ArrayBlockingQueue<Long>(1)

    internal fun drainPendingFiles() {
        val dir = pendingDirProvider()
        val visited = mutableSetOf<String>()
        // Ends when no file is left or each remaining file has already failed in this call.
        // Example: with files a and b, if a fails and b succeeds, a is marked visited, b is
        // deleted, and the next pass finds only a and returns.
        while (true) {
            val childs = dir.listFiles() ?: return
            val hasFile = childs.any { it.isFile }
            if (!hasFile) return

            val children = dir.listFiles() ?: return
            // 跳过本轮已上传失败的文件
            val file = children.filter { it.isFile && !visited.contains(it.path) }.firstOrNull() ?: return
            callback?.logInfo { "upload file: ${file.path}" }
            val event = propertiesProvider.buildInfo()
            // The events are filed under the engine's user id.
            val sessionId = sessionHolder.userId
            // An exception from the uploader counts the same as a false result.
            var uploadSuccess = kotlin.runCatching {
                uploader.uploadEvent(file, event, sessionId)
            }.onFailure {
                callback?.logError(it) { "upload file error: ${file.path}" }
            }.getOrElse { false }
            if (uploadSuccess) {
                file.delete()
            } else {
                visited.add(file.path)
            }
            callback?.logInfo { "upload file done: ${file.path}, success=$uploadSuccess" }
        }
    }
}
