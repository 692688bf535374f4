/*
 * Checks the files EventLocalStore keeps under a temporary root. Appended events merge into one
 * pending file whose name ends with _<count>, and prepareUploadFiles moves pending files into
 * uploading under the same name. With an unreadable pending file and a 1 MiB one present, an
 * append keeps the large file. The unreadable file's name is no longer listed, and the new event
 * goes into a file ending in _1.
 */
package analytics.realtime

import com.android.now.analytics.realtimeevent.model.EventBundle
import com.android.now.analytics.realtimeevent.model.EventUploadContent
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class EventLocalStoreTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val gson = Gson()
    /**
     * Lazy, so the store is built after the TemporaryFolder rule has made its root. The root is
     * passed as a function and read when called.
     */
    private val store by lazy { EventLocalStore({ folder.root }, gson) }

    /**
     * Builds a minimal EventBundle from JSON in which only the event name varies.
     */
    private fun bundle(name: String) = gson.fromJson(
        """{"user_properties":[],"app_id":"app","app_version":"1.0","app_version_major":1,"resettable_device_id":"d",
           "limited_ad_tracking":false,"os_version":35,"device_model":"m","user_default_language":"en",
           "traffic_source":{},"event_data":{"event_name":"$name"}}""",
        EventBundle::class.java,
    )

    private fun files(dir: String) = File(folder.root, dir).listFiles().orEmpty().toList()

    @Test
    fun bufferedEventsMergeIntoOneFileThenMoveToUploading() = runBlocking {
        store.appendEvent(bundle("launch"))
        store.appendEvent(bundle("download"))
        val pending = files("pending").single()
        assertEquals(2, gson.fromJson(pending.readText(), EventUploadContent::class.java).events.size)
        // The name suffix counts the events in the file, so two appends give _2.
        assertEquals(true, pending.name.endsWith("_2"))

        store.prepareUploadFiles()
        assertEquals(0, files("pending").size)
        assertEquals(pending.name, files("uploading").single().name)
    }

    @Test
    fun unreadableOrLargeFilesAreNotMerged() = runBlocking {
        val pending = File(folder.root, "pending").apply { mkdirs() }
        File(pending, "broken").writeText("{not json")
        // Exactly 1,048,576 characters (1 MiB) of text; the test expects a file of this size to
        // stay out of merging.
        val large = File(pending, "large").apply { writeText("x".repeat(1048576)) }
        store.appendEvent(bundle("launch"))
        val names = files("pending").map { it.name }
        // Of the broken file, the large file and the new one, only two names remain.
        assertEquals(2, names.size)
        assertEquals(true, large.exists())
        assertEquals(true, names.any { it.endsWith("_1") })
    }
}
