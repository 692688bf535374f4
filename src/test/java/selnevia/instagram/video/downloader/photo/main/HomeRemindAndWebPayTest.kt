/*
 * Starts the real home screen after the app's own startup and checks two things it does in the
 * background. First, a finished download pushed into DownloadManager.updateFlow, with the overlay
 * allowed and free floating downloads available, must raise the download-finish dialog flag.
 * Second, a local HTTP server answers the web-order requests: it lists two paid orders, confirms
 * one and refuses the other, and the home must show an entitlement for the confirmed order only.
 * startHome collects uncaught exceptions into crashes so they appear in the failure messages.
 * waitFor polls by advancing the main looper and sleeping in real time.
 */
package selnevia.instagram.video.downloader.photo.main

import android.os.Looper
import app.billing.BillingDataSource
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.main.MainUiState
import app.paywall.model.ShowWithEntitlement
import app.purchase.MediaInfo
import app.windowcontrol.WindowControlManager
import app.windowcontrol.WindowKeys
import androidx.datastore.preferences.core.edit
import com.synerix.android.purchase2.data.db.PurchaseDatabase
import com.synerix.android.purchase2.data.store.getAppPurchaseDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import com.android.now.windowcontrol.model.WindowShowConfig
import com.sun.net.httpserver.HttpServer
import com.synerix.android.downloads.db.LinkInfo
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

/** What the home does once it runs (App's start, then MainActivity): the floating reminder and web-pay activation. */
@RunWith(RobolectricTestRunner::class)
class HomeRemindAndWebPayTest {

