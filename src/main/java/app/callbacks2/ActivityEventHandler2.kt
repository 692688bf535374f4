/*
 * Dispatches one of three callbacks on a single kind code, casting target to whatever type that
 * branch needs. Kind 0 hands an InMobiNative to Pc.e. Kind 1 writes a numeric value into the
 * clear-cache row of the settings list and redraws the list. Any other kind posts an enhancement
 * step to the UI thread as an EnhanceStepTask.
 */
package app.callbacks2

import com.inmobi.ads.InMobiNative
import com.inmobi.media.Pc
import enhancemodel.EnhanceStepTask
import enhancestep.EnhanceStep
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import uithread.UiThread

class ActivityEventHandler2(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> Pc.e(target as Pc, p as InMobiNative)
        1 -> {
            val activity = target as SettingActivity
            // count may be null; toString() on a null Double? then yields the text "null" for the
            // row.
            val count = p as Double?
            val clearItem = activity.settingAdapter().items.firstOrNull { it.drawableResId == R.drawable.ic_setting_clear_cache }
            clearItem?.rightText = count.toString()
            activity.settingAdapter().notifyDataSetChanged()
            Unit
        }
        else -> {
            val activity = target as PhotoEnhanceActivity
            val step = p as EnhanceStep
            UiThread.run(EnhanceStepTask(activity, step))
            Unit
        }
    }
}
