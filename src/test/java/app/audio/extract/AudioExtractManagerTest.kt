package app.audio.extract

import app.download3.DownloadManager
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
import selnevia.instagram.video.downloader.photo.extract.ExtractResult

/**
 * Robolectric runs these tests under a plain android.app.Application instead of the manifest's
 * application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioExtractManagerTest {

    @Test
    fun aVideoNotYetExtractedHasNoAudioTaskUnderItsKey() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val media = MediaInfo("post", "user", null, null, null, null, null, 0L, 0L, "video", 0L, null, 0, null, 0, null, false, 1, 0L, null)
        val link = LinkInfo("https://cdn/1.mp4", "post", null, "video", "content://v/1", null, null, null, 1L, "1.mp4", "t", 0, null, null)
        val task = DownloadTask(media, arrayListOf(link))
        assertEquals("audio_prefix__post_content://v/1", AudioExtractManager.buildExtractKey("post", "content://v/1"))
        // With no post id there is no key, so such a video can never be matched to an audio task.
        assertNull(AudioExtractManager.buildExtractKey(null, "content://v/1"))
        // Nothing has been emitted on taskListFlow, so no audio task is found under the key, and
        // the link is not extracted.
        assertNull(AudioExtractManager.findAudioTask(task, "content://v/1"))
        assertFalse(AudioExtractManager.isExtracted(task, link))
    }

    @Test
    fun anExtractionStillRunningIsNotReportedAsExtracted() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val media = MediaInfo("post", "user", null, null, null, null, null, 0L, 0L, "video", 0L, null, 0, null, 0, null, false, 1, 0L, null)
        val link = LinkInfo("https://cdn/1.mp4", "post", null, "video", "content://v/1", null, null, null, 1L, "1.mp4", "t", 0, null, null)
        val task = DownloadTask(media, arrayListOf(link))
        // The audio task as startExtract queues it, once runExtraction has named its output file.
        val key = AudioExtractManager.buildExtractKey("post", "content://v/1")!!
        val audio = DownloadTask(MediaInfo(key, "user", null, null, null, null, null, 0L, 0L, "audio", 0L, null, 0, null, 0, null, false, 1, 0L, null),
            arrayListOf(LinkInfo("audio_prefix_https://cdn/1.mp4", key, null, "audio", "content://v/1", "content://media/external/audio/7", null, null, 0L, null, null, null, null, null)))
        // The result for the key has code 4097 and empty strings. Together with the queued audio
        // task and its output URI, it must still leave isExtracted false.
        AudioExtractManager.extractResults[key] = ExtractResult(key, 4097, "", "")
        // The list is held in the flow's replay cache, where isExtracted can read it. The finally
        // block clears that cache.
        DownloadManager.taskListFlow.tryEmit(listOf(audio))
        try {
            assertFalse(AudioExtractManager.isExtracted(task, link))
        } finally {
            // Cleanup runs even when the assertion fails. Without it, later tests in the same
            // process would see this audio task and result.
            AudioExtractManager.extractResults.remove(key)
            DownloadManager.taskListFlow.resetReplayCache()
        }
    }
}
