/*
 * Tests EventConfigLoader's reading of the remote event list and EventClickHandler's handling of a
 * native event. Each test first sets the app context and starts FirebaseApp. The loader test
 * supplies its JSON as a Remote Config default, and the click test inspects a built activity's
 * started intents. The After hook restores the crash handler captured at construction.
 */
package app.event

import android.content.Intent
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.event.EventActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventConfigLoaderTest {

    /** Firebase's start installs Crashlytics' crash handler for the whole JVM; the next test classes get the one found here. */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(crashHandler)

    @Test
    fun remoteEventListKeepsOnlyEventsWithNameBannerAndJump() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // Setting the list as a default lets loadEvents read it without a fetch. NoBanner lacks
        // bannerUrl, and Web has no beginTime or endTime.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("event_config_list" to """[
            {"name":"Summer","bannerUrl":"https://cdn/b.png","beginTime":"2024-6-1-0-0","endTime":"2024-6-30-23-59","jumpType":"batch"},
            {"name":"NoBanner","jumpType":"web"},
            {"name":"Web","bannerUrl":"https://cdn/w.png","jumpType":"web","jumpInfo":"https://app.example/e"}]"""))

        // Only Summer and Web are expected, so the entry without a bannerUrl is dropped while a
        // missing time is tolerated.
        val events = EventConfigLoader.loadEvents()!!
        assertEquals(listOf("Summer", "Web"), events.map { it.name })
        // The dash-separated beginTime and endTime strings come back as comparable numbers, with
        // the end after the beginning.
        assertEquals(true, events[0].endTime > events[0].beginTime)
        assertEquals("https://app.example/e", events[1].jumpInfo)
    }

    @Test
    fun aNativeEventWithoutJumpInfoOpensNothingOnClick() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // The activity is only built, not taken through its lifecycle. It serves as the context
        // whose started activities are checked.
        val activity = Robolectric.buildActivity(EventActivity::class.java, Intent().putExtra("from_key", "home")).get()
        // A missing "jumpInfo" reaches the click as the loader reads it: an empty string.
        EventClickHandler(activity)(EventBean("Native", "https://cdn/n.png", 0L, 1L, "native", ""))
        // No start is recorded, so a native event with an empty jumpInfo leads nowhere.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
