/*
 * Supplies a device identifier as a function object. It reads secure settings through the app-wide
 * context, so the caller needs no Context.
 */
package app.unique

import android.annotation.SuppressLint
import android.provider.Settings
import com.android.now.appcontext.AppContextHolder

/** The device's ANDROID_ID, or "" when the system gives none. */
internal class AndroidIdProvider : () -> String {
    /**
     * Suppresses the lint warning about reading hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    override fun invoke(): String =
        Settings.Secure.getString(AppContextHolder.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
