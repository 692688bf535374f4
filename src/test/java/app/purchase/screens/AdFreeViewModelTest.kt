/*
 * Checks the shown ad-free user count. It starts between 30000 and 49999 and grows by 500 to 1999
 * each time the view model is built. Past 100000 it grows by only 10 to 99.
 */
package app.purchase.screens

import app.core.PrefsHelper2
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdFreeViewModelTest {

    @Test
    fun theAdFreeUserCountStartsInItsRangeAndGrowsOnEachOpening() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        val first = AdFreeViewModel().adFreeUserCount
        assertTrue(first in 30000 until 50000)
        // Each new view model counts as one opening; the count is stored between them.
        val second = AdFreeViewModel().adFreeUserCount
        assertTrue(second - first in 500 until 2000)
    }

    @Test
    fun pastAHundredThousandTheCountGrowsByLessThanAHundred() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        // Storing 100000 first puts the next reading between 100010 and 100099.
        PrefsHelper2.putInt2(app, 100_000, "ad_free_user_count")
        assertTrue(AdFreeViewModel().adFreeUserCount in 100_010 until 100_100)
    }
}
