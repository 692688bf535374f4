/*
 * Terms-screen counterpart of the cookie link handler. It is invoked with the character offset of
 * a tap in annotated text. The first string annotation found at that offset decides which page
 * opens: TERMS opens the terms of use and PRIVACY opens the privacy policy, both in the in-app web
 * view.
 */
package app.dialog2

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import reporting.ExceptionReporter

class TermsLinkHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(startOffset: Int) {
        // Using the same start and end offset limits the query to annotations covering that one
        // character. Taps outside any annotation, or on unknown tags, are ignored.
        annotatedText.getStringAnnotations(
            startOffset,
            startOffset
        ).firstOrNull()?.let { link ->
            when (link.tag) {
                "TERMS" -> {
                    // Launch errors are printed and sent to ExceptionReporter rather than thrown
                    // back into the click handling.
                    runCatching {
                        InsWebViewActivity.start(
                            context,
                            "https://app.example/terms-of-use",
                            ""
                        )
                    }.onFailure {
                        it.printStackTrace()
                        ExceptionReporter.report(it)
                    }
                }

                "PRIVACY" -> {
                    runCatching {
                        InsWebViewActivity.start(
                            context,
                            "https://app.example/privacy-policy",
                            ""
                        )
                    }.onFailure {
                        it.printStackTrace()
                        ExceptionReporter.report(it)
                    }
                }
            }
        }
    }
}
