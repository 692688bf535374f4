/*
 * Checks that an InterstitialRequest built with no page to show, null here, reports at once
 * through all three callbacks with false each. Because the list records calls in order, the
 * assertion also pins the order as shown, then closed, then failed. AppContextHolder is
 * initialised with the Robolectric application before the request is built.
 */
package ad.interstitial

import com.android.now.appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialRequestTest {

    @Test
    fun withNoPageToShowOnTheRequestReportsNotShownClosedAndFailed() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val calls = ArrayList<String>()
        InterstitialRequest("InterstitialDownload", null, { calls += "shown=$it" }, { calls += "closed=$it" }, { calls += "failed=$it" })
        assertEquals(listOf("shown=false", "closed=false", "failed=false"), calls)
    }
}
