package tooltip

import androidx.compose.ui.graphics.Color

/** A Compose colour from an ARGB int, as android.graphics.Color.parseColor gives it. */
fun colorFromArgb(argb: Int): Color = Color(argb)
