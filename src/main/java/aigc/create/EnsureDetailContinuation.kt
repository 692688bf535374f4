/*
 * Continuation frame for viewModel.ensureCurrentTemplateDetail that keeps a saved index, the
 * template, a loading job, the last result and a label across suspensions. invokeSuspend stores
 * the incoming result, sets the sign bit of label and re-enters that method with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package aigc.create

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class EnsureDetailContinuation(
    val viewModel: AigcCreateViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedIndex: Int = 0
    var template: AigcDisplayTemplate? = null
    var loadingJob: Job? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.ensureCurrentTemplateDetail(this)
    }
}
