/*
 * Acts as a click callback for annotated text. Given a character offset, it takes the first string
 * annotation at that offset and opens the cookie or privacy policy page in the in-app web view,
 * chosen by the annotation's tag.
 */
package app.dialog2

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import reporting.ExceptionReporter

class CookiePolicyLinkHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(startOffset: Int) {
        // An offset with no annotation, or an annotation with any other tag, falls through and
        // does nothing.
        annotatedText.getStringAnnotations(startOffset, startOffset).firstOrNull()?.let { link ->
            when (link.tag) {
                "COOKIES" -> {
                    // A failure to launch is printed and reported, then swallowed, so a bad tap
                    // never crashes the caller.
                    runCatching {
                        InsWebViewActivity.start(context, "https://app.example/cookie-policy", "")
                    }.onFailure {
                        it.printStackTrace()
                        ExceptionReporter.report(it)
                    }
                }

                "PRIVACY" -> {
                    runCatching {
                        InsWebViewActivity.start(context, "https://app.example/privacy-policy", "")
                    }.onFailure {
                        it.printStackTrace()
                        ExceptionReporter.report(it)
                    }
                }
            }
        }
    }
}
