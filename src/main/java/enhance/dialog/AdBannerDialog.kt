package enhance.dialog

import android.content.Context
import ads.family.AdBannerInfo
import valbefen.ValbeFenView

/**
 * Variant of [ValbeFenView] used by the ad-banner slot of [MenuDialog].
 */
internal class AdBannerDialog(
    context: Context,
    type: String,
    species: String,
    adInfo: AdBannerInfo,
    layoutRes: Int,
) : ValbeFenView(context, type, species, adInfo, layoutRes)
