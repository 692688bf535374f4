/*
 * Walks the floating download's overlay-permission request from the dialog to the return from
 * Settings. With overlays denied, requestOverlayPermission shows an AdDialogFragment, and the test
 * clicks its allow button through Compose semantics and checks which two activities were started.
 * It then grants the permission and pauses and resumes the activity, checking the callback runs
 * once and the dialog is gone. clickableWithText finds the button in the dialog's view tree. The
 * Choreographer is paused for the test and unpaused in @After, where the JVM crash handler is also
 * put back.
 */
package app.fendaren

import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.floating2.FloatingDownloadManager
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import instagram.video.downloader.story.saver.ig.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity

/** The overlay-permission dialog of the floating download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OverlayPermissionDialogTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Searches a view for a clickable Compose node showing the given text. On a Compose root it
     * walks the semantics tree level by level: generateSequence yields each level's node list
     * until a level is empty, and flatten gives the nodes in breadth-first order. A node matches
     * when it has an OnClick action and either its own Text or a direct child's Text equals the
     * string. When the view is no Compose root or nothing matched, a ViewGroup's children are
     * searched in order and the first match wins; any other view gives null.
     */
    private fun clickableWithText(view: View, text: String): SemanticsNode? =
        (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { root ->
            generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
                .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                        n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) }
        } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableWithText(g.getChildAt(it), text) } }

    @Test
    fun allowOpensTheSettingsAndTheGuideAndTheGrantedPermissionRunsTheCallbackOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        FirebaseApp.initializeApp(app)
        // The permission starts denied, so the request takes the dialog path instead of calling
        // back at once.
        ShadowSettings.setCanDrawOverlays(false)
        // the dialog's animation never ends: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() creates the activity's views.
        controller.get().setTheme(R.style.AppTheme_Light)
        val activity = controller.setup().get()
        var granted = 0
        FloatingDownloadManager.requestOverlayPermission(activity, "test") { granted++ }
        // After 100 ms of looper time the dialog fragment has been added; single() fails if there
        // is none or more than one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()

        // Invoking the OnClick action directly runs the button's handler without a touch event.
        clickableWithText(dialog.requireDialog().window!!.decorView, app.getString(R.string.allow_the_permission))!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The sequence drains the recorded starts until null; reversed, the list is compared as
        // the Settings action first, then the guide's class, since the Settings intent carries an
        // action and the guide intent only a component.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, PermissionGuideActivity::class.java.name),
            started.map { it.action ?: it.component?.className })
        // Clicking allow alone does not run the callback while the permission is still denied.
        assertEquals(0, granted)

        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming stands for the user coming back from Settings; granted becomes 1
        // only after this, now that overlays are allowed.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(1, granted)
        // After the grant no AdDialogFragment is left in the manager.
        assertEquals(emptyList<AdDialogFragment>(), activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>())
    }
}
