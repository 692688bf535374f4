/*
 * Renders a download tip inside a rounded, theme-coloured card: a centred 100 dp image above
 * centred 15 sp text. The card's colours come from two theme attributes resolved through
 * ComposeUiHelper. When the composer allows, a recomposition is skipped and the earlier output is
 * kept.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import instagram.video.downloader.story.saver.ig.R

class DownloadTipContent(private val text: String): (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The first argument is false only when the low two bits of p2 equal 2. For example, p2 =
        // 2 gives (2 and 3) = 2. Composer.shouldExecute then decides between running the body and
        // skipping it.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            val bgDialog = ComposeUiHelper.resolveThemeColor(p1, R.attr.common_bg_dialog)
            val colorText = ComposeUiHelper.resolveThemeColor(p1, R.attr.common_light_000000)
            Column(
                modifier = Modifier.padding(horizontal = 30.dp).fillMaxWidth().background(bgDialog, RoundedCornerShape(24.dp)).padding(24.dp)
            ) {
                val pic = R.drawable.ic_fhd_download_tip
                Image(
                    painter = painterResource(pic),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 0.dp, top = 14.dp, end = 14.dp, bottom = 0.dp).size(100.dp).align(Alignment.CenterHorizontally)
                )
                text.let { content ->
                    Text(
                        text = content,
                        modifier = Modifier.padding(top = 12.dp).align(Alignment.CenterHorizontally),
                        color = colorText,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // Skipping keeps the content emitted by the last composition unchanged.
            p1.skipToGroupEnd()
        }
    }
}
