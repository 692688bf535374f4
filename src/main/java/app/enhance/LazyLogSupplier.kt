package app.enhance

import android.app.Activity
import java.io.File

// Log message and action suppliers, selected by [kind] and working on [payload]. (Kind 1, an
// older pre-download folder dialog that nothing asks for, is gone: the folder dialog now lives in
// the settings screen.)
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
