package app.fendaren

import android.widget.ImageView
import background.BgPicView
import com.android.now.windowcontrol.WindowShowStatus
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import multiinfo.TaskProgressItem

/** Shared no-argument callbacks; `param` selects the body that runs against `owner`. */
internal class MultiActionLambda(
  private val owner: Any,
  private val param: Int,
) : Function0<Any?> {

  /**
   * Each branch casts `owner` to a different type, so `param` must match the object passed in; a
   * mismatch throws ClassCastException.
   */
  override fun invoke(): Any? {
    return when (param) {
      0 -> { (owner as kotlin.jvm.functions.Function0<*>).invoke(); Unit }
      1 -> { (owner as BrowserActivity).browserJsHolder.stateFlow.value = false; Unit }
      2 -> (owner as BgPicView).findViewById<ImageView>(R.id.ivBgPic)
      // Returns the log text rather than logging it; the caller decides what to do with it.
      3 -> "updateProgress: taskVO.type: ${(owner as TaskProgressItem).taskVO.type}"
      else -> "${(owner as WindowShowStatus).windowType} checkShowCountries:true|notConfigured"
    }
  }
}
