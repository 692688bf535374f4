/*
 * Renders the label inside the watch-ad unlock button from flags computed by the caller, and holds
 * no state of its own. WatchAdButton passes its exhausted flag as loading, so the spinner appears
 * exactly when that flag has disabled the button. Outside loading, dailyExhausted decides both the
 * title and the sub line. isVip only changes the title and hides the ad icon. showCount only
 * decides whether the number or "--" goes into the sub line.
 */
package app.aigc.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import instagram.video.downloader.story.saver.ig.R

/**
 * 解锁按钮中间的状态内容。
 *
 * 加载中 → 进度圈 + 加载文字
 * 其他 → 非 VIP 时显示看广告图标；主标题依次按今日用完、VIP、看广告选择；
 * 下方为今日用完提示或今日剩余次数（次数未知时显示 "--"）。
 */
@Composable
internal fun UnlockStatusContent(
  loading: Boolean,
  theme: AppTypography,
  dailyExhausted: Boolean,
  showCount: Boolean,
  remainingCount: Int,
  isVip: Boolean,
) {
  // Loading takes precedence: none of the other flags are read in this branch.
  if (loading) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      CircularProgressIndicator(
        modifier = Modifier.size(18.dp),
        color = Color.White,
        strokeWidth = 2.dp,
      )
      Text(stringResource(R.string.loading), style = theme.calloutBold, color = Color.White)
    }
  } else {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The icon depends on isVip alone, so a non-VIP user whose daily count is used up still
        // sees it beside the tomorrow title.
        if (!isVip) {
          Image(
            painter = painterResource(R.drawable.ic_aigc_watch_video),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(Color.White),
          )
        }
        // Order matters: dailyExhausted is checked before isVip, so a VIP with zero left gets the
        // tomorrow title rather than the VIP one.
        val mainText = when {
          dailyExhausted -> stringResource(R.string.new_unlocks_tomorrow)
          isVip -> stringResource(R.string.vip_free_unlock)
          else -> stringResource(R.string.watch_ad_to_unlock)
        }
        Text(mainText, style = theme.calloutBold, color = Color.White)
      }
      // When not exhausted, the count is formatted into the string resource, e.g. showCount true
      // with remainingCount 2 fills in "2", while showCount false fills in "--".
      Text(
        text = when {
          dailyExhausted -> stringResource(R.string.daily_uses_exhausted)
          else -> stringResource(R.string.xx_times_left_today,
            if (showCount) remainingCount.toString() else "--")
        },
        style = theme.footnoteRegular,
        color = Color.White.copy(alpha = 0.7f),
        modifier = Modifier.padding(top = 2.dp),
      )
    }
  }
}
