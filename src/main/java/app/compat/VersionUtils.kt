/*
 * Checks the device's pre-release codename against a given codename, with BAKLAVA ranked above
 * every other name, and on first use queries SDK extension versions on API R and higher. Release
 * builds report "REL" and fail every codename check. baseVersion stays 0, because the init block
 * discards every queried value.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions

object VersionUtils {
    @JvmStatic
    fun isCodenameAtLeast(codename: String): Boolean {
        val androidCodename = Build.VERSION.CODENAME
        return when {
            // A release build has no preview codename, so any requested codename counts as not
            // reached.
            androidCodename == "REL" -> false
            else -> run {
                val upperCodenameAndroid = androidCodename.uppercase()
                val upperCodenameInput = codename.uppercase()

                // BAKLAVA maps to 0 and every other name to null, so the branches below can tell
                // which side, if either, is BAKLAVA.
                val androidBaklava = if (upperCodenameAndroid == "BAKLAVA") 0 else null
                val inputBaklava = if (upperCodenameInput == "BAKLAVA") 0 else null

                when {
                    androidBaklava != null && inputBaklava != null -> androidBaklava >= inputBaklava
                    androidBaklava == null && inputBaklava == null -> {
                        val upperCodenameAndroidFinal = androidCodename.uppercase()
                        val upperCodenameInputFinal = codename.uppercase()
                        // Neither side is BAKLAVA, so the order is alphabetical; for example,
                        // device "TIRAMISU" against input "S" compares 'T' with 'S' and gives
                        // true.
                        upperCodenameAndroidFinal.compareTo(upperCodenameInputFinal) >= 0
                    }
                    // Only the input is BAKLAVA, so the device is below it; the else branch is the
                    // opposite case and returns true.
                    androidBaklava == null -> false
                    else -> true
                }
            }
        }
    }

     object SdkExtensionsHelper {
         @JvmStatic
         fun queryExtensionVersion(sdkMarker: Int) {
             // The returned version is not kept, so callers get nothing from this query.
             SdkExtensions.getExtensionVersion(sdkMarker)
         }
     }

    @JvmField
    val baseVersion: Int = 0

    /**
     * SdkExtensions exists only from API R, and every query below sits behind that check.
     */
    init {
        // Extension versions are queried, but their values are not kept.
        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.queryExtensionVersion(Build.VERSION_CODES.R)
        }
        if (version >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.queryExtensionVersion(Build.VERSION_CODES.S)
        }
        if (version >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.queryExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (version >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.queryExtensionVersion(1000000)
        }
    }
}
