/*
 * Crops a loaded bitmap around its center to the aspect ratio of a given size and sets it as the
 * confirm button's background. Glide calls onResourceReady when the image arrives, and
 * onLoadCleared when the request is cleared, which puts the placeholder back.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as SizedTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition

class CenterCropTarget(private val dialog: UniversalDialog, private val targetWidth: Int, private val targetHeight: Int):SizedTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        val owner = dialog
        val (resWidth, resHeight) = runCatching {
            resource.width to resource.height
        }.getOrElse { return }
        val x: Int
        val y: Int
        val scale: Float
        // Compares aspect ratios by cross-multiplying. For example, a 400x200 source for a 100x100
        // target is the wider one, so scale is 0.5, x is (400-200)/2 = 100 and the crop is
        // 200x200.
        if (resWidth * targetHeight > targetWidth * resHeight) {
            scale = targetHeight / resHeight.toFloat()
            x = ((resWidth - targetWidth / scale) / 2).toInt()
            y = 0
        } else {
            scale = targetWidth / resWidth.toFloat()
            x = 0
            y = ((resHeight - targetHeight / scale) / 2).toInt()
        }
        val width = (targetWidth / scale).toInt()
        val height = (targetHeight / scale).toInt()

        // Any failure while creating the crop leaves the background unchanged.
        runCatching {
            val sourceBitmap = Bitmap.createBitmap(resource, x, y, width, height)
            val drawable = BitmapDrawable(owner.context.resources, sourceBitmap)
            owner.binding.tvConfirm.background = drawable
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        dialog.binding.tvConfirm.background = placeholder
    }
}
