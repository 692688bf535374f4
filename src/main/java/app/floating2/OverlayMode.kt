/*
 * Defines the two places an overlay can appear: in-app or floating.
 */
package app.floating2

enum class OverlayMode {
    IN_APP,
    FLOATING
}
