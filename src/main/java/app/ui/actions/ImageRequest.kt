/*
 * Function object whose result depends on tag: 0 tells whether a DownloadContainerWrapper's
 * arguments have type "activity", 1 runs a wrapped function and returns Unit, 2 finds a
 * FamilyCustomView's ivClose ImageView, and any other tag builds a log text for an
 * InsTimelineData.
 */
package app.ui.actions

import android.widget.ImageView
import app.timeline2.InsTimelineData
import app.ads.family.FamilyCustomView
import instagram.video.downloader.story.saver.ig.R

class ImageRequest(val target: Any?, val tag: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.tag) {
            0 -> {
                val arguments = (this.target as DownloadContainerWrapper).arguments
                // Missing arguments give false.
                return arguments?.getString("type") == "activity"
            }
            1 -> {
                (this.target as () -> Any?).invoke()
                return Unit
            }
            2 -> return (this.target as FamilyCustomView).findViewById<ImageView>(R.id.ivClose)
            else -> return "TimelineTT:: deleteNoUseTimelineData: insTimelineData: " + (this.target as InsTimelineData)
        }
    }
}
