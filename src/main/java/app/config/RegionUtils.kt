/*
 * Country lookup where the first non-empty source wins, so the SIM beats the network and the
 * locale.
 */
package app.config

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The user's country, as an ISO 3166 code. */
object RegionUtils {
    /** From the SIM, then the mobile network, then the device locale. */
    fun getCountry(context: Context): String {
        // Without a telephony service, this is null, so both checks are skipped and the locale
        // decides.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso
        if (!sim.isNullOrEmpty()) return sim
        val network = telephony?.networkCountryIso
        if (!network.isNullOrEmpty()) return network
        // Telephony gives lower-case codes and the locale gives upper-case ones; the locale
        // country may be empty.
        return Locale.getDefault().country
    }

    /** Same as [getCountry]. */
    fun getCurrentCountry(context: Context): String = getCountry(context)
}
