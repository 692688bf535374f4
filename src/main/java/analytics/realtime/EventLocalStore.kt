/*
 * Persists event bundles as JSON files in a pending directory and moves them to an uploading
 * directory before sending. Appends and moves share one Mutex, so a merge never interleaves with a
 * move. Each append rewrites the small pending files plus the new bundle into one fresh file.
 */
package analytics.realtime

import com.android.now.analytics.realtimeevent.model.EventBundle
import com.android.now.analytics.realtimeevent.model.EventUploadContent
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * event持久存储.
 *
 * 用于本地存储event内容.
 * 包括每次写入event, 上传前移动待上传文件等.
 *
 * @param cacheDirProvider 事件本地缓存目录.
 * @param gson 用于序列化/反序列化
 */
class EventLocalStore(
    @JvmField internal val cacheDirProvider: () -> File,
    private val gson: Gson,
) {
    /**
     * Appended to the timestamp in file names, so batches written in the same millisecond get
     * distinct names.
     */
    private val sequence = AtomicLong()
    private val mutex = Mutex()

    suspend fun appendEvent(bundle: EventBundle) {
        // Failures are caught here; because the merged file is written before the old ones are
        // deleted, a failed write leaves the old files as they were.
        kotlin.runCatching {
            mutex.withLock {
                val pendingDir =
                    File(cacheDirProvider(), "pending").also { it.mkdirs() }
                // 只合并小于1MB的旧文件
                val oldFiles = pendingDir.listFiles()?.filter { it.isFile && it.length() < 1048576L }
                    .orEmpty()
                val oldEvents = readPendingEvents(oldFiles)
                val events = oldEvents + bundle
                writeBatch(pendingDir, events)
                oldFiles.forEach { file ->
                    file.delete()
                }
            }
        }
    }

    /**
     * A file that cannot be read or parsed adds no events; the rest are joined in list order.
     */
    private fun readPendingEvents(files: List<File>): ArrayList<EventBundle> {
        val list = files.flatMap { file ->
            kotlin.runCatching {
                gson.fromJson(file.readText(), EventUploadContent::class.java)
            }.getOrNull()?.events .orEmpty()
        }
        return ArrayList(list)
    }

    /**
     * 把pending中的文件移到uploading目录.
     */
    suspend fun prepareUploadFiles() {
        mutex.withLock {
            val cacheDir = cacheDirProvider()
            val pendingDir = File(cacheDir, "pending").also { it.mkdirs() }
            pendingDir.listFiles(FileOnlyFilter())?.forEach { file ->
                val uploading =
                    File(cacheDirProvider(), "uploading").also { it.mkdirs() }
                file.renameTo(File(uploading, file.name))
            }
        }
    }

    @Throws(IOException::class)
    private fun writeBatch(dir: File, events: List<EventBundle>) {
        // Example: timestamp 1000, sequence 7 and 3 events give the name 10007_3, with no
        // separator between timestamp and sequence.
        val file = File(dir, "" + System.currentTimeMillis() + sequence.incrementAndGet() + "_" + events.size)
        file.parentFile?.mkdirs()
        val content = EventUploadContent(events)
        val text = gson.toJson(content)
        file.writeText(text)
    }
}
