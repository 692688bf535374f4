/*
 * The single start() test chains four kinds of activity in turn: the launcher activity, the home
 * it starts, any first-launch pages, and the home again. startedActivities() drains the shadow
 * application's queue of started intents, and runUntil() moves the main looper clock while
 * background threads run in real time. tapConfirm and collectTexts both walk the view tree and
 * descend into Compose semantics, tapConfirm to click a labelled node and collectTexts to gather
 * text. Output is a set of printed lines prefixed START, plus a PNG of the home's decor view.
 */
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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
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
 * the home, then starts the home. A first-launch page started over the home (the language page)
 * waits for the user: this taps its confirm control, as a user would, and returns to the home.
 * Then it prints the texts on the home's screen and saves a screenshot.
 *
 * Not a test of its own (its name does not end in Test): run it with
 * `mvn -B -q -pl app test -Dtest=StartRunner`. The screenshot goes to the folder of the
 * "start.out" system property, else to target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartRunner {

    companion object {
        /** A host runs the services that the app binds (those its manifest declares), from App.onCreate on. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            // Set before any test of the class; this class never clears it, so it remains set for
            // the rest of the JVM.
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START application: ${app.javaClass.name}")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first activity in this package that resolves MAIN/LAUNCHER, answered from the
        // manifest Robolectric loaded.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        // setClassName makes the intent explicit, like a launcher's, and NEW_TASK matches a start
        // from outside any activity.
        launch.setClassName(app.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val startup = start(launcher.name, launch)
        println("START launcher: ${launcher.name}")

        // The splash waits for billing and the user id on background threads, then moves on
        // after a delay on the main looper: run both, up to a minute of each. It starts the home
        // and, on the first launch, pages over it (the language page).
        val started = runUntil(Duration.ofSeconds(60)) { startedActivities().ifEmpty { null } }
            ?: error("the launcher started no other activity (still on ${startup.get().javaClass.name})")
        println("START next activity: ${started.first().component?.className}")
        // The oldest started intent is taken as the home, and any later ones are pages opened over
        // it.
        val home = start(started.first())
        for (intent in started.drop(1)) {
            // A first-launch page over the home waits for the user: tap its confirm control.
            home.pause().stop()
            val page = start(intent)
            val label = tapConfirm(page.get().window.decorView)
            // takeIf turns false into null, so runUntil keeps stepping until the page finishes or
            // five seconds of looper time pass.
            runUntil(Duration.ofSeconds(5)) { page.get().isFinishing.takeIf { it } }
                ?: error("${page.get().javaClass.name} stayed open after a tap on \"$label\"")
            page.pause().stop().destroy()
            // restart().resume() brings the home back to the front after the page is destroyed.
            home.restart().resume()
            println("START passed first-launch page: ${page.get().javaClass.name} (tapped \"$label\")")
        }
        // A block that always returns null just runs the looper for the full five seconds, so the
        // home settles before its views are read.
        runUntil(Duration.ofSeconds(5)) { null }
        val decor = home.get().window.decorView

        val texts = ArrayList<String>()
        collectTexts(decor, texts)
        println("START texts on screen (${texts.size}):")
        texts.forEach { println("  $it") }

        // Falls back to target, relative to the working directory, when start.out is unset; mkdirs
        // does nothing if the folder exists.
        val out = File(System.getProperty("start.out") ?: "target")
        out.mkdirs()
        val png = File(out, "start-home.png")
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // use closes the file stream even if compress throws; the quality of 100 is ignored for
        // lossless PNG.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun start(className: String, intent: Intent): ActivityController<out Activity> {
        val activityClass = Class.forName(className).asSubclass(Activity::class.java)
        // setup() drives the activity to resumed and visible before the controller is returned.
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * Requires an explicit intent; an intent without a component fails with the intent in the
     * message.
     */
    private fun start(intent: Intent) = start(intent.component?.className ?: error("no component: $intent"), intent)

    /** The activities started so far, oldest first (the shadow hands out the newest first). */
    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().reversed()

    /** Clicks the Compose node whose text is the app's "Next", "Continue" or "Confirm"; returns that text. */
    private fun tapConfirm(view: View): String {
        val app = RuntimeEnvironment.getApplication()
        // Labels are looked up by resource name at run time, so the current locale's text is
        // matched. getIdentifier returns 0 for an unknown name, and getString then throws.
        val labels = listOf("next", "continue_text", "confirm").map { app.getString(app.resources.getIdentifier(it, "string", app.packageName)) }
        // find searches a Compose root's nodes breadth first. Only if none match does it search
        // the child views depth first, and it returns the first hit.
        fun find(v: View): SemanticsNode? = (v as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text in labels } == true }
        } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val node = find(view) ?: error("no control labelled $labels on the page")
        // Calls the node's OnClick action directly, without dispatching a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The node's texts are joined with commas for the log and for error messages.
        return node.config[SemanticsProperties.Text].joinToString { it.text }
    }

    /**
     * Runs the paused main looper in 100 ms steps, giving background threads real time between
     * steps, until [done] returns a value or [limit] of looper time has passed.
     */
    private fun <T> runUntil(limit: Duration, done: () -> T?): T? {
        // In Robolectric's paused looper mode, idleFor advances the looper clock and runs every
        // task that falls due by then.
        val looper = shadowOf(Looper.getMainLooper())
        var passed = Duration.ZERO
        while (passed < limit) {
            looper.idleFor(Duration.ofMillis(100))
            // done is checked right after each step, so work posted during that step already
            // counts.
            done()?.let { return it }
            // The real 20 ms sleep gives background threads time that the looper clock does not
            // count.
            Thread.sleep(20)
            passed += Duration.ofMillis(100)
        }
        // A last check after the limit returns a result that a background thread produced during
        // the final sleep.
        return done()
    }

    /** The texts of visible TextViews and of the Compose nodes (Text and ContentDescription). */
    private fun collectTexts(view: View, into: MutableList<String>) {
        // An invisible or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) {
            return
        }
        if (view is TextView && !view.text.isNullOrBlank()) {
            into.add(view.text.toString())
        }
        // The unmerged tree is read, so the texts of merged child nodes appear one by one.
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
        // Content descriptions are wrapped in brackets to tell them apart from visible text in the
        // printout.
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into.add("[$it]") }
        node.children.forEach { collectSemantics(it, into) }
    }
}
