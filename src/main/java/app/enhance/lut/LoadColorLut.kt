package app.enhance.lut

import android.content.Context
import androidx.media3.effect.ColorLut
import app.enhance.loadAsColorLutNoHardware
import coil.ImageLoader

/** Loads the square LUT image at [url] through [loader] as a colour LUT; null when it can't be read. */
suspend fun loadColorLut(loader: ImageLoader, context: Context, url: String): ColorLut? =
    loader.loadAsColorLutNoHardware(context, url)
