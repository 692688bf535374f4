/*
 * Builds the content lambda for one pager page: a user icon and a single line with the app name, a
 * masked user number and a random rank. The pager calls it with the page index, which picks the
 * icon from userSamples, so the page index must be below userSamples.size. Nothing is remembered,
 * so each recomposition of a page draws new random digits and a new rank.
 */
package app.purchase.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper.formatHtmlString
import instagram.video.downloader.story.saver.ig.R
import kotlin.random.Random

fun HomePurchaseSamplePage(
    context: Context,
    userSamples: List<Int>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    Row(
        Modifier
            .fillMaxWidth()
            .height(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(userSamples[page]),
            null,
            Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        val appName = context.getString(com.tradplus.ads.core.R.string.app_name)
        //随机生成打码的用户编号
        val secretEmail = buildString(7) {
            repeat(2) {
                append(Random.Default.nextInt(0, 10))
            }
            append("**")
            repeat(3) {
                append(Random.Default.nextInt(0, 10))
            }
        }
        // nextInt excludes its upper bound, so the rank lies in 100..300.
        val rankImber = Random.Default.nextInt(100, 301)
        // The three arguments are filled into the HTML-formatted resource in order; the text stays
        // on one line and ends in an ellipsis if it overflows.
        Text(
            formatHtmlString(
                R.string.home_purchase_user_sample,
                appName,
                secretEmail,
                rankImber.toString()
            ),
            color = Color.White,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
