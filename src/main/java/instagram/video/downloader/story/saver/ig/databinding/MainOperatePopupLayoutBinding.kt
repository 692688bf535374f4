/*
 * Gives typed access to the overflow menu's rows and red dots. Each view is found by id once, when
 * the binding is built, so callers set click listeners and dot visibility through fields instead
 * of repeated lookups. Since the constructor is private, inflate is the only way in.
 */
package instagram.video.downloader.story.saver.ig.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import instagram.video.downloader.story.saver.ig.R

/**
 * Binding of R.layout.main_operate_popup_layout, the home's overflow menu: one row per entry and
 * the red dots of the settings, activity and recommend rows.
 */
class MainOperatePopupLayoutBinding private constructor(val root: FrameLayout) {
    val llFloatingDownload: LinearLayout = root.findViewById(R.id.llFloatingDownload)
    val llSearchDownload: LinearLayout = root.findViewById(R.id.llSearchDownload)
    val llBatchDownload: LinearLayout = root.findViewById(R.id.llBatchDownload)
    val llBrowserDownload: LinearLayout = root.findViewById(R.id.llBrowserDownload)
    val llIgCollection: LinearLayout = root.findViewById(R.id.llIgCollection)
    val llSettings: LinearLayout = root.findViewById(R.id.llSettings)
    val llActivity: LinearLayout = root.findViewById(R.id.llActivity)
    val llRecommend: LinearLayout = root.findViewById(R.id.llRecommend)
    /**
     * The red dots are plain Views that callers show or hide by visibility.
     */
    val settingsRedDot: View = root.findViewById(R.id.settingsRedDot)
    val activityRedDot: View = root.findViewById(R.id.activityRedDot)
    val recommendRedDot: View = root.findViewById(R.id.recommendRedDot)

    companion object {
        // Inflating with a null parent leaves root unattached for the caller to place, as a
        // popup's content for example; a root that is not a FrameLayout fails the cast.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainOperatePopupLayoutBinding =
            MainOperatePopupLayoutBinding(inflater.inflate(R.layout.main_operate_popup_layout, null, false) as FrameLayout)
    }
}
