/*
 * Runs after the content container is laid out and sizes the image area from the container and the
 * image file's bounds. It then hands that size to the loader callback.
 */
package unnamed

import android.graphics.BitmapFactory

class ImageResizeTask(private val dialog: UniversalDialog, private val imagePath: String, private val callback: SizedImageLoader) :
    Runnable {
    override fun run() {
        val owner = dialog
        val tvBtnWidth = owner.binding.llContent.width
        val context = owner.binding.llContent
        val img = owner.binding.ivBgImage
        val height = context.height
        // Leaves 160dp of vertical and 60dp of horizontal room, converting dp to pixels with
        // rounding.
        val tvBtnMaxHeight = height - (160.0f * owner.context.resources.displayMetrics.density + 0.5f).toInt()
        val tvBtnMaxWidth = tvBtnWidth - (60.0f * owner.context.resources.displayMetrics.density + 0.5f).toInt()
        // Only read the image bounds, without decoding the pixels
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val originalBitmapWidth = options.outWidth
        val originalBitmapHeight = options.outHeight
        if (originalBitmapWidth != 0 && originalBitmapHeight != 0) {
            // This is the height that keeps the file's aspect ratio at the available width: 900px
            // wide for a 1000x2000 file gives 1800. Multiplying before dividing keeps integer
            // precision.
            val needHeight = (tvBtnMaxWidth * originalBitmapHeight / originalBitmapWidth)
            if (needHeight > tvBtnMaxHeight) {
                val lpImg = img.layoutParams
                lpImg.height = tvBtnMaxHeight
                img.layoutParams = lpImg
            }

            // The callback receives the uncapped height, and nothing runs when either bound is
            // zero.
            callback.invoke(tvBtnMaxWidth, needHeight)
        }
    }
}
