/*
 * Records the Y of the first move after any non-move event in activity.startY, with -1 meaning
 * unset, and sets flingOfRecent when the finger is above that point. It never consumes the event.
 */
package zenroto

import android.view.MotionEvent
import android.view.View
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class PreviewTouchListener(private val activity:ZenroToActivity): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (event == null) {

            false

        } else {

            if (event.action == MotionEvent.ACTION_MOVE) {

                if (activity.startY == -1f)
                    activity. startY = event.y



                activity.flingOfRecent = (event.y - activity.startY < 0)
            } else {

                activity.startY = -1f
            }

            false

        }

    }

}
