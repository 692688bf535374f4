/*
 * Supplies request header data chosen by position: 0 gives the header map with the AES-encrypted
 * user id, and any other value gives a one-line device description. HttpConfigSupplier passes the
 * lowercased locale country as installerName.
 */
package app.aigc

import android.os.Build
import app.aigc2.AesHelper
import app.device2.DeviceRamInfo
import app.device2.DeviceStorageInfo
import app.identity.customUserId

internal class HeadersInfoSupplier(private val installerName: String, private val position: Int) :
    () -> Any {
    override fun invoke(): Any = when (position) {
        0 -> mapOf(
            "app_platform" to "Android",
            "Synerix-Origin" to "ins3",
            "Origin-Info-Country" to installerName,
            "Synerix-Id" to AesHelper.encrypt(customUserId),
        )

        else -> deviceInfo()
    }

    private fun deviceInfo(): String {
        // Device Info
        val deviceBrand = listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL).joinToString("#")
        val osBrand = listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL).joinToString("#")
        // The parts are joined with no separator, so release 14, SDK 34 and codename REL give
        // "Android14-Api34-REL".
        val osSdkVersion = listOf(
            "Android",
            Build.VERSION.RELEASE,
            "-Api${Build.VERSION.SDK_INT}",
            "-${Build.VERSION.CODENAME}"
        ).joinToString("")
        // True when any supported ABI name contains "64", such as "arm64-v8a".
        val supported64 = Build.SUPPORTED_ABIS.any { it.contains("64") }
        // OS Memory Status
        val osRamStatus = DeviceRamInfo.getRamTier()
        // storage
        val osStorageStatus = DeviceStorageInfo.getStorageTier()
        return "Devices Info: Installer=$installerName , DeviceBrand=$deviceBrand , OsBrand=$osBrand , OsSdkVersion=$osSdkVersion , OsSupport64=$supported64 , OsTotalRam=$osRamStatus , TotalExternalStorageGB=$osStorageStatus"
    }

}
