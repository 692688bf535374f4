package dimens

import androidx.compose.ui.unit.dp

/** Sizes the home shares. */
object Dimens {
    /** The height of a standard banner ad. */
    val bannerHeight = 50.dp

    /** The height of a large banner ad, which AppLovin serves on the home. */
    val largeBannerHeight = 100.dp
}
