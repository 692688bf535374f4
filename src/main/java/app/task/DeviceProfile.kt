/*
 * Holds lazily computed facts about the device (ABI, emulator signs, memory, battery, OS level,
 * chipset) and folds them into a performance level in computeTier. cpuVariant and readyFlow are
 * set by CpuArchLoader, and computeTier checks the optional settings holder before any device
 * fact.
 */
package app.task

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import settings.AppSettingsHolder

object DeviceProfile {

    /**
     * Each lazy value is computed on first access and then cached, so the memory and battery
     * checks reflect the moment they were first read.
     */
    val cpuName by lazy { Build.HARDWARE }

    val cpuAbi by lazy { Build.SUPPORTED_ABIS.firstOrNull() }

    var anrState: AppSettingsHolder? = null

    /**
     * Compared by exact match against cpuAbi in computeTier.
     */
    private val blockedModels by lazy {
        setOf(
            "armeabi-v7a"
        )
    }

    val isArmDevice by lazy {
        listOf("armeabi-v7a", "arm64-v8a", "arm-v7l", "arm-v8l")
            .any { cpuAbi == it }
    }

    private val isEmulator by lazy {
        (Build.BRAND.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.PRODUCT.contains("sdk"))
    }

    val isVirtual by lazy {
        isEmulator || Build.MANUFACTURER.contains("Genymotion")
    }

    val readyFlow = MutableStateFlow(false)
    var cpuVariant: String = ""

    private val isLowMemory by lazy {
        val am = Core.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // The threshold is 700 × 1024 × 1024 bytes, that is 700 MiB of available memory.
        mi.availMem < 700 * 1024 * 1024
    }

    private val isLowBattery by lazy {
        val bm = Core.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Capacity is a percentage, so this is true below 10 percent.
        bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < 10
    }

    val isOldDevice by lazy { Build.VERSION.SDK_INT <= Build.VERSION_CODES.P }

    private val isHighEnd by lazy {
        !isVirtual
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && Build.SOC_MODEL.isNotEmpty()
                && !Build.SOC_MODEL.contains("MediaTek", true)
    }

    /**
     * A settings holder reporting hasAb5ErrorDetected as true forces BAD before any device check;
     * a null holder skips this step.
     */
    fun computeTier(): PerformanceTier.PerformanceLevel {
        anrState
            ?.hasAb5ErrorDetected
            ?.let { hasAb5 ->
                if (hasAb5) return PerformanceTier.PerformanceLevel.BAD
            }
        // Cases are tried top to bottom and the first match wins: an emulator with low memory is
        // BAD, not LOWER, and a low-memory high-end device is LOWER, not MEDIUM.
        return when {
            DeviceProfile.isEmulator || DeviceProfile.isVirtual -> PerformanceTier.PerformanceLevel.BAD
            blockedModels.any { DeviceProfile.cpuAbi == it } -> PerformanceTier.PerformanceLevel.BAD
            DeviceProfile.isLowMemory || DeviceProfile.isLowBattery || DeviceProfile.isOldDevice -> PerformanceTier.PerformanceLevel.LOWER
            DeviceProfile.isHighEnd -> PerformanceTier.PerformanceLevel.MEDIUM
            else -> PerformanceTier.PerformanceLevel.NORMAL
        }
    }
}
