/*
 * Checks how the session stores a user id. The id is trimmed and URL-escaped, an invalid id leaves
 * the current user in place, and the change check treats "0" as no change.
 */
package net.garrimex.a

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSessionTest {

    @Test
    fun theHelpDeskUserIdIsEscapedAndAnInvalidOneKeepsTheCurrentUser() {
        // Trimmed to "fan/1 #a", then escaped: / becomes %2F, the space %20 and # %23.
        UserSession.setUid(" fan/1 #a ", true)
        assertEquals("fan%2F1%20%23a", UserSession.uid)
        // "-1" is rejected and the escaped id set above stays.
        UserSession.setUid("-1", false)
        assertEquals("fan%2F1%20%23a", UserSession.uid)
        // Against "0" the user does not count as changed, while a different real id does.
        assertFalse(UserSession.isUserChanged(UserSession.uid, "0"))
        assertTrue(UserSession.isUserChanged(UserSession.uid, "fan2"))
    }
}
