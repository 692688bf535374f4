/*
 * Kind 0 gives the summary string, and any other kind gives null. Build values are read on every
 * call, and the ABIs are joined with ", ".
 */
package collect

import android.os.Build

/** Log lines written before a log upload; [kind] 0 is the device and system summary. */
class UploadLogAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "brand=${Build.BRAND}, model=${Build.MODEL}, sdk=${Build.VERSION.SDK_INT}, " +
            "release=${Build.VERSION.RELEASE}, abis=${Build.SUPPORTED_ABIS.joinToString()}"
        else -> null
    }
}
