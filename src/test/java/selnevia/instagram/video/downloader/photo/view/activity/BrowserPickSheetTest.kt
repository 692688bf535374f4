/*
 * Opens the browser on a post and feeds browserJsHolder a stored response for it with two carousel
 * images served by a local HTTP server. It then taps the download button through startReceiveData.
 * The pick sheet is Compose UI, reached through semantics nodes from QualitySelectorDialogTest.
 * The test downloads only the second image, reopens the sheet where that image is now disabled,
 * downloads both with Select all, and finally dismisses the sheet. Each download is awaited until
 * UiRepository reports the file saved, then checked in DownloadManager's tasks and database.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.download3.DownloadManager
import app.ui.actions.UiRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qualityselector.QualitySelectorDialogTest

/** A post page's download button shows the pick sheet of its items; Download saves the picked ones, which the sheet then shows as done. */
@RunWith(RobolectricTestRunner::class)
class BrowserPickSheetTest {

    /**
     * Answers every path with 2048 bytes so each image can download; the server starts with the
     * test instance and stop() stops it.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> ByteArray(2048).let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { out -> out.write(it) } } }
        start()
    }

    /** App's start, which runs before this test is made, installs Crashlytics' crash handler, which exits the JVM on a crash of any thread unless another handler was there first; the next test classes get one that prints the crash, as the JVM does without a handler. */
    @After
    fun stop() {
        server.stop(0)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
    }

    @Test
    fun thePickedItemsOfAPostAreDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://www.instagram.com/p/SheetPost1/"
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("from_key", "main_menu_ig").putExtra("load_url_key", url)).setup().get()
        val base = "http://127.0.0.1:${server.address.port}"
        // The post's response as the page's script hands it on, then the button's tap.
        val post = """{"code":"SheetPost1","user":{"username":"sheet_user"},"carousel_media":[
            {"image_versions2":{"candidates":[{"url":"$base/c1.jpg"}]}},{"image_versions2":{"candidates":[{"url":"$base/c2.jpg"}]}}]}"""
        val body = JSONObject().put("data", JSONObject().put("xdt_api__v1__media__shortcode__web_info", JSONObject().put("items", JSONArray().put(JSONObject(post)))))
        // The outer response holds the body as a JSON string rather than an object, so the body is
        // encoded twice.
        browser.browserJsHolder.storeCollectList(url, JSONObject().put("response", JSONObject().put("response", body.toString())).toString())
        // Each tap reports the post's code and user with index 0, then idles so the sheet can
        // appear.
        val tap = { browser.browserJsHolder.startReceiveData("""{"cur":{"code":"SheetPost1","userName":"sheet_user"},"index":0}""", 0, url); idle() }

        tap()
        assertEquals(2, items().size)
        // The first item comes picked; pick the second instead.
        for (i in 0..1) items()[i].config[SemanticsActions.OnClick].action!!.invoke().also { idle() }
        click("Download (1)")
        awaitDownloaded(browser, "$base/c2.jpg")
        assertEquals(listOf("$base/c2.jpg"), DownloadManager.tasks.first { it.mediaInfo.source == "$base/c2.jpg" }.links.map { it.url })
        assertNotNull(DownloadManager.getDatabase().mediaInfoDao().get("$base/c2.jpg"))
        assertNull("the sheet stays open", browser.viewModel.mediaBean.value)

        tap()
        // Enabled for the first image and disabled for the one already saved.
        assertEquals(listOf(false, true), items().map { it.config.getOrNull(SemanticsProperties.Disabled) != null })
        click("Select all")
        click("Download (2)")
        awaitDownloaded(browser, "$base/c1.jpg")
        // Select all makes one task with both links, in the grid's order.
        assertEquals(listOf("$base/c1.jpg", "$base/c2.jpg"), DownloadManager.tasks.first { it.mediaInfo.source == "$base/c1.jpg" }.links.map { it.url })

        tap()
        nodes().first { it.config.getOrNull(SemanticsActions.Dismiss) != null }.config[SemanticsActions.Dismiss].action!!.invoke()
        idle()
        assertNull("closing kept the items", browser.viewModel.mediaBean.value)
    }

    /**
     * Idles up to 100 times, 500 ms of looper time each, and stops idling as soon as the file
     * counts as saved locally.
     */
    private fun awaitDownloaded(browser: BrowserActivity, url: String) {
        repeat(100) { if (!UiRepository.isDownloadedLocally(browser, url)) idle() }
        assertTrue("$url was not saved", UiRepository.isDownloadedLocally(browser, url))
    }

    /**
     * Clicks the last clickable node in nodes() whose text is exactly the given label.
     */
    private fun click(text: String) {
        nodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The sheet's items: the clickable nodes of its grid. */
    private fun items(): List<SemanticsNode> = nodes().first { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }.children
        .flatMap { listOf(it) + it.children }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * Five steps of 100 ms looper time, with 50 ms real pauses so the download threads can post
     * back.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun nodes(): List<SemanticsNode> = QualitySelectorDialogTest.roots().flatMap { QualitySelectorDialogTest.nodes(it) }
}
