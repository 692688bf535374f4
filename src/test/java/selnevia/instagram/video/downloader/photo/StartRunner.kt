package selnevia.instagram.video.downloader.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program the way a launcher does, with Robolectric as its host: Robolectric makes the
 * Application named in the manifest, this starts the activity of the MAIN/LAUNCHER filter, runs
 * the main looper (and lets the background threads work) until that activity starts the next one,
 * the home, then starts the home and prints the texts on its screen and saves a screenshot.
 *
 * Not a test of its own (its name does not end in Test): run it with
 * `mvn -B -q -pl app test -Dtest=StartRunner`. The screenshot goes to the folder of the
 * "start.out" system property, else to target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartRunner {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START application: ${app.javaClass.name}")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        launch.setClassName(app.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val startup = start(launcher.name, launch)
        println("START launcher: ${launcher.name}")

        // The splash waits for billing and the user id on background threads, then moves on
        // after a delay on the main looper: run both, up to a minute of each.
        val next = runUntil(Duration.ofSeconds(60)) { shadowOf(app).nextStartedActivity }
            ?: error("the launcher started no other activity (still on ${startup.get().javaClass.name})")
        val homeClass = next.component?.className ?: error("next activity has no component: $next")
        println("START next activity: $homeClass")

        val home = start(homeClass, next)
        runUntil(Duration.ofSeconds(5)) { null }
        val decor = home.get().window.decorView

        val texts = ArrayList<String>()
        collectTexts(decor, texts)
        println("START texts on screen (${texts.size}):")
        texts.forEach { println("  $it") }

        val out = File(System.getProperty("start.out") ?: "target")
        out.mkdirs()
        val png = File(out, "start-home.png")
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun start(className: String, intent: Intent): ActivityController<out Activity> {
        val activityClass = Class.forName(className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * Runs the paused main looper in 100 ms steps, giving background threads real time between
     * steps, until [done] returns a value or [limit] of looper time has passed.
     */
    private fun <T> runUntil(limit: Duration, done: () -> T?): T? {
        val looper = shadowOf(Looper.getMainLooper())
        var passed = Duration.ZERO
        while (passed < limit) {
            looper.idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
            passed += Duration.ofMillis(100)
        }
        return done()
    }

    /** The texts of visible TextViews and of the Compose nodes (Text and ContentDescription). */
    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) {
            return
        }
        if (view is TextView && !view.text.isNullOrBlank()) {
            into.add(view.text.toString())
        }
        if (view is ViewRootForTest) {
            collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, into)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectTexts(view.getChildAt(i), into)
            }
        }
    }

    private fun collectSemantics(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into.add("[$it]") }
        node.children.forEach { collectSemantics(it, into) }
    }
}
