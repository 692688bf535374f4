/*
 * Checks that PushConstants.isDeepLinkIntent accepts an intent only when its "action" extra holds
 * a known value. Robolectric supplies a working Intent, so the extras behave as they do on a
 * device.
 */
package push

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushConstantsTest {

    @Test
    fun onlyAPushWithAKnownActionIsADeepLink() {
        assertTrue(PushConstants.isDeepLinkIntent(Intent().putExtra("action", "open_vip")))
        // Neither an unknown action value nor a missing action extra counts as a deep link.
        assertFalse(PushConstants.isDeepLinkIntent(Intent().putExtra("action", "open_settings")))
        assertFalse(PushConstants.isDeepLinkIntent(Intent()))
    }
}
