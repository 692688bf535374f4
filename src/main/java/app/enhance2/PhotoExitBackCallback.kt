/*
 * Decides what back does on the photo enhance page, using the view model's asset state together
 * with the activity's isSaved and isEnhancing flags. The callback is registered enabled, so it
 * replaces the default back behaviour.
 */
package app.enhance2

import androidx.activity.OnBackPressedCallback
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/**
 * Back on the photo enhance page: with an enhanced photo not yet saved, asks whether to leave it;
 * while an enhance runs, asks whether to give it up; otherwise the page closes.
 */
class PhotoExitBackCallback(private val activity: PhotoEnhanceActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // An asset state that is not a String, or an empty one, counts as no result, so the
        // enhancing check runs next.
        val resultPath = activity.getViewModel().assetState.value as? String
        when {
            !resultPath.isNullOrEmpty() -> if (activity.isSaved) activity.finish() else activity.showNotSavedDialog()
            activity.isEnhancing -> GiveUpDialogAction(activity, 0).invoke()
            else -> activity.finish()
        }
    }
}
