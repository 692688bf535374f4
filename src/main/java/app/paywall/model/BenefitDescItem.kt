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
) {
    /** A feature line with a title [desc], an optional second line [subDesc] and its [icon]. */
    constructor(
        @StringRes desc: Int,
        @StringRes subDesc: Int = 0,
        @DrawableRes icon: Int = R.drawable.ic_done,
        descArgs: List<Any> = emptyList(),
    ) : this(stringResId = desc, subStringResId = subDesc, iconResId = icon, args = descArgs)

    /** A feature line of [text], formatted with [args], under the default tick icon. */
    constructor(@StringRes text: Int, args: List<Any> = emptyList()) : this(stringResId = text, args = args)

    /** A feature line titled [titleRes], formatted with [descArgs]. */
    constructor(descArgs: List<Any> = emptyList(), @StringRes titleRes: Int) :
        this(stringResId = titleRes, args = descArgs)
}
