/*
 * Consumes earned rewards as lists arrive. Each non-empty emission passes only the first reward's
 * placement to consume, and on success that reward is removed from the platform's shared state
 * flow.
 */
package ads.manager

import ads.data.AdEarnedReward
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector

class ConsumeRewardsCollector(
    private val consume: suspend (String) -> Boolean,
    private val platform: AdManagerBase
) : FlowCollector<List<AdEarnedReward>> {

    override suspend fun emit(value: List<AdEarnedReward>) {
        consumeAdRewards(value)
    }

    private suspend fun consumeAdRewards(rewards: List<AdEarnedReward>) {

        if (rewards.isEmpty()) return

        // Later rewards in the list wait for a following emission.
        val nextResult = rewards.first().placement
        val success = consume(nextResult)

        if (success) {

            val stateFlow = platform.adStateFlow
            var oldValue: List<AdEarnedReward>
            var newValue: List<AdEarnedReward>

            // Retries until the swap succeeds, so only the consumed reward is removed even if
            // another writer changed the list meanwhile.
            do {

                oldValue = stateFlow.value

                // Minus drops only the first equal element; if the reward is already gone, the
                // list is unchanged.
                newValue = oldValue - rewards.first()

            } while (!stateFlow.compareAndSet(oldValue, newValue))
        }
    }
}
