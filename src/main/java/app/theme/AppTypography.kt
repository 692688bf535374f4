package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * App typography system: text styles by role and weight.
 */
data class AppTypography(

    // MARK: - Title Styles

    val title1Bold: TextStyle = TextStyle(
            fontSize = 28.sp,
            lineHeight = 36.sp,
            fontWeight = FontWeight.Bold
    ),

    val title2Bold: TextStyle = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
    ),

    val title2Regular: TextStyle = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal
    ),

    // MARK: - Callout Styles (16sp)

    val calloutRegular: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
    ),

    val calloutMedium: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
    ),

    val calloutBold: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
    ),

    // MARK: - Subheadline Styles (15sp)

    val subheadlineRegular: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
    ),

    val subheadlineMedium: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
    ),

    val subheadlineBold: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
    ),

    // MARK: - Caption Styles (12sp)

    val caption1Regular: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
    ),

    val caption1Medium: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp,
    ),

    val caption1Bold: TextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
    ),

    // MARK: - Caption2 Styles (11sp)

    val caption2Regular: TextStyle = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal
    ),

    val caption2Medium: TextStyle = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
    ),

    // MARK: - Label Styles (10sp)

    val labelRegular: TextStyle = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal
    ),

    val labelMedium: TextStyle = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
    ),

    // MARK: - Footnote Styles (13sp)

    val footnoteRegular: TextStyle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
    ),

    val footnoteMedium: TextStyle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
    ),

    // MARK: - Headline Styles (17sp)

    val headlineRegular: TextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
    ),

    val headlineMedium: TextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
    ),

    val headlineBold: TextStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
    ),

    // MARK: - Large Title (34sp)

    val largeTitleBold: TextStyle = TextStyle(
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold
    ),
)
