/*
 * Checks that VipFeatureFlow, fed with VipManager's state flow, first emits the four ad-free
 * benefits in order for a member who has bought nothing. Only the first emitted value is taken,
 * inside runBlocking.
 */
package app.membercenter.ui

import com.android.now.appcontext.AppContextHolder
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchase.VipManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipFeatureFlowTest {

    @Test
    fun aMemberWithoutPurchaseSeesTheFourAdFreeBenefits() = runBlocking {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // as MemberCenterViewModel joins it, over the billing stand-in (unpaid)
        val features = VipFeatureFlow(VipManager.getStateFlow()).first()
        // Order matters: download, splash, browsing, then other, compared by string resource id.
        assertEquals(
            listOf(R.string.ad_free_feature_download, R.string.ad_free_feature_splash, R.string.ad_free_feature_browsing, R.string.ad_free_feature_other),
            features.map { it.text },
        )
    }
}
