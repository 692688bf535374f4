/*
 * Maps the screens' style names onto AppTypography, so a change to the app's type scale reaches
 * every screen. Many names share one style: labelLarge, tabText and statusText are all
 * subheadlineMedium, and sectionTitle and title are both headlineBold. sectionSubtitle and
 * hintText are both footnoteRegular, and label and labelMedium are both caption1Medium.
 * footnoteBold is the only style not taken as is.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTypography

/**
 * The text styles the AI, history and credits screens read under these names, each one of the
 * app's type scale ([AppTypography]).
 */
class ScreenTypography(t: AppTypography) {
    // Material-style names (create page)
    val titleMedium: TextStyle = t.headlineMedium
    val bodyLarge: TextStyle = t.calloutRegular
    val bodyMedium: TextStyle = t.subheadlineRegular
    val bodySmall: TextStyle = t.caption1Regular
    val labelLarge: TextStyle = t.subheadlineMedium
    val labelMedium: TextStyle = t.caption1Medium
    val labelSmall: TextStyle = t.caption2Regular

    // AI tab sections
    val sectionTitle: TextStyle = t.headlineBold
    val sectionSubtitle: TextStyle = t.footnoteRegular
    val label: TextStyle = t.caption1Medium

    // history list
    val tabText: TextStyle = t.subheadlineMedium
    val statusText: TextStyle = t.subheadlineMedium
    val subStatusText: TextStyle = t.caption1Regular
    val progressText: TextStyle = t.title2Bold
    val actionText: TextStyle = t.calloutMedium
    val buttonText: TextStyle = t.calloutBold
    val hintText: TextStyle = t.footnoteRegular
    val badgeText: TextStyle = t.labelMedium
    val tagText: TextStyle = t.caption2Medium

    // the app's own names
    val title: TextStyle = t.headlineBold
    val calloutRegular: TextStyle = t.calloutRegular
    val subheadlineRegular: TextStyle = t.subheadlineRegular
    val subheadlineBold: TextStyle = t.subheadlineBold
    /**
     * copy keeps footnoteRegular's size, line height and other settings and changes only the
     * weight to bold.
     */
    val footnoteBold: TextStyle = t.footnoteRegular.copy(fontWeight = FontWeight.Bold)
}

/** Reads [ScreenTypography] from the app's current type scale. */
object LocalAppTypography {
    /**
     * Each read wraps the current app-level typography in a new ScreenTypography, whose
     * constructor reads every style once.
     */
    val current: ScreenTypography
        @Composable
        @ReadOnlyComposable
        get() = ScreenTypography(app.theme.LocalAppTypography.current)
}
