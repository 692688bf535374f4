/*
 * Checks the weekly and monthly share of a plan's price that a paywall shows, using a real
 * SkuDetails JSON whose subscriptionPeriod is an ISO 8601 period; a null period builds an inapp
 * product.
 */
package sku

import app.paywall.model.SkuInfo
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkuUnitPricesTest {

    private fun sku(period: String?, micros: Long, introMicros: Long? = null): SkuInfo {
        val json = """{"productId":"vip","type":"${if (period == null) "inapp" else "subs"}","price_amount_micros":$micros""" +
            (period?.let { ""","subscriptionPeriod":"$it"""" } ?: "") + "}"
        return SkuInfo(SkuDetails(json), "vip", "o", "e", "", micros, 0, null, introMicros, "USD")
    }

    @Test
    fun paywallShowsWeeklyAndMonthlyShareOfThePlanPrice() {
        // P1Y counts 365/7 weeks, so 36.5 / 52.14 = 0.70; P3M gives 27 / 3 = 9; the P1W plan shows
        // its 1.00 intro price instead of 4.99.
        assertEquals(0.7f, sku("P1Y", 36_500_000).weeklyPrice()!!, 0.001f)
        assertEquals(9.0f, sku("P3M", 27_000_000).monthlyPrice()!!, 0.001f)
        assertEquals(1.0f, sku("P1W", 4_990_000, introMicros = 1_000_000).weeklyPrice()!!, 0.001f)
    }

    @Test
    fun oneTimeProductsHaveNoUnitPrice() {
        assertNull(sku(null, 9_990_000).weeklyPrice())
        assertNull(sku("P1X", 9_990_000).monthlyPrice())
    }
}
