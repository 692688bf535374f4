/*
 * Returns the private preferences file "common_sp" on each call; mode 0 is MODE_PRIVATE, and
 * Android hands back the same cached instance for the same name.
 */
package app.ads.banner

import android.content.SharedPreferences
import com.android.now.appcontext.AppContextHolder

/** The preferences the ad show rules keep their counters in ("common_sp"). */
class BannerSupplier(private val kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        AppContextHolder.getAppContext().getSharedPreferences("common_sp", 0)
}
