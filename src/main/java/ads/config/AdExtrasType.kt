/*
 * Three extras modes that carry meaning by name alone, with no attached values.
 */
package ads.config

/** Which extras go with the ad requests: the purchase state, the request's own, or none. */
enum class AdExtrasType {
    NONE,
    PURCHASE,
    REQUEST,
}
