/*
 * Builds Android Typeface objects from an optional family name, a FontWeight and an integer style,
 * using the Typeface.create overload that takes a numeric weight (API 28 and up). Both interface
 * methods delegate to createTypeface.
 */
package font

import android.graphics.Typeface

class Api28TypefaceLoader : TypefaceLoader {

    fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
        // A null or empty name with NORMAL style and weight 400 returns the shared default
        // directly. FontWeight compares by value, so FontWeight(400) also matches here.
        if (style == Typeface.NORMAL && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty()))
            return Typeface.DEFAULT
        val base = when {
            familyName != null -> Typeface.create(familyName, Typeface.NORMAL)
            else -> Typeface.DEFAULT
        }
        // Style 1 is italic here
        return Typeface.create(base, weight.weight, style == 1)
    }

    override fun loadFamily(family: NamedFontFamily, weight: FontWeight, style: Int): Typeface {
        return createTypeface(family.name, weight, style)
    }

    override fun loadDefault(weight: FontWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }
}
