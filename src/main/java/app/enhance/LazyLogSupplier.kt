package app.enhance

import android.app.Activity
import app.dialog.ChooseDownloadFolderDialog
import app.home2.HomeFragment
import java.io.File

// Log message and action suppliers, selected by [kind] and working on [payload].
internal class LazyLogSupplier(
    private val payload: Any?,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // The payload type must match kind; a mismatch throws ClassCastException.
            val file = payload as File
            "[Enhance] success: ${file.absolutePath} (${file.length()} bytes)"
        }
        1 -> {
            val fragment = payload as HomeFragment
            // requireContext throws if the fragment is detached, so this kind may run only while
            // attached.
            ChooseDownloadFolderDialog(
                fragment.requireContext(),
                true,
                fragment.premiumState.value,
                "before_download",
            )
        }
        2 -> {
            (payload as kotlin.jvm.functions.Function0<*>).invoke()
            // The called function's own result is discarded; Unit is returned instead.
            Unit
        }
        else -> {
            val activity = payload as Activity?
            "Service openAppJump: only open topSelfActivity: $activity"
        }
    }
}
