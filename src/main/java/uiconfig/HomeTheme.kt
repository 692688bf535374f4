/*
 * Chooses between two variants of the home screen's empty-state layout.
 */
package uiconfig

/** The layouts the home's empty state comes in. */
enum class HomeTheme {
    DEFAULT,
    STYLE_A,
}
