/*
 * Checks that ParseLinkCacheWriter keeps a single entry per page link. The page starts with no
 * entry, and after two inserts for it only the second's download URL and valid duration remain.
 * AppContextHolder is given the application before the cache is used.
 */
package selnevia.instagram.video.downloader.photo.parse.cache

import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application keeps App's start from running for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseLinkCacheWriterTest {

    @Test
    fun aParsedLinkIsCachedAndASecondParseReplacesIt() = runBlocking {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val page = "https://www.instagram.com/reel/C1a2b3c4d5e/"
        assertNull(ParseLinkCacheWriter.getCache(page))
        ParseLinkCacheWriter.insertEntry(page, "https://cdn.example/old.mp4", 60_000L)
        ParseLinkCacheWriter.insertEntry(page, "https://cdn.example/new.mp4", 30_000L)
        val cached = ParseLinkCacheWriter.getCache(page)!!
        assertEquals("https://cdn.example/new.mp4", cached.downloadUrl)
        assertEquals(30_000L, cached.validDuration)
    }
}
