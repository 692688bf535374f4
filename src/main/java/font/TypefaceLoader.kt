/*
 * Defines how a Typeface is produced, either for a named family or for the default family, at a
 * given weight and style.
 */
package font

import android.graphics.Typeface

interface TypefaceLoader {

    fun loadFamily(family: NamedFontFamily, weight: FontWeight, style: Int): Typeface

    fun loadDefault(weight: FontWeight, style: Int): Typeface
}
