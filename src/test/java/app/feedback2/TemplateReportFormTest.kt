/*
 * Builds a TemplateReportForm's request parameters and checks that they carry the reported
 * template, the reason, the app code and the user's paid state. The app context, utilcode's Utils
 * and App.instance are all set before the form is built.
 */
package app.feedback2

import android.content.Context
import android.content.ContextWrapper
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.app.App

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemplateReportFormTest {

    @Test
    fun aTemplateReportCarriesTheTemplateTheReasonAndAnUnpaidUser() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        // App.instance as App's start sets it (an App over this Application; its onCreate doesn't run)
        App.instance = App().also { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app) }
        val params = TemplateReportForm("template=42 Anime", "Inappropriate content").buildParams()
        assertEquals("template=42 Anime", params["entry.1916079862"])
        assertEquals("Inappropriate content", params["entry.404758174"])
        assertEquals("ins3", params["app_code"])
        // Nothing in this process marks the user as paid, so is_vip is sent as the string false.
        assertEquals("false", params["is_vip"])
    }
}
