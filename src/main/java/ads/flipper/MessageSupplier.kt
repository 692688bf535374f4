package ads.flipper

import kotlin.jvm.internal.Ref

/**
 * Lazily built log message for [FlipperAdView]; [type] selects the template.
 * For [TYPE_REFRESH_DATA] the payload is the family ad, otherwise it is a captured reference
 * whose current value is printed.
 */
internal class MessageSupplier(
    private val payload: Any?,
    private val type: Int,
) : () -> String {
    /**
     * Any type other than TYPE_REFRESH_DATA requires a Ref.ObjectRef payload; any other payload
     * throws ClassCastException.
     */
    override fun invoke(): String = when (type) {
        TYPE_REFRESH_DATA -> String.format("refreshData: valbeFen: %s", payload)
        else -> String.format("fix default extension: %s", (payload as Ref.ObjectRef<*>).element)
    }

    companion object {
        internal const val TYPE_REFRESH_DATA = 0
    }
}
