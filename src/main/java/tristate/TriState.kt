/*
 * A switch value that can also be Indeterminate, besides On and Off.
 */
package tristate

enum class TriState {
    On,
    Off,
    Indeterminate,
}
