/*
 * Checks that CustomNativeIntAdActivity.start, called with the application and the string
 * NativeIntBatchBack, starts an activity the manifest declares. checkActivities(true) makes
 * Robolectric refuse starts of undeclared activities. resolveActivity on the recorded intent
 * returns non-null only for a declared one.
 */
package com.synerix.android.basead3.ui

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomNativeIntAdActivityTest {

    @Test
    fun startOpensAPageTheAppDeclares() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device: a page the manifest does not declare cannot be started.
        shadowOf(app).checkActivities(true)
        CustomNativeIntAdActivity.start(app, "NativeIntBatchBack")
        assertNotNull(app.packageManager.resolveActivity(shadowOf(app).nextStartedActivity, 0))
    }
}
