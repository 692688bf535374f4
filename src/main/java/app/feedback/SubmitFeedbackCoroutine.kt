/*
 * Posts the collected form fields to the feedback's submit URL with its OkHttpClient, then calls
 * onSubmitted on the main thread.
 */
package app.feedback

import com.android.now.feedback.settings.SubmitFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalvovia.HttpReporter

class SubmitFeedbackCoroutine(
    private val feedback: SubmitFeedback,
    private val fields: Map<String, String>,
    private val onSubmitted: () -> Unit
) {
    suspend fun submit() {
        val httpPostHelper = HttpReporter(feedback.okHttpClient)
        httpPostHelper.postForm(
            targetUrl = feedback.submitUrl,
            data = LinkedHashMap(fields)
        )
        // Reached only after postForm returns, so a throwing post skips the callback.
        withContext(Dispatchers.Main) {
            onSubmitted()
        }
    }
}
