/*
 * Maps the integer constants of the Play Core in-app update API to readable names for logs. Each
 * function matches the code against the library's constants in a when. Anything it doesn't list
 * falls back to the number's decimal text, so new or unknown codes still print instead of failing.
 */
package app.update

import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.UpdateAvailability

/** The names of Play in-app update values, for the update logs and events. */
object UpdateNames {
    /**
     * Covers the listed install error codes. An unlisted code returns code.toString(), so a log
     * line always shows something for a code this table lacks.
     */
    fun installError(code: Int): String = when (code) {
        InstallErrorCode.NO_ERROR -> "NO_ERROR"
        InstallErrorCode.NO_ERROR_PARTIALLY_ALLOWED -> "NO_ERROR_PARTIALLY_ALLOWED"
        InstallErrorCode.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
        InstallErrorCode.ERROR_API_NOT_AVAILABLE -> "ERROR_API_NOT_AVAILABLE"
        InstallErrorCode.ERROR_INVALID_REQUEST -> "ERROR_INVALID_REQUEST"
        InstallErrorCode.ERROR_INSTALL_UNAVAILABLE -> "ERROR_INSTALL_UNAVAILABLE"
        InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED -> "ERROR_INSTALL_NOT_ALLOWED"
        InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT -> "ERROR_DOWNLOAD_NOT_PRESENT"
        InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND -> "ERROR_PLAY_STORE_NOT_FOUND"
        InstallErrorCode.ERROR_APP_NOT_OWNED -> "ERROR_APP_NOT_OWNED"
        InstallErrorCode.ERROR_INTERNAL_ERROR -> "ERROR_INTERNAL_ERROR"
        else -> code.toString()
    }

    /**
     * Names the four availability states; any other value prints as its number.
     */
    fun availability(value: Int): String = when (value) {
        UpdateAvailability.UNKNOWN -> "UNKNOWN"
        UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
        UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
        else -> value.toString()
    }

    /**
     * Only FLEXIBLE and IMMEDIATE have names; any other type prints as digits.
     */
    fun updateType(type: Int): String = when (type) {
        AppUpdateType.FLEXIBLE -> "FLEXIBLE"
        AppUpdateType.IMMEDIATE -> "IMMEDIATE"
        else -> type.toString()
    }
}
