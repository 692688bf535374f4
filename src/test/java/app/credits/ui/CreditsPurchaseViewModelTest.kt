/*
 * Builds a CreditsPurchaseViewModel for the settings entry point under Robolectric and reads its
 * built-in credit packs. It then checks that buying a pack whose product was never loaded leaves
 * PurchaseManager idle. The app-wide singletons are started in the test before the view model is
 * made, and the main looper is drained so that productItems holds its value. The JVM-wide crash
 * handler captured at construction is put back after the test.
 */
package app.credits.ui

import android.app.Activity
import android.os.Looper
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditsPurchaseViewModelTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun theBuiltInPacksShowTheirCreditsAndAnUnloadedPackCannotBeBought() {
        // AppContextHolder, Utils and Firebase are started by hand because the configured test
        // Application runs none of the app's own start.
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        val shop = CreditsPurchaseViewModel("setting")
        // Runs the main-looper work queued while the view model was created, so productItems is
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val items = shop.productItems.value
        assertEquals(listOf("ai_credits_server_200", "ai_credits_server_1000", "ai_credits_server_5000"), items.map { it.productId })
        // Counts are shown with grouping separators, so 1000 appears as "1,000" and 5000 as
        // "5,000".
        assertEquals(listOf("200", "1,000", "5,000"), items.map { it.creditsCount })
        // the billing stand-in lists no product: nothing is on sale, so no purchase starts
        shop.selectPack(1)
        shop.purchaseSelectedPack(Robolectric.buildActivity(Activity::class.java).get())
        assertFalse(PurchaseManager.processing.value)
    }
}
