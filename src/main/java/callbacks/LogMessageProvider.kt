/*
 * The message is built only when the logger asks for it. The target must be a RewardAdManager at
 * that moment, or the cast throws.
 */
package callbacks

import reward.RewardAdManager

/** Log line of the patch reward count after a decrement; kind 1 is the only kind asked for. */
class LogMessageProvider(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "patch reward count decremented, kind $kind: ${(target as RewardAdManager).initCount}"
}
