/*
 * Checks InstagramUrlMatcher on mixed input: an uppercase link and a short-domain link match, a
 * host that merely contains the name doesn't, and a non-string value is rejected.
 */
package app.home

import org.junit.Assert.assertEquals
import org.junit.Test

class InstagramUrlMatcherTest {

    @Test
    fun tellsInstagramLinksFromOtherText() {
        val matcher = InstagramUrlMatcher(1)
        assertEquals(true, matcher("HTTPS://WWW.INSTAGRAM.COM/p/C1a2b3/"))
        assertEquals(true, matcher("instagr.am/p/x"))
        assertEquals(false, matcher("https://notinstagram.com.evil.io/p/x"))
        assertEquals(false, matcher(42))
    }
}
