/*
 * Checks that AesHelper.encrypt gives different text for the same input on each call, as a fresh
 * IV would, and that decrypt restores the original, including an empty string.
 */
package app.aigc2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AesHelperTest {

    @Test
    fun encryptedTextDecryptsBackWithFreshIvEachTime() {
        val body = """{"credits":12,"free_times":1}"""
        val once = AesHelper.encrypt(body)
        assertNotEquals(once, AesHelper.encrypt(body))
        assertEquals(body, AesHelper.decrypt(once))
        assertEquals("", AesHelper.decrypt(AesHelper.encrypt("")))
    }
}
