/*
 * Submits a feedback form on the app scope by building its parameters and posting them to its URL.
 */
package app.feedback2

import app.init2.AppScopeHolder
import kotlinx.coroutines.launch
import net.jalvovia.HttpReporter

object FeedbackManager {

    private val reportSender by lazy { HttpReporter() }

    fun reportFeedback(form: FeedbackFormBase) {
        AppScopeHolder.scope.launch {
            val params = form.buildParams()
            // Null values become empty strings, so every key is still posted.
            reportSender.postForm(form.formUrl(), LinkedHashMap(params.mapValues { it.value.orEmpty() }))
        }
    }
}
