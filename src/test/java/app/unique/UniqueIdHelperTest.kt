/*
 * Checks UniqueIdHelper's choice of user id and its delivery check, both driven by its shared
 * advertId and gclid fields.
 */
package app.unique

import com.android.now.appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UniqueIdHelperTest {

    @Test
    fun withNoUserTheAdIdIsTheIdUnlessItIsZeroedThenTheAndroidIdIs() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // A well-formed ad id is used as it is.
        UniqueIdHelper.advertId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", UniqueIdHelper.resolveUserId())
        // An ad id made only of zeros and dashes is rejected, and androidID is returned instead.
        UniqueIdHelper.advertId = "0000-0000"
        assertEquals(UniqueIdHelper.androidID, UniqueIdHelper.resolveUserId())
    }

    @Test
    fun deliveryIsKnownOnlyOnceAClickIdIsRead() {
        // UNKNOWN counts as no click id read.
        UniqueIdHelper.gclid = "UNKNOWN"
        assertFalse(UniqueIdHelper.isDeliveryKnown())
        UniqueIdHelper.gclid = "Cj0KCQ"
        assertTrue(UniqueIdHelper.isDeliveryKnown())
    }
}
