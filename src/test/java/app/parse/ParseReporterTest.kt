/*
 * Checks that a failed parse is reported with the app's version. A Tracker set on
 * ParseEventLogger.logger collects each event's Bundle, and reportParseFailed is called once with
 * a failed ParseResult. Exactly one event must then hold app_version equal to AppConfig.version.
 * The logger is shared static state, so it is reset to null after the test.
 */
package app.parse

import analytics.report.TrackerHolder
import android.os.Bundle
import app.config3.AppConfig
import app.parse.pipeline.ParseInfo
import app.social2.ParseEventLogger
import com.android.now.appcontext.AppContextHolder
import http.ParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseReporterTest {

    @After
    fun reset() {
        ParseEventLogger.logger = null
    }

    @Test
    fun aFailedParseIsReportedWithTheAppsVersion() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val events = ArrayList<Bundle>()
        ParseEventLogger.logger = TrackerHolder(object : TrackerHolder.Tracker {
            override fun log(message: String) {}
            override fun logEvent(eventName: String, params: Bundle) { events.add(params) }
        })
        val link = "https://www.pinterest.com/pin/1/"

        ParseReporter.reportParseFailed(null, ParseInfo(linkUrl = link, from = "home"), 0L, ParseResult<Any>(link, 5552, "failed", null))

        // The version is pinned to 1.0 here, so the next assertion compares against a known
        // non-empty value.
        assertEquals("1.0", AppConfig.version)
        // single() fails if the report logged no event or more than one.
        assertEquals(AppConfig.version, events.single().getString("app_version"))
    }
}
