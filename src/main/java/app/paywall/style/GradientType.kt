/*
 * value holds the lower-case spelling that the remote config uses for each direction.
 */
package app.paywall.style

/**
 * The direction of a configured colour gradient (the countdown boxes, the purchase button), as
 * the remote config names it.
 */
enum class GradientType(val value: String) {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),
    RADIAL("radial"),
}
