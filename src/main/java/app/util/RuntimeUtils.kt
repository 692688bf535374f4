package app.util

/** Facts about the runtime. */
object RuntimeUtils {
    /** The number of processors available to the VM. */
    @JvmStatic
    fun get(): Int = Runtime.getRuntime().availableProcessors()
}
