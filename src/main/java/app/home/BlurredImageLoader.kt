/*
 * Makes a smaller, blurred copy of an image and publishes it into a Compose MutableState. load()
 * moves work to Dispatchers.IO and hands its arguments to a private renderer. The renderer loads
 * the bitmap, draws it scaled into a new ARGB_8888 bitmap, then blurs it in place with a
 * RenderScript intrinsic. The RenderScript context lives in RenderScriptHolder; it is created on
 * first use and reused afterwards. Unless loading throws, render() always ends by writing the
 * state: the blurred bitmap, or null when loading returned null or blurring threw.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.runtime.MutableState
import app.core.RenderScriptHolder
import app.core.ServiceLocator
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlurredImageLoader(
        private val context: Context,
        private val imagePath: String,
        private val scale: Float,
        private val bitmapState: MutableState<Bitmap?>
) {
    /**
     * Suspends the caller until rendering finishes, so bitmapState is assigned from an IO
     * dispatcher thread.
     */
    suspend fun load() {
        withContext(Dispatchers.IO) { BlurredImageRenderer(context, imagePath, scale, bitmapState).render() }
    }

    private class BlurredImageRenderer(
            private val context: Context,
            private val imagePath: String,
            private val scale: Float,
            private val bitmapState: MutableState<Bitmap?>
    ) {
        suspend fun render() {
            val loadedBitmap =
                    loadBitmap(
                            ServiceLocator.getService(),
                            context,
                            imagePath
                    )
            var blurredBitmap: Bitmap? = null
            if (loadedBitmap != null) {
                // Starts as the loaded original and is replaced by the scaled copy only when a
                // scaling attempt succeeds.
                var bitmap: Bitmap = loadedBitmap
                // Scale the original bitmap
                try {
                    // Sizes are truncated: a 1080x1920 image at scale 0.25 gives 270x480. A scale
                    // that yields a zero width or height makes createBitmap throw, and since that
                    // message fails the check below, the unscaled bitmap is blurred.
                    val scaledWidth = (bitmap.width * scale).toInt()
                    val scaledHeight = (bitmap.height * scale).toInt()
                    val scaledBitmap =
                            Bitmap.createBitmap(
                                    scaledWidth,
                                    scaledHeight,
                                    Bitmap.Config.ARGB_8888
                            )
                    val scaledCanvas = android.graphics.Canvas(scaledBitmap)
                    val scaledMatrix = android.graphics.Matrix()
                    scaledMatrix.preScale(scale, scale)
                    // Drawing at the origin through this matrix resamples the whole source onto
                    // the smaller canvas instead of cropping it.
                    scaledCanvas.setMatrix(scaledMatrix)
                    scaledCanvas.drawBitmap(bitmap, 0f, 0f, null)
                    bitmap = scaledBitmap
                } catch (e: Exception) {
                    // Only this failure gets a retry; any other exception goes straight to
                    // blurring with the unscaled bitmap.
                    if (e.message?.contains("Software rendering doesn't support hardware bitmaps") == true) {
                        try {
                            // A mutable ARGB_8888 copy can be drawn by a software Canvas; it has
                            // the same size as the original, whose dimensions are read below.
                            val softwareBitmap =
                                    bitmap.copy(Bitmap.Config.ARGB_8888, true)
                            val scaledWidth = (bitmap.width * scale).toInt()
                            val scaledHeight = (bitmap.height * scale).toInt()
                            val scaledBitmap =
                                    Bitmap.createBitmap(
                                            scaledWidth,
                                            scaledHeight,
                                            Bitmap.Config.ARGB_8888
                                    )
                            val scaledCanvas = Canvas(scaledBitmap)
                            val scaledMatrix = android.graphics.Matrix()
                            scaledMatrix.preScale(scale, scale)
                            scaledCanvas.setMatrix(scaledMatrix)
                            scaledCanvas.drawBitmap(softwareBitmap, 0f, 0f, null)
                            // The temporary copy can be freed because its pixels are already drawn
                            // into scaledBitmap.
                            softwareBitmap.recycle()
                            bitmap = scaledBitmap
                        } catch (e2: Exception) {
                            // Use original image if both scaling methods fail
                        }
                    }
                }

                // Apply blur on scaled bitmap using RenderScript
                try {
                    if (RenderScriptHolder.renderScript == null) {
                        RenderScriptHolder.renderScript = RenderScript.create(App.instance)
                    }
                    val rs = RenderScriptHolder.renderScript
                    if (rs != null) {
                        // The output allocation shares the input's type, so it has the same size
                        // and element layout.
                        val bitmapRs = Allocation.createFromBitmap(rs, bitmap)
                        val blurredBitmapRs = Allocation.createTyped(rs, bitmapRs.type)
                        // U8_4 means four unsigned bytes per pixel, matching ARGB_8888.
                        val scriptIntrinsicBlur =
                                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                        // The radius is in pixels of the scaled bitmap, so a smaller scale blurs
                        // more of the picture's content; the intrinsic accepts radii above 0 up to
                        // 25.
                        scriptIntrinsicBlur.setRadius(10f)
                        scriptIntrinsicBlur.setInput(bitmapRs)
                        scriptIntrinsicBlur.forEach(blurredBitmapRs)
                        // The result overwrites the bitmap in place, so blurredBitmap is that same
                        // object and not a new one.
                        blurredBitmapRs.copyTo(bitmap)
                        blurredBitmap = bitmap
                    }
                } catch (e: Exception) {
                    // Leave the state empty if RenderScript fails
                }
            }
            // Reached on every non-throwing path, so a null load or a failed blur clears any
            // earlier bitmap in the state.
            bitmapState.value = blurredBitmap
        }
    }
}
