package app.paywall.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import instagram.video.downloader.story.saver.ig.R

/**
 * subStringResId defaults to 0, which Android never assigns as a resource id.
 */
data class BenefitDescItem(
    @StringRes val stringResId: Int,
    @StringRes val subStringResId: Int = 0,
    @DrawableRes val iconResId: Int = R.drawable.ic_done,
    val args: List<Any> = emptyList(),
    @DrawableRes val endIconResId: Int? = null,
)
