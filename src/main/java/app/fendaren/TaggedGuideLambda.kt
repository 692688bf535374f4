package app.fendaren

import app.state5.DisplaySettings

/**
 * Shared no-argument callbacks; `do` selects the body that runs against `owner`. Only kind 3 is
 * created; the other kinds R8 had merged in here were dropped.
 */
internal class TaggedGuideLambda(
  private val owner: Any,
  private val `do`: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (`do`) {
      else -> (owner as DisplaySettings).current()
    }
  }
}
