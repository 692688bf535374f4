/*
 * Draws the label stack shown inside the paid generate button: a white title row with a small
 * translucent credit badge, and a dimmer hint line underneath. It is stateless and takes every
 * text style from the AppTypography it is given. The credit number is only formatted here, never
 * checked or changed.
 */
package app.aigc.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import instagram.video.downloader.story.saver.ig.R

/**
 * 生成按钮中间的 Pro 标识内容（标题 + 积分数字 + 高级模型提示）。
 */
@Composable
internal fun ProCreditContent(
  theme: AppTypography,
  credits: Int,
) {
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(R.string.pro_create),
        style = theme.headlineBold,
        color = Color.White,
      )
      // 积分角标
      Row(
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .clip(RoundedCornerShape(6.dp))
          .background(Color.White.copy(alpha = 0.15f))
          .padding(horizontal = 4.dp, vertical = 2.dp),
      ) {
        // Decorative star icon; the null description keeps it out of accessibility services.
        Image(
          painter = painterResource(id = R.drawable.ic_aigc_credit_star_small),
          contentDescription = null,
          modifier = Modifier.size(13.dp),
        )
        // A negative count is shown as "--", e.g. -1 → "--", 0 → "0", 12 → "12", so a caller can
        // pass a negative value when there is no number to show.
        Text(
          text = if (credits < 0) "--" else credits.toString(),
          color = Color.White,
          style = theme.caption1Regular,
        )
      }
    }
    // Hint line in 70% white, 2dp below the title row, so it reads as secondary.
    Text(
      text = stringResource(R.string.advance_model_better_effect),
      style = theme.footnoteRegular,
      color = Color.White.copy(alpha = 0.7f),
      modifier = Modifier.padding(top = 2.dp),
    )
  }
}
