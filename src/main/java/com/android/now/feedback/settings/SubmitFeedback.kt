/*
 * Builds a feedback form from the device and user details plus the page's choices, and posts it to
 * a fixed address on the IO dispatcher; any failure is swallowed.
 */
package com.android.now.feedback.settings

import app.ads.info.FeedbackBuilder
import app.ads.info.FeedbackFormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalvovia.HttpReporter
import okhttp3.OkHttpClient

/**
 * Where and how the feedback page sends its form: the form's address, the entry ids of the issue
 * type, the e-mail and the text, the device and user details ([feedbackBuilder]) and the client.
 */
class SubmitFeedback(
    val submitUrl: String,
    val typeEntry: String,
    val emailEntry: String,
    val contentEntry: String,
    val feedbackBuilder: FeedbackBuilder,
    val okHttpClient: OkHttpClient,
) {

    /**
     * Posts the feedback, off the main thread: the device and user details, then the chosen issue
     * type (its position in the page's list), [email] and [content]. A failed post is dropped.
     */
    suspend fun didSubmitFeedback(content: String, typeIndex: Int, email: String) {
        // In Kotlin's map plus, the right side wins on a shared key, so the three form entries
        // override any builder field with the same id; a typeIndex of 2 is sent as "2".
        val fields = FeedbackFormMapper(feedbackBuilder).toFieldMap() + mapOf(
            typeEntry to typeIndex.toString(),
            emailEntry to email,
            contentEntry to content,
        )
        withContext(Dispatchers.IO) {
            // The copy keeps insertion order, with builder fields first and then type, email and
            // content; runCatching discards any thrown error, so the caller never learns whether
            // the post went through.
            runCatching { HttpReporter(okHttpClient).postForm(submitUrl, LinkedHashMap(fields)) }
        }
    }
}
