/*
 * Checks SkinRes.isValid(): it is true with all four images named, and false when either the big
 * preview or the download background is empty.
 */
package selnevia.instagram.video.downloader.photo.themes.config

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SkinResTest {

    @Test
    fun skinNeedsBothBackgroundsAndBothPreviews() {
        val full = SkinRes(homeBg = "h", downloadBg = "d", previewSmall = "s", previewBig = "b")
        assertTrue(full.isValid())
        assertFalse(full.copy(previewBig = "").isValid())
        assertFalse(full.copy(downloadBg = "").isValid())
    }
}
