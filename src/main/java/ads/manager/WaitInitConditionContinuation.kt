/*
 * Invoking stores Unit as the result, sets the sign bit of label and returns
 * platform.checkConsent()'s result.
 */
package ads.manager

class WaitInitConditionContinuation(private val platform: AdManagerBase) {
    private var result: Any? = null
    private var label: Int = 0

    suspend operator fun invoke(): Any? = invokeSuspend(Unit)

    private suspend fun invokeSuspend(input: Any?): Any? {
        this.result = input
        label = label or Int.MIN_VALUE
        return platform.checkConsent()
    }
}
