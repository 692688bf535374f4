/*
 * Turns a video effect into a list of Media3 effects. The special "AUTO" URL gives a fixed set of
 * colour adjustments, and any other URL is loaded as a colour lookup table.
 */
package app.enhance2

import androidx.media3.common.Effect
import androidx.media3.effect.Brightness
import androidx.media3.effect.ColorLut
import androidx.media3.effect.ColorTemperature
import androidx.media3.effect.Contrast
import androidx.media3.effect.Saturation
import androidx.media3.effect.Sharpen
import app.download.results.VideoEffect
import com.android.now.appcontext.AppContextHolder
import app.enhance.lut.loadColorLut
import app.image.ImageLoaderProvider as ServiceLocator

class LoadFilterEffectJob(private val effectModel: VideoEffect) {
    suspend fun run(): List<Effect> {

        // The comparison is exact and case-sensitive.
        return if (effectModel.downloadUrl == "AUTO") {
            listOf(
                Brightness(0.0105f),
                Contrast(0.04f),
                Saturation(1.0192f),
                Sharpen(0.5f),
                ColorTemperature(-0.04f)
            )
        } else {
            val colorLut: ColorLut? = loadColorLut(
                ServiceLocator.getService(),
                AppContextHolder.getContext(),
                effectModel.downloadUrl
            )
            // A null LUT yields an empty list, so callers get no effect instead of null.
            colorLut?.let { listOf(it) }.orEmpty()
        }

    }
}
