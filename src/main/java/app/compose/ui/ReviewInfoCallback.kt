/*
 * Completion listener that keeps the review info from a successful review-flow request in shared
 * state.
 */
package app.compose.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewInfoCallback: OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed task leaves any earlier ReviewState.reviewInfo untouched.
        if (task.isSuccessful) {
            ReviewState.reviewInfo = task.result
        }
    }
}
