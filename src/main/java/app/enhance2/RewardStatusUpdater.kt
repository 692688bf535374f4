/*
 * Adapts a MutableStateFlow into a plain callback that ad code can call. As with any StateFlow,
 * setting an equal value emits nothing new.
 */
package app.enhance2

import kotlinx.coroutines.flow.MutableStateFlow
import reward.RewardStatus

/** Mirrors the rewarded ad's state into the flow the intercept sheet shows. */
class RewardStatusUpdater(private val status: MutableStateFlow<RewardStatus>) : (RewardStatus) -> Unit {
    override fun invoke(value: RewardStatus) {
        status.value = value
    }
}
