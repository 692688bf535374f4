/*
 * Shows the JSON shape XmlParser builds: attributes and single child elements become string keys,
 * a repeated element becomes an array, and an element with attributes keeps its text under
 * content.
 */
package xml

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmlJsonConverterTest {

    @Test
    fun convertsElementsAttributesRepeatsAndText() {
        val json = XmlJsonConverter.XmlParser(
            """<feed lang="en"><title>Hi</title><item id="1">one</item><item id="2"><b>x</b></item></feed>"""
        ).parse()
        val feed = json.getJSONObject("feed")
        assertEquals("en", feed.getString("lang"))
        assertEquals("Hi", feed.getString("title"))
        val items = feed.getJSONArray("item")
        assertEquals(2, items.length())
        assertEquals("one", items.getJSONObject(0).getString("content"))
        // The second item has a child element instead of text, so that child becomes its key b.
        assertEquals("x", items.getJSONObject(1).getString("b"))
    }
}
