package app.fendaren

import app.download.EventAgent
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.synerix.android.downloader.valbefen.custom.FamilyCustom
import floating.FloatingStates
import guide.GuidePopup
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import kotlin.jvm.internal.Ref
import app.welfare.data.NotificationClaimShow
import notificationui.NotificationClaimViewModel

/** Shared no-argument callbacks; `do` selects the body that runs against `owner`. */
internal class TaggedFamilyLambda(
  private val owner: Any,
  private val `do`: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (`do`) {
      // The callback is nullable; when unset this branch does nothing and returns Unit.
      0 -> { (owner as MultiSourceHolder).callback?.invoke(); Unit }
      1 -> "[Assets] syncUserPoint success: total=${(owner as Ref.ObjectRef<*>).element}"
      2 -> {
        val popup = owner as GuidePopup
        // Same order as the guide popup elsewhere: the state is cleared first, then the popup is
        // dismissed.
        FloatingStates.guideVisible.value = false
        popup.dismiss()
        Unit
      }
      // Throws if the view is missing or is not an ImageView.
      3 -> (owner as FamilyCustom).findViewById<View>(R.id.ivBottomIcon) as ImageView
      4 -> {
        val context = owner as Context
        try {
          // A failure to open the page is printed and logged, not rethrown.
          InsWebViewActivity.start(context, "https://terms.example/terms-of-use", "")
        } catch (th: Throwable) { th.printStackTrace(); EventAgent.logException(th) }
        Unit
      }
      else -> { (owner as NotificationClaimViewModel).state.value = NotificationClaimShow(2); Unit }
    }
  }
}
