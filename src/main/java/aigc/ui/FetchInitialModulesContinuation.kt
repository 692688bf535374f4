/*
 * Holds the resume state for fetchInitialModulesFromNetwork: invokeSuspend stores the result, sets
 * the top bit of label and calls the function again with this object.
 */
package aigc.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchInitialModulesContinuation constructor(
    val viewModel: AiGenerateViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(completion = continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.fetchInitialModulesFromNetwork(this)
    }
}
