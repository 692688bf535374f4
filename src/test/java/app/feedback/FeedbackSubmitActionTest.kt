/*
 * Runs FeedbackSubmitAction with a fixed issue-type list and a sender that only records its
 * arguments, then checks what was sent and which toast appeared. submit builds the action from
 * Compose state holders for the email, the message and the chosen type index, and invokes it once.
 * Each test reads the sent list and Robolectric's latest toast.
 */
package app.feedback

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackSubmitActionTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each send is recorded as content, email and type key, in the order the sender lambda
     * receives them.
     */
    private val sent = ArrayList<Triple<String, String, String>>()
    /**
     * Type keys paired with a string resource. The chosen index picks the key that is sent.
     */
    private val types = listOf("download_failed" to R.string.feedback_type_fill_tip, "other" to R.string.feedback_type_fill_tip)

    private fun submit(requireEmail: Boolean, email: String, type: Int) = FeedbackSubmitAction(
        requireEmail, context, { c, e, t -> sent += Triple(c, e, t) }, types, null, null,
        mutableStateOf(email), mutableStateOf("The reel won't download"), mutableIntStateOf(type), MainScope(), {},
    ).invoke()

    @Test
    fun aFilledFormIsSentWithItsIssueType() {
        // Index 1 picks "other", so that key goes out with the text and the email, followed by the
        // submit toast.
        submit(true, "someone@mail.com", 1)
        assertEquals(listOf(Triple("The reel won't download", "someone@mail.com", "other")), sent)
        assertEquals(context.getString(R.string.feedback_submit_toast_handle_it), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMalformedEmailIsRefusedWithAHint() {
        // The doubled dot makes the address fail the email check, so nothing is sent and the
        // valid-email hint is shown instead.
        submit(true, "some..one@mail.com", 1)
        assertTrue(sent.isEmpty())
        assertEquals(context.getString(R.string.feedback_input_valid_email), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anIncompleteFormNamesTheMissingTypeFirst() {
        // With index -1 and a blank email that isn't required, the type check fails first and its
        // fill tip is shown.
        submit(false, "", -1)
        assertTrue(sent.isEmpty())
        assertEquals(context.getString(R.string.feedback_type_fill_tip), ShadowToast.getTextOfLatestToast())
    }
}
