/*
 * Drives the floating button's history panel end to end under Robolectric. The home activity and
 * the floating service are started. A service's controller is pulled out by reflection, and two
 * finished downloads are emitted until the panel's view model holds them. The button is clicked,
 * the panel is measured and laid out until a clickable semantics node for the profile appears, and
 * its click action is invoked directly. The free count, parse flags and task list are
 * process-wide, so reset restores them after each test.
 */
package floating.wrapper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.PrefsHelper2
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.floating.FloatingViewController
import app.floating.model.FreeTimeConsumedInfo
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.parse.DownloaderSettings
import app.purchase.MediaInfo
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** The floating button's history panel: it lists the downloaded profiles, and a tap on one starts its floating download. */
@RunWith(RobolectricTestRunner::class)
class HistoryWrapperTest {

    /**
     * Kept so that reset can destroy what each test started.
     */
    private var service: ServiceController<FloatingWindowService>? = null
    private var activity: ActivityController<MainActivity>? = null
    /**
     * The value before any test changes it, put back in reset.
     */
    private val consumed = FloatingDownloadManager.cache.consumedInfo

    /** The free count, the parse flags and the download list live in the process. */
    @After
    fun reset() {
        // Replaces whatever default handler was installed with one that only prints, so a later
        // crash is logged and not handed on.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        service?.destroy()
        // The home's composables wait in real time (delay on a background thread) and then resume on
        // Compose's main-thread dispatcher, which posts one message and waits for it. Robolectric clears
        // the main looper between tests, so a resume posted then is lost and that dispatcher runs
        // nothing more: the next test's panel never recomposes. Destroying the home cancels them.
        activity?.destroy()
        // Runs what the destroy calls posted, before the shared state is reset.
        shadowOf(Looper.getMainLooper()).idle()
        FloatingDownloadManager.floatingVisible.value = false
        FloatingDownloadManager.cache.consumedInfo = consumed
        DownloaderSettings.parseFlags.remove("bella_h")
        // Clears the shared task list so the next test starts with no downloads.
        DownloadManager.taskListFlow.tryEmit(emptyList())
    }

    /**
     * Up to 100 rounds, each advancing the looper clock 100 ms, checking, then sleeping 100 ms.
     * Returns the first non-null value, else the result of one last check.
     */
    private fun <T> waitFor(done: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            // The profiles come through background threads: give them real time.
            Thread.sleep(100)
        }
        return done()
    }

    /**
     * Gathers every semantics node in the view tree. Compose roots are walked level by level
     * through the unmerged tree, and plain view groups are searched child by child.
     */
    private fun nodes(v: View): List<SemanticsNode> =
        ((v as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { root ->
            generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        } ?: emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList())

    /** Starts the home and the floating button as the app does, opens the history panel over two downloads and taps a downloaded profile. */
    private fun tapProfileInHistory(freeDownloadsUsed: Long): FloatingViewController {
        // The home must exist first, because the service is started from it. It is kept for reset.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()
        // The second field sets how many free downloads are used: 0 leaves some free, and 100 uses
        // them up.
        FloatingDownloadManager.cache.consumedInfo = FreeTimeConsumedInfo(0, freeDownloadsUsed)
        val downloads = listOf("bella_h" to "Bella", "carl_k" to "Carl").map { (user, name) -> DownloadTask(
            MediaInfo("https://www.instagram.com/p/$user/", user, name, "8", null, "caption", null, 0L, 1L, "photo", 0L, null, 0, null, 0, null, true, 1, 1L, null)) }
        PrefsHelper2.setInSituDownload(home, true)
        FloatingDownloadManager.startFloatingService(home, ItemType.TYPE_BUTTON)
        // Takes started-service intents until the floating service's intent appears. If none is
        // found, first throws.
        val intent = generateSequence { shadowOf(home.application).nextStartedService }
            .first { it.component?.className == FloatingWindowService::class.java.name }
        service = Robolectric.buildService(FloatingWindowService::class.java, intent).create().startCommand(0, 1)
        // The controller is a private field of the service, read through reflection.
        val windows = FloatingWindowService::class.java.getDeclaredField("windowController")
            .apply { isAccessible = true }.get(service!!.get()) as FloatingViewController
        // The finished download of a user, handed on until the panel's profiles have it (a list that an
        // earlier test's jobs send late would replace it).
        waitFor {
            // Emitted again each round, so a late list from an earlier test's jobs cannot be the
            // last value seen.
            DownloadManager.taskListFlow.tryEmit(downloads)
            // Done once the view model's single replayed list holds exactly one entry for the
            // profile.
            windows.viewModel.eventFlow.replayCache.singleOrNull()?.singleOrNull { it.userName == "bella_h" }
        }

        // A click on the button opens the history panel.
        windows.viewsByType[ItemType.TYPE_BUTTON.value]!!.view.performClick()
        val panel = windows.viewsByType[ItemType.TYPE_HISTORY.value]!!.view
        val profile = waitFor {
            // A width of exactly 720 and a height of at most 1520, then layout, so that the nodes
            // have sizes and positions.
            panel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST))
            panel.layout(0, 0, 720, panel.measuredHeight)
            // The profile card is the clickable node with a child whose text is the display name.
            nodes(panel).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bella" } == true } }
        }!!
        // Below the cards, the footer lays out its profiles and VIP button at a size of their own.
        assertTrue(nodes(panel).filter { it.config.getOrNull(SemanticsProperties.Text) != null }.all { it.size.height > 0 })
        // The tap acts at once; no frames run after it (the VIP offer's animation never ends).
        profile.config[SemanticsActions.OnClick].action!!.invoke()
        return windows
    }

    @Test
    fun theButtonOpensTheHistoryOverADownloadedProfileAndATapOnItStartsItsDownload() {
        // With no free downloads used, the tap closes the panel and leaves only the button.
        val windows = tapProfileInHistory(0)
        assertEquals(listOf(ItemType.TYPE_BUTTON), windows.attachedViews.map { it.type })
        assertEquals(15, DownloaderSettings.parseFlags["bella_h"])
    }

    @Test
    fun withTheFreeDownloadsUsedUpTheTapOffersVipAndKeepsTheProfileForLater() {
        // With the free downloads used up, the panel stays, the VIP offer opens over it, and the
        // username is held as pending with no parse flag set.
        val windows = tapProfileInHistory(100)
        assertEquals(listOf(ItemType.TYPE_HISTORY, ItemType.TYPE_TRY_VIP), windows.attachedViews.map { it.type })
        assertEquals("bella_h", windows.viewModel.pendingUsername)
        assertEquals(null, DownloaderSettings.parseFlags["bella_h"])
    }
}
