/*
 * Holds one earned ad reward: its type, amount, placement and ad source.
 */
package ads.data

data class AdEarnedReward(
    val type: String,
    val amount: Int,
    val placement: String,
    val adSource: String
)
