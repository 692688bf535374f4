/*
 * Checks that while no purchase account is signed in, the billing source's account manager reports
 * the custom user id as its user id.
 */
package app.purchase.account

import app.billing.BillingDataSource
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseAccountMgrTest {

    @Test
    fun withNoPurchaseAccountTheSignedInAccountIdIsTheUserId() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        // The manager comes from the BillingDataSource singleton, so its state lasts across tests
        // in the same process.
        val accounts = BillingDataSource.getInstance().purchaseAccountMgr
        accounts.setCustomUserId("account-7f3a")
        // getUserId suspends, so withTimeout fails the test after 10 s instead of letting it hang.
        assertEquals("account-7f3a", withTimeout(10_000) { accounts.getUserId() })
        // the custom id is cached for the whole process: sign out again for the next tests
        accounts.setCustomUserId("")
    }
}
