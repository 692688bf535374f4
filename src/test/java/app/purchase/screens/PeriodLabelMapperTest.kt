/*
 * Checks the label PeriodLabelMapper gives a web order. The label is a plus, the quantity and a
 * space, then the period's string; an unknown unit leaves nothing after the space.
 */
package app.purchase.screens

import com.synerix.android.purchase2.shop.webpay.data.Period
import com.synerix.android.purchase2.shop.webpay.data.WebOrderEntitlement
import instagram.video.downloader.story.saver.ig.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PeriodLabelMapperTest {

    /**
     * Only the Period varies; the other entitlement fields are fixed.
     */
    private fun order(period: String, quantity: Int) =
        WebOrderEntitlement("u1", "o1", "Premium", "app", "vip", 0L, 0L, 0L, Period(period, quantity))

    @Test
    fun anActivatedWebOrderShowsItsPeriodAndAnUnknownUnitShowsOnlyTheCount() {
        val context = RuntimeEnvironment.getApplication()
        val label = PeriodLabelMapper(context)
        assertEquals("+1 " + context.getString(R.string.month), label(order("month", 1)))
        // decade has no string, so only +3 and the space remain.
        assertEquals("+3 ", label(order("decade", 3)))
    }
}
