/*
 * Six named states of a reward flow, with no fields or behavior.
 */
package reward

enum class RewardStatus {
    IDEA,
    LOADING,
    SUCCESS_REWARD,
    SUCCESS_INT,
    LOAD_FAIL,
    GIVE_AWAY
}
