/*
 * StoryUrlParser is called as a function on a saved backend body: data.url comes back as is, data
 * without url gives an empty string, and no data at all gives null.
 */
package story.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoryUrlParserTest {

    @Test
    fun readsStoryUrlFromSavedBackendResponse() {
        assertEquals("https://cdn/story.mp4", StoryUrlParser()("""{"code":0,"data":{"url":"https://cdn/story.mp4"}}"""))
        assertEquals("", StoryUrlParser()("""{"data":{}}"""))
        assertNull(StoryUrlParser()("""{"code":1}"""))
    }
}
