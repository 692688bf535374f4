/*
 * Draws a countdown clock: ClockDisplay splits a second count into two-digit hour, minute and
 * second strings, picks one gradient brush from the config, and lays three TimeSegment boxes out
 * in a row with colon separators between them; CountdownBadge only forwards to it.
 */
package app.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import app.paywall.model.CountDownConfig
import app.paywall.style.GradientType
import app.util.dpToPx

@Composable
fun TimeSegment(text: String, cfg: CountDownConfig, brush: Brush) {
// Size and background come before wrapContentSize, so the gradient fills the whole fixed box while
// the text is centered inside it.
Text(
text = text,
fontSize = cfg.textSize.sp,
fontWeight = FontWeight.Bold,
modifier = Modifier
.size(cfg.boxSize.dp)
.background(
    brush = brush,
    shape = RoundedCornerShape(cfg.cornerRadius)
)
.wrapContentSize(Alignment.Center),
color = cfg.textColor
)
}

@Composable
fun ClockDisplay(modifier : Modifier, remainingSeconds : Int, cfg: CountDownConfig) {

// For 3725 seconds this gives secs "05", mins "02" and hrs "01"; hours are not wrapped at 24, so
// 90000 seconds shows "25".
val secs = String.format("%02d", remainingSeconds % 60)
val mins = String.format("%02d", (remainingSeconds / 60) % 60)
val hrs  = String.format("%02d", remainingSeconds / 3600)

// Any displayUnit other than the radial or vertical value falls back to a horizontal gradient.
val brush = when(cfg.displayUnit){
// The radius is three quarters of the box size, so a 40 dp box gives 30 dp, which dpToPx converts
// to pixels.
GradientType.RADIAL.value->Brush.radialGradient(cfg.boxColors, radius = dpToPx(cfg.boxSize * 1.5f / 2))
GradientType.VERTICAL.value->Brush.verticalGradient(cfg.boxColors)
else->Brush.horizontalGradient(cfg.boxColors)
}

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {

        TimeSegment(hrs,cfg,brush)
        Text(":", modifier = Modifier.padding(horizontal = cfg.separatorSpacing.dp), color = cfg.textColor, fontSize = cfg.textSize.sp, fontWeight = FontWeight.Bold)
        TimeSegment(mins,cfg,brush)
        Text(":", modifier = Modifier.padding(horizontal = cfg.separatorSpacing.dp), color = cfg.textColor, fontSize = cfg.textSize.sp, fontWeight = FontWeight.Bold)
        TimeSegment(secs,cfg,brush)
    }
}

/** The festival countdown: [ClockDisplay] of the seconds left. */
@Composable
fun CountdownBadge(modifier: Modifier, seconds: Int, config: CountDownConfig) {
    ClockDisplay(modifier, seconds, config)
}
