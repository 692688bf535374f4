/*
 * Reports the total capacity of the primary external storage volume as a size label. The capacity
 * is StatFs block count times block size, converted to whole GiB and matched against half-open
 * ranges. An unmounted volume or a failing call does not throw; it falls through to the smallest
 * label.
 */
package app.device2

import android.os.Environment
import android.os.StatFs
import androidx.compose.runtime.m4_2
import java.io.File

class DeviceStorageInfo: m4_2() {

    companion object {
        @JvmStatic
         fun getStorageTier(): String {



            // This yields null when storage is not mounted or when any StatFs call throws.
            val storageSpaceInGB = runCatching {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val path: File = Environment.getExternalStorageDirectory()
                    val stat = StatFs(path.path)
                    val blockSizeL: StatFs = stat
                    val statFs : StatFs = blockSizeL
                    val blockCount = statFs.blockCountLong
                    val l1 = statFs.blockSizeLong
                    // This is the total capacity in bytes, not the free space.
                    val l2 = l1 * blockCount
                    l2
                } else {
                    null
                }
            }


                .getOrNull()
                // bytes to GiB, truncated toward zero
                .let { ((it ?: -1L) / 1.073741824E9).toInt() }

            // For example, 128,000,000,000 bytes is about 119.2 GiB, which truncates to 119 and
            // gives "128GB". The fallback of -1 divides to a tiny negative that truncates to 0, so
            // failure also reports "32GB".
            return when(storageSpaceInGB) {
                in 0 until 32 -> "32GB"
                in 32 until 64 -> "64GB"
                in 64 until 128 -> "128GB"
                in 128 until 256 -> "256GB"
                in 256 until 512 -> "512GB"
                in 512 until 1024 -> "1TB"
                else -> "1TB+"
            }
        }
    }

}
