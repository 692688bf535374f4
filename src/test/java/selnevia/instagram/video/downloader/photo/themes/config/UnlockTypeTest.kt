/*
 * Checks that UnlockType.parse matches "Ad" to AD despite its case and maps an unknown word to
 * UNKNOWN.
 */
package selnevia.instagram.video.downloader.photo.themes.config

import org.junit.Assert.assertEquals
import org.junit.Test

class UnlockTypeTest {

    @Test
    fun skinUnlockWayParsesIgnoringCaseElseUnknown() {
        assertEquals(UnlockType.AD, UnlockType.parse("Ad"))
        assertEquals(UnlockType.UNKNOWN, UnlockType.parse("coins"))
    }
}
