/*
 * Five bodies are chosen by the integer: run a holder's optional callback, read a provider, build
 * a log line, read an ad timing count, or open the terms page.
 */
package app.fendaren

import app.download.EventAgent
import android.content.Context
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import kotlin.jvm.internal.Ref
import state.ValueHolder

/** Shared no-argument callbacks; `do` selects the body that runs against `owner`. */
internal class TaggedThunkLambda(
  private val owner: Any,
  private val `do`: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (`do`) {
      // A null callback makes this a no-op that still returns Unit.
      0 -> { (owner as MultiSourceHolder).callback?.invoke(); Unit }
      1 -> (owner as ValueHolder).provider.get()
      2 -> "BrowserTT currrnre story items: ${(owner as Ref.IntRef).element}"
      // Yields 5 both when the extra is missing and when the activity has no intent.
      3 -> (owner as CustomNativeIntAdActivity).intent?.getIntExtra("native_int_timing_count", 5) ?: 5
      else -> {
        val context = owner as Context
        // A failure to open the page is printed and reported, and the call still returns Unit.
        try {
          InsWebViewActivity.start(context, "https://terms.example/terms-of-use", "")
        } catch (th: Throwable) { th.printStackTrace(); EventAgent.logException(th) }
        Unit
      }
    }
  }
}
