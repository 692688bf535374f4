/*
 * Checks that ReviewInfoCallback stores a successful task's result in the shared
 * ReviewState.reviewInfo. A later failed task must leave that stored value as it was.
 * FakeReviewManager from Play's testing library gives a task whose result can be read at once.
 */
package app.compose.ui

import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start's pre-request of Play's in-app review, which the five-star tap of the rating prompt then launches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewInfoCallbackTest {

    @Test
    fun aGrantedReviewIsKeptAndALaterFailedRequestKeepsIt() {
        val granted = FakeReviewManager(RuntimeEnvironment.getApplication()).requestReviewFlow()
        ReviewInfoCallback().onComplete(granted)
        assertNotNull(ReviewState.reviewInfo)
        assertSame(granted.result, ReviewState.reviewInfo)
        // Tasks.forException gives a task that has already failed. The assertSame after it shows
        // the earlier info was kept.
        ReviewInfoCallback().onComplete(Tasks.forException(IllegalStateException("quota")))
        assertSame(granted.result, ReviewState.reviewInfo)
    }
}
