package app.fendaren

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus

/**
 * Shared no-argument callbacks; `param` selects the body that runs against `owner`. Kind 4 is the
 * one created; kinds 1 to 3, which R8 had merged in here, were dropped.
 */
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
      else -> "${(owner as WindowShowStatus).windowType} checkShowCountries:true|notConfigured"
    }
  }
}
