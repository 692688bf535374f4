/*
 * Backed by a ConcurrentHashMap, so threads may fill and read it at the same time; null keys and
 * null values are rejected.
 */
package rewards

import core.RewardConfig

/** The reward rules by feature ("batch", "no_ads", "skin"...), filled from remote config at start. */
object RewardRules {
    val rewardRuleDict: MutableMap<String, RewardConfig.Rule> = java.util.concurrent.ConcurrentHashMap()
}
