/*
 * Checks AudioExtractManager's key building and lookups for a downloaded video that has no audio
 * extracted yet. The expected key joins a fixed prefix, the post id and the content URI with
 * underscores. There is no key without a post id. findAudioTask and isExtracted then find nothing
 * for the task.
 */
package app.audio.extract

import app.download4.DownloadTask
import app.purchase.MediaInfo
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioExtractManagerTest {

    @Test
    fun aVideoNotYetExtractedHasNoAudioTaskUnderItsKey() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val media = MediaInfo("post", "user", null, null, null, null, null, 0L, 0L, "video", 0L, null, 0, null, 0, null, false, 1, 0L, null)
        // The post id "post" and the link's content URI are the same values passed to the key and
        // lookup calls below.
        val link = LinkInfo("https://cdn/1.mp4", "post", null, "video", "content://v/1", null, null, null, 1L, "1.mp4", "t", 0, null, null)
        val task = DownloadTask(media, arrayListOf(link))
        assertEquals("audio_prefix__post_content://v/1", AudioExtractManager.buildExtractKey("post", "content://v/1"))
        assertNull(AudioExtractManager.buildExtractKey(null, "content://v/1"))
        assertNull(AudioExtractManager.findAudioTask(task, "content://v/1"))
        assertFalse(AudioExtractManager.isExtracted(task, link))
    }
}
