/*
 * Shows a full-width clickable banner that splits a remaining time in milliseconds into hours,
 * minutes and seconds, each drawn in its own black chip between colon labels. The chips sit after
 * a title and before a trailing label and icon. The background follows the app theme's dark flag,
 * and taps are passed to onClick.
 */
package app.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColorScheme
import androidx.compose.ui.res.stringResource
import ui.modifier.debouncedClickable
import instagram.video.downloader.story.saver.ig.R
import java.util.Formatter
import java.util.concurrent.TimeUnit

object AdFreeCountdownBanner {
  @Composable
  fun CountdownBanner(remainTime: Long, onClick: () -> Unit) {
    // Dark theme gets a fixed dark grey background and light theme gets white.
    val bgColor = if (LocalAppColorScheme.current.isDarkTheme) Color(0xFF333133) else Color.White
    // Milliseconds are truncated to whole seconds, then split. Example: 3,725,000 ms gives 3725 s,
    // so second = 5, min = 62 % 60 = 2 and hour = 1, printed as 01:02:05.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainTime)
    val second = seconds % 60
    val min = (seconds / 60) % 60
    // Hours are not wrapped at 24, so 100 hours prints as 100.
    val hour = seconds / 3600

    // Formatter is Closeable, so use closes it after formatting; the padded string is then split
    // back into its three parts.
    val time = Formatter().use {
      it.format(
        "%02d:%02d:%02d", hour, min, second
      ).toString()
    }.split(":")
    // If a part is missing, the getOrNull fallback shows 00 instead of throwing.
    val hourStr = time.getOrNull(0)?: "00"
    val minStr = time.getOrNull(1)?: "00"
    val secondStr = time.getOrNull(2)?: "00"

    Row(
      modifier = Modifier
        .debouncedClickable {
          onClick()
        }
        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        .background(bgColor, CircleShape)
        .fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
      Text(
        text = stringResource(R.string.ad_free_title),
        modifier = Modifier.align(Alignment.CenterVertically),
        color = Color(0xFFC34ECB),
        fontSize = 15.sp,
        fontStyle = FontStyle.Italic,
        fontWeight = FontWeight.Bold,
      )

      // The start padding separates the hour chip from the title. Padding applied after the
      // background widens the black box around the digits.
      Text(
        text = hourStr,
        modifier = Modifier
          .padding(start = 12.dp)
          .background(Color.Black, RoundedCornerShape(2.dp))
          .align(Alignment.CenterVertically)
          .padding(horizontal = 3.dp),
        color = Color.White,
        fontSize = 10.sp,
      )

      Text(
        text = " : ",
        modifier = Modifier.align(Alignment.CenterVertically),
        color = Color.Black,
        fontSize = 10.sp,
      )

      Text(
        text = minStr,
        modifier = Modifier
          .background(Color.Black, RoundedCornerShape(2.dp))
          .align(Alignment.CenterVertically)
          .padding(horizontal = 3.dp),
        color = Color.White,
        fontSize = 10.sp,
      )

      Text(
        text = " : ",
        modifier = Modifier.align(Alignment.CenterVertically),
        color = Color.Black,
        fontSize = 10.sp,
      )

      Text(
        text = secondStr,
        modifier = Modifier
          .background(Color.Black, RoundedCornerShape(2.dp))
          .align(Alignment.CenterVertically)
          .padding(horizontal = 3.dp),
        color = Color.White,
        fontSize = 10.sp,
      )

      // The weighted spacer takes all leftover width, which pushes the label and icon to the end
      // of the row.
      Spacer(modifier = Modifier.weight(1f))

      Text(
        text = stringResource(R.string.get_more),
        modifier = Modifier.align(Alignment.CenterVertically),
        color = Color(0xFFC34ECB),
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
      )

      Image(
        painter = painterResource(R.drawable.ad_free_remain_index),
        contentDescription = "",
        modifier = Modifier.align(Alignment.CenterVertically)
      )
    }
  }
}
