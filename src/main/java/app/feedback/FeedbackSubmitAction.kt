/*
 * Click handler for the feedback form's submit button. When requireEmail is set, it validates the
 * email and reports the entry through onSubmit. It then posts the form fields in the background
 * through SubmitFeedbackCoroutine, hides the keyboard and shows a confirmation toast. Otherwise it
 * only shows a toast naming a field to fill. Form values are read from the Compose states at click
 * time.
 */
package app.feedback

import android.content.Context
import android.util.Patterns
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import app.ads.info.FeedbackFormMapper
import com.android.now.feedback.settings.SubmitFeedback
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

class FeedbackSubmitAction(
    private val requireEmail: Boolean,
    private val context: Context,
    private val onSubmit: ((content: String, email: String, type: String) -> Unit)?,
    private val issueTypes: List<Pair<String, Int>>,
    private val feedback: SubmitFeedback?,
    private val onDismiss: SoftwareKeyboardController?,
    private val emailState: MutableState<String>,
    private val contentState: MutableState<String>,
    private val typeState: MutableIntState,
    private val scope: CoroutineScope,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (requireEmail) {
            val email = emailState.value
            val valid = email.length <= 254 && run {
                val parts = email.split("@")
                parts.size == 2 && run {
                    val local = parts[0]
                    val domain = parts[1]
                    local.length <= 64 && local.isNotBlank() && domain.isNotBlank() &&
                        !local.startsWith(".") && !local.endsWith(".") && !local.contains("..") &&
                        Patterns.EMAIL_ADDRESS.matcher(email).matches()
                }
            }
            if (!valid) {
                Toast.makeText(context, R.string.feedback_input_valid_email, Toast.LENGTH_SHORT).show()
                // Returns before onSubmit runs or any post starts.
                return
            }
            onSubmit?.invoke(
                contentState.value,
                emailState.value,
                issueTypes.getOrNull(typeState.intValue)?.first ?: ""
            )

            feedback?.apply {
                // With +, the type, email and content entries replace any same-named keys from the
                // mapped builder fields.
                val formData = FeedbackFormMapper(feedbackBuilder).toFieldMap() +
                    mapOf(
                        typeEntry to (issueTypes.getOrNull(typeState.intValue)?.first ?: ""),
                        emailEntry to emailState.value,
                        contentEntry to contentState.value
                    )

                scope.launch(Dispatchers.IO) {
                    SubmitFeedbackCoroutine(
                        feedback = this@apply,
                        fields = formData,
                        onSubmitted = onSuccess
                    ).submit()
                }
            }
            // The keyboard hides and the toast shows right away, without waiting for the post;
            // onSuccess runs later from the coroutine.
            onDismiss?.hide()
            Toast.makeText(context, R.string.feedback_submit_toast_handle_it, Toast.LENGTH_SHORT)
                .show()
        } else {
            // Tip priority: no type chosen first, then an empty email, otherwise the content tip.
            val tips = if (typeState.intValue == -1) {
                R.string.feedback_type_fill_tip
            } else if (emailState.value.isEmpty()) {
                R.string.feedback_email_fill_tip
            } else {
                R.string.feedback_content_fill_tip
            }
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show()
        }
    }
}
