/*
 * Builds the bottom action buttons on one shared container, a 52dp full-width rounded box that
 * centers the content it is given. GenerateButton fills it with the Pro credit label.
 * WatchAdButton reads a credit count in which a negative value means not yet known. From that
 * count it sets the enabled state, the background and the label flags, then hands those flags to
 * UnlockStatusContent.
 */
package app.aigc.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import aigc.clickableOf
import app.dialog2.ColorTokens
import app.dialog2.GradientBrushes
import app.theme.LocalAppTypography as AppTypographyLocals

/**
 * 底部按钮的通用容器：固定高度的圆角按钮，内容居中；enabled 为 false 时不响应点击。
 */
@Composable
fun DrawCreditButton(
  brush: Brush,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  transparentBg: Boolean = false,
  content: @Composable () -> Unit,
) {
  // Clipping comes before the background so the fill follows the 12dp corners; transparentBg swaps
  // the brush for the solid accent colour.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(52.dp)
      .clip(RoundedCornerShape(12.dp))
      .then(if (transparentBg) Modifier.background(ColorTokens.accentColor) else Modifier.background(brush))
      // 点击处理
      .then(if (enabled) clickableOf(Modifier, null, false, onClick, 5) else Modifier),
    contentAlignment = Alignment.Center,
  ) {
    content()
  }
}

@Composable
fun GenerateButton(
  index: Int,
  onGenerateClick: () -> Unit,
) {
  val theme = AppTypographyLocals.current
  val brush = GradientBrushes.gradientBrush
  DrawCreditButton(brush = brush, onClick = onGenerateClick) {
    ProCreditContent(theme = theme, credits = index)
  }
}

@Composable
fun WatchAdButton(
  isVip: Boolean,
  credits: Int,
  exhausted: Boolean,
  onWatchAdClick: () -> Unit,
) {
  val theme = AppTypographyLocals.current
  val creditsReady = credits >= 0
  // Clickable when the count is unknown or positive and not exhausted, e.g. credits -1 → enabled,
  // 3 → enabled, 0 → disabled; exhausted true disables it in every case.
  val canUnlock = (!creditsReady || credits > 0) && !exhausted

  // Only a known count of exactly zero switches to the accent background and the "used up" text.
  val showVip = creditsReady && credits == 0

  val brush = Brush.horizontalGradient(
    listOf(
      Color(0xFF63C56D),
      Color(0xFF2EBAA7),
    ),
  )

  DrawCreditButton(
    brush = brush,
    onClick = onWatchAdClick,
    enabled = canUnlock,
    transparentBg = showVip,
  ) {
    UnlockStatusContent(
      loading = exhausted,
      theme = theme,
      dailyExhausted = showVip,
      showCount = creditsReady,
      remainingCount = credits,
      isVip = isVip,
    )
  }
}
