/*
 * Checks the VIP upgrade view model with no remote config and no purchase. It offers the default
 * product ids and selects the monthly one. Its benefit list has no ad-free line and starts with
 * the no-login benefit, and it has no upgrade products.
 */
package app.purchase.screens

import android.os.Looper
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import instagram.video.downloader.story.saver.ig.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipUpgradeViewModelTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun withNoConfigTheDefaultUpgradesAreOfferedAndWithNoPlanNoneIsListed() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        // Built directly rather than through a ViewModelProvider, so its init runs right here.
        val upgrade = VipUpgradeViewModel()
        // Idling the main looper lets work posted during init finish before its values are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ads_free_monthly_1012_4", "ads_free_yearly_offer"), upgrade.productIds)
        // The first of the default product ids is the one selected.
        assertEquals("ads_free_monthly_1012_4", upgrade.selectedProductId.value)
        // unpaid: no ad-free line, and nothing to upgrade from
        assertFalse(upgrade.benefitItems.any { it.stringResId == R.string.text_member_feature_ad })
        assertEquals(R.string.text_member_feature_no_login, upgrade.benefitItems.first().stringResId)
        assertTrue(upgrade.upLevelProducts.value.isEmpty())
    }
}
