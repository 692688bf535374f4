/*
 * Invoking stores Unit as the result, sets the sign bit of label and returns whatever
 * platform.notifyAfterDelay(null) returns.
 */
package ads.manager

class AdPlatformInitContinuation(private val platform: AdManagerBase) {
    private var block: Function1<*, *>? = null
    private var result: Any? = null
    private var label: Int = 0

    suspend operator fun invoke(): Any? = invokeSuspend(Unit)

    private suspend fun invokeSuspend(input: Any?): Any? {
        this.result = input
        label = label or Int.MIN_VALUE
        return platform.notifyAfterDelay(null)
    }
}
