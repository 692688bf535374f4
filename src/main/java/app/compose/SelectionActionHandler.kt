package app.compose

import android.app.Activity
import android.content.Intent
import selnevia.instagram.video.downloader.photo.aigc.ui.picker.AigcMediaPickerActivity

/**
 * Two callbacks selected by [kind]: kind 0 attaches the captured value to a range's link
 * annotation when it has none yet; any other kind returns the picked image path as the
 * activity result and closes the picker.
 */
class SelectionActionHandler(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(msg: Any?): Any? {
        when (kind) {
            0 -> {
                val mapper = target as a3.m0_2
                var incoming = msg as a3.b_2.c_2

                val action = incoming.a as a3.b_2.a_2
                // When a b_2 action has no mapper, the copy is returned at once. Actions whose b
                // is already set are left unchanged.
                if (action is a3.j_2.b_2 && action.b == null) {
                    return a3.b_2.c_2.a(incoming, a3.j_2.b_2(action.a, mapper), 0, 0, 14)
                }
                if (action is a3.j_2.a_2 && action.b == null) {
                    // An a_2 action without a mapper is copied the same way and then falls through
                    // to the return.
                    incoming = a3.b_2.c_2.a(incoming, a3.j_2.a_2(action.a, mapper), 0, 0, 14)
                }
                return incoming
            }
            else -> {
                val activity = target as AigcMediaPickerActivity
                val path = msg as String
                // The extra key must match the key the caller reads. setResult comes before
                // finish() so the result is set before the activity closes.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("extra_aigc_selected_image_path", path),
                )
                activity.finish()
                return Unit
            }
        }
    }
}
