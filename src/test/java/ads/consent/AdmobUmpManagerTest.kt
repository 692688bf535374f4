/*
 * Writes an obtained consent status into the shared preferences that the comment describes as the
 * earlier start's cache, then expects requestUmpConsent to return true. The 5-second timeout makes
 * the test fail instead of hang if the request waits on something that never answers.
 */
package ads.consent

import com.android.now.appcontext.AppContextHolder
import com.google.android.ump.ConsentInformation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdmobUmpManagerTest {

    @Test
    fun aConsentGivenOnAnEarlierStartLetsAdsInitAtOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        // what an earlier start cached after the form was answered
        app.getSharedPreferences("ump_local_setting", 0).edit().putInt("consent_status", ConsentInformation.ConsentStatus.OBTAINED).commit()
        assertTrue(withTimeout(5_000) { AdmobUmpManager().requestUmpConsent() })
    }
}
