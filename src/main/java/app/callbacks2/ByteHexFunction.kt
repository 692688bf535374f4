package app.callbacks2

import app.webview.WebViewApiEvent
import java.lang.ref.WeakReference

/** Runs one of several merged functions, chosen by [switching_field]. */
class ByteHexFunction(val switching_field: Int) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        // Any value other than 1 only checks that param is a WebViewApiEvent.
        return when (this.switching_field) {
            1 -> {
                // Two-digit hex form of an unsigned byte.
                val byteValue = (param as UByte).toInt() and 0xFF
                val hex = byteValue.toString(16)
                // For example, 10 gives "a", padded to "0a"; 255 gives "ff".
                hex.padStart(2, '0')
            }


            else -> {
                param as WebViewApiEvent
                Unit
            }
        }
    }

}
