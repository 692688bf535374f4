/*
 * Maps the device's total RAM, read from ActivityManager memory info, to a coarse size label;
 * nothing is cached, so every call queries the system again.
 */
package app.device2

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.m4_2
import com.android.now.appcontext.AppContextHolder

class DeviceRamInfo: m4_2() {

    companion object {
        @JvmStatic
         fun getRamTier(): String {
            val mi = ActivityManager.MemoryInfo()
            val activityManager = AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mi)
            // totalMem is in bytes, and two integer divisions give whole MiB, truncated; for
            // example, 3,900,000,000 bytes becomes 3719, which falls in the "4GB" range.
            val totalMegs = mi.totalMem / 1024 / 1024

            // Each range is half-open, so a label names the next round size up, and 16384 MiB or
            // more gives "16GB+".
            return when(totalMegs) {
                in 0 until 1024 -> "1GB"
                in 1024 until 2048 -> "2GB"
                in 2048 until 3072 -> "3GB"
                in 3072 until 4096 -> "4GB"
                in 4096 until 6144 -> "6GB"
                in 6144 until 8192 -> "8GB"
                in 8192 until 12288 -> "12GB"
                in 12288 until 16384 -> "16GB"
                else -> "16GB+"
            }
        }
    }
}