    /** App's start installs Crashlytics' handler, which exits the JVM on a crash unless another handler was there first; the web order's entitlement lives in the process. The next test classes get a handler that prints the crash, and no entitlement. */
    @After
    fun restoreCrashHandlerAndUnpaidState() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        purchase.getEntitlementFlow().value = null
    }

    /** As on a device, a crash on any thread is a crash of the app (Crashlytics, without this, exits the JVM). */
    private val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())

    private fun startHome() {
        // Installed just before the home is built, so crashes from its work on any thread are
        // collected instead of reaching the handler installed at startup.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Each round advances the main looper 100 ms and returns the first non-null result of done;
     * otherwise it sleeps 100 ms of real time. seconds = 10 gives 100 rounds, and a last check
     * runs after them. waitFor(1) { null } just lets about a second pass.
     */
    private fun <T> waitFor(seconds: Long, done: () -> T?): T? {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            // The work runs on background threads too: give them real time.
            Thread.sleep(100)
        }
        return done()
    }

    @Test
    fun aFinishedDownloadBringsUpTheFloatingReminder() {
        // Registers a config for the overlay key; the failure message below reports canShow for
        // that key.
        WindowControlManager.configs[WindowKeys.OVERLAY.key] = WindowShowConfig()
        // A user with free floating downloads left (the count lives in the process, other tests use it up).
        app.floating2.FloatingDownloadManager.cache.consumedInfo = app.floating.model.FreeTimeConsumedInfo(0, 0)
        // Reset, so the assertion below sees a value caused by this download and not one left by
        // another test.
        MainUiState.showDownloadFinishDialog.value = false
        startHome()
        waitFor(1) { null }
        // Starting the home alone must not raise the dialog.
        assertFalse(MainUiState.showDownloadFinishDialog.value)
        val link = LinkInfo("https://cdn/1.mp4", "post", "https://cdn/1.mp4", "video", null, null, null, null, 5L, "a.mp4", "t", 0, null, null)
        // Emitting a DownloadTask on the update flow is how this test tells the home of a finished
        // download.
        DownloadManager.updateFlow.value = DownloadTask(
            MediaInfo("post", "anna", "Anna", "1", null, "caption", null, 10L, 20L, "video", 0L, null, 0, null, 0, null, true, 1, 30L, null),
            arrayListOf(link),
        )
        // The message reports overlay visibility, whether free downloads remain, whether the
        // overlay may show, and any crashes, so a failure shows which condition was missing.
        assertEquals("visible=${app.floating2.FloatingDownloadManager.floatingVisible.value} free=${app.floating2.FloatingDownloadManager.hasFreeDownloads()} canShow=${WindowControlManager.canShow(WindowKeys.OVERLAY)} $crashes",
            true, waitFor(10) { MainUiState.showDownloadFinishDialog.value.takeIf { it } })
    }

    @Test
    fun aWebOrderThatTheServerConfirmsShowsAsActivatedAndARefusedOneDoesNot() {
        val now = System.currentTimeMillis()
        // Port 0 takes any free port, read back from server.address below; a backlog of 0 uses the
        // system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // period is left open after period_quantity: each builder appends the quantity and the
            // closing braces. order appends "1}}", closing period and the order; used appends
            // months and "}}}", closing period, data and the reply. For example, used("web-1", 0,
            // 1) ends in "period_quantity":1}}}.
            val period = """"period":{"period":"month","period_quantity":"""
            val order = { id: String -> """{"app_name":"ins3","created_at":$now,"order_id":"$id","order_name":"Premium","order_status":"paid","paid_at":$now,"price":499,"updated_at":$now,"user_email":"b@example.com",${period}1}}""" }
            val used = { id: String, code: Int, months: Int -> """{"code":$code,"message":"","data":{"user_id":"u","order_id":"$id","order_name":"Premium","app_name":"ins3","equity_type":"premium","created_at":$now,"start_date":$now,"expires_date":$now,$period$months}}}""" }
            // Routing by path: /orderInfo/get lists both orders. /order/effect answers code 0 with
            // 1 month when the body names web-1, and code 4001 with 0 months otherwise. Every
            // other path gets code 0 and a window from now to now + 86,400,000 ms, one day.
            val reply = when {
                ex.requestURI.path.endsWith("/orderInfo/get") -> """{"data":[${order("web-1")},${order("web-2")}]}"""
                ex.requestURI.path.endsWith("/order/effect") -> if ("web-1" in body) used("web-1", 0, 1) else used("web-2", 4001, 0)
                else -> """{"code":0,"message":"","data":{"start_time":$now,"end_time":${now + 86_400_000L}}}"""
            }.toByteArray()
            // The declared length is the reply's byte count, and use() closes the body so the
            // exchange completes.
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        // userEmailProvider is private on WebOrderClient, so it is opened by reflection on the
        // object held in BillingDataSource's retryPolicy. Its current value is kept so the finally
        // block can put it back.
        val email = app.webpay.order.WebOrderClient::class.java.getDeclaredField("userEmailProvider").apply { isAccessible = true }
        val client = BillingDataSource.getInstance().retryPolicy.value
        val signedOut = email.get(client)
        try {
            // Sends the web-order requests to the local server.
            PurchaseManager.webOrderHost = "http://127.0.0.1:${server.address.port}"
            // Sign-in is a stand-in that signs nobody in: the e-mail a signed-in user would give.
            email.set(client, { "b@example.com" })
            // Reset, so waitFor only accepts a state the home produced.
            MainUiState.feedState.value = ShowWithEntitlement()
            startHome()
            // Waits up to 20 s for a shown feed state with entitlements. If none comes it is null,
            // and the assertion fails with the collected crashes.
            val shown = waitFor(20) { MainUiState.feedState.value.takeIf { it.show && it.entitlements != null } }
            // Only web-1, the order the server confirmed with code 0, may appear.
            assertEquals("$crashes", listOf("web-1"), shown?.entitlements?.map { it.orderId })
        } finally {
            server.stop(0)
            // Signed out again for the next tests: no e-mail, nor the web order's entitlement, purchase account and user id
            email.set(client, signedOut)
            // runBlocking because these are suspend calls. They run in finally, so the cleanup
            // happens even when the assertion fails.
            runBlocking {
                PurchaseDatabase.entitlementDao.deleteWebPayEntitlements()
                RuntimeEnvironment.getApplication().getAppPurchaseDataStore().edit { it.clear() }
                BillingDataSource.getInstance().purchaseAccountMgr.setCustomUserId("")
            }
        }
    }
}
