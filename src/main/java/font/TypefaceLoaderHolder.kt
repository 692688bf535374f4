/*
 * Picks a loader once per instance from the device SDK level: Api28TypefaceLoader on 28 and up,
 * LegacyTypefaceLoader below that.
 */
package font

import android.os.Build

class TypefaceLoaderHolder {
    val loader = if (Build.VERSION.SDK_INT >= 28) Api28TypefaceLoader() else LegacyTypefaceLoader()
}
