/*
 * Checks what handleClick starts for a family ad banner: a bare package name becomes a market
 * details link for it, a full link is opened as given, and a blank link starts nothing.
 */
package valbefen

import ads.family.AdBannerInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValbeFenManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * tap returns the next started intent, or null when handleClick started none.
     */
    private fun tap(link: String?) = ValbeFenManager.handleClick(app, AdBannerInfo("Sibling app", link = link)).let { shadowOf(app).nextStartedActivity }

    @Test
    fun tappingAFamilyAdOpensTheSiblingAppsStorePage() {
        assertEquals("market://details?id=com.maker.sibling", tap("com.maker.sibling").dataString)
    }

    @Test
    fun aFullLinkOpensAsItIsAndNoLinkOpensNothing() {
        assertEquals("https://maker.example/promo", tap("https://maker.example/promo").dataString)
        assertNull(tap(" "))
    }
}
