/*
 * Receives the size from ImageResizeTask and loads the image into ivImage at exactly that size
 * with 12dp rounded corners. It does nothing when ColorFactory reports night mode.
 */
package unnamed

import com.bumptech.glide.Glide
import app.tooltip.ColorFactory
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

class SizedImageLoader(private val dialog: UniversalDialog, private val imageUrl: String) : Function2<Int, Int, Unit> {
    override fun invoke(width: Int, height: Int) {
        val owner = dialog
        if (!ColorFactory.isNightMode(owner.context)) {
            // Corner radius of 12dp, converted to pixels
            Glide.with(owner.context).load(imageUrl).override(width, height).dontAnimate().transform(RoundedCornersTransform((12.0f * owner.context.resources.displayMetrics.density + 0.5f).toInt())).into(owner.binding.ivImage)
        }
    }
}
