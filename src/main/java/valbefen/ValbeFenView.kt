/*
 * Builds the view for a family banner ad. It inflates the given layout, registers a click listener
 * bound to this object on it, and loads the banner image into the ivAd view with a center crop and
 * rounded corners. The ad's type, tag and source list go under the keys type, species and from.
 * They appear both in the show event sent by trackShow and in the bundle that eventParams returns.
 */
package valbefen

import ads.family.AdBannerInfo
import app.analytics.Analytics
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import ui.util.ViewUtils

open class ValbeFenView(
    val context: Context,
    private val type: String?,
    private val tag: String,
    private val valbeFenInfo: AdBannerInfo,
    @LayoutRes
    layoutId: Int,
) {
    val adView = View.inflate(context, layoutId, null)

    init {
        // The layout must contain an ImageView with id ivAd, or construction throws.
        val ivAd = adView.findViewById<ImageView>(R.id.ivAd)!!
        ViewUtils.setClickListener(ValbeFenClickListener(this), adView)
        val option =
            mutableListOf<Transformation<Bitmap>>(CenterCrop()).apply {
                // 6 dp is converted to pixels with rounding: at density 3 this is 18.5, truncated
                // to 18.
                val cornerRadius = 6f
                add(
                    RoundedCorners(
                        (
                            cornerRadius * adView.context.resources.displayMetrics.density + 0.5f
                        ).toInt(),
                    ),
                )
            }.toTypedArray()

        Glide
            .with(adView.context)
            .load(valbeFenInfo.bannerUrl)
            .let {
                // With the two transformations built above, the MultiTransformation branch is
                // taken, applying the crop and then the corners in list order.
                when {
                    option.size > 1 -> it.transform(MultiTransformation<Bitmap>(*option))
                    option.size == 1 -> it.transform(option[0])
                    else -> it
                }
            }.into(
                ivAd,
            )
    }

    fun trackShow() {
        AppLogger.d { "----ad--------- Family Ad Show ----------" }
        val bundle =
            Bundle().apply {
                putString("type", type)
                putString("species", tag)
                putString("from", valbeFenInfo.from)
            }
        // No event is reported while no callback is registered.
        Analytics.eventCallback?.invoke(context, "family_ad_show", bundle)
    }

    /** The inflated banner layout, for callers that fill in more of its views. */
    val contentView: View get() = adView

    /** The family ad shown. */
    val adInfo: AdBannerInfo get() = valbeFenInfo

    /** What the ad's events carry: where it shows, in which slot, from which list. */
    val eventParams: Bundle
        get() = Bundle().apply {
            // A new Bundle is built on each read, holding the same entries that trackShow sends.
            putString("type", type)
            putString("species", tag)
            putString("from", valbeFenInfo.from)
        }
}
