/*
 * Completion listener that records that a review-info task finished and, when a shared ready flag
 * is set, starts a fresh review-flow request whose result ReviewInfoCallback stores.
 */
package app.compose.ui

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.jvm.internal.Ref

class ReviewRequestListener(
    private val requestedFlag: Ref.BooleanRef,
    private val readyFlag: Ref.BooleanRef,
    private val activity: Activity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // The completed task's own result is never read; only the flags decide what follows.
        requestedFlag.element = true
        if (readyFlag.element) {
            // Cleared first, so it stays null if the new request fails.
            ReviewState.reviewInfo = null
            val manager = ReviewManagerFactory.create(activity)
            // Stored so other code can reach the manager that produced reviewInfo.
            ReviewState.manager = manager
            manager.requestReviewFlow().addOnCompleteListener(
                ReviewInfoCallback()
            )
        }
    }
}
