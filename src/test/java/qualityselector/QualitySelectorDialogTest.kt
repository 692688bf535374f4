package qualityselector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dialog2.PostDownloadNode
import app.dialog2.PostHeaderInfo
import app.dialog2.PostParseResource
import app.main.MainViewModel
import app.parse.DownloaderSettings
import app.theme.LocalAppColorScheme
import app.theme.createAppColorScheme
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

/** A parsed post on the home: the quality choice shows its nodes, and its Download starts the download of the chosen one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QualitySelectorDialogTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun downloadOfTheChosenQualityStartsTheDownloadOfTheParsedPost() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // The view models' start jobs read holders of App's start, which stays out of unit tests (Crashlytics would end the JVM).
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        val url = "https://www.instagram.com/p/QualityA1/"
        DownloaderSettings.postCache[url] = InsPostData().apply {
            nodes = arrayListOf(InsPostDataNode(mediaUrl = "https://m/a.jpg", displayUrl = "https://m/a.jpg", itemId = "a1", qualityLabel = "HD"))
        }
        val main = MainViewModel()
        main.postParseState.value = PostParseResource(
            url, PostHeaderInfo(url, "user", "", "", "caption", 0L),
            listOf(PostDownloadNode(url, "a1", "https://m/a.jpg", false, "HD", true, false, "1 KB")),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The home's theme gives its dialogs the app's colours.
        activity.setContent { CompositionLocalProvider(LocalAppColorScheme provides createAppColorScheme()) { ComposeScreens.QualitySelectorDialog(SettingsViewModel(), main) } }
        idle()

        val download = app.getString(net.garrimex.R.string.download)
        val button = roots().flatMap { nodes(it) }
            .lastOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == download } == true }
        assertNotNull("the quality choice shows no Download", button)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue("no download started", DownloaderSettings.downloadStartTimes.containsKey(url))
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun nodes(view: View): List<SemanticsNode> = buildList {
        if (view is ViewRootForTest) {
            addAll(generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten())
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { addAll(nodes(view.getChildAt(it))) }
    }
}
