/*
 * Process-wide mutable holder; JvmStatic gives Java static accessors, and nothing here
 * synchronizes the two fields.
 */
package app.compose.ui

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** The in-app review manager and the review info it last returned (null until a request succeeds). */
object ReviewState {
    @JvmStatic
    var manager: ReviewManager? = null

    @JvmStatic
    var reviewInfo: ReviewInfo? = null
}
