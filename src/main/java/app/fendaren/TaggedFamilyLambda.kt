package app.fendaren

import app.download.EventAgent
import kotlin.jvm.internal.Ref

/**
 * Shared no-argument callbacks; `do` selects the body that runs against `owner`. Only kind 0 is
 * created; the other kinds R8 had merged in here were dropped but for the log line of kind 1.
 */
internal class TaggedFamilyLambda(
  private val owner: Any,
  private val `do`: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (`do`) {
      // The callback is nullable; when unset this branch does nothing and returns Unit.
      0 -> { (owner as MultiSourceHolder).callback?.invoke(); Unit }
      else -> "[Assets] syncUserPoint success: total=${(owner as Ref.ObjectRef<*>).element}"
    }
  }
}
