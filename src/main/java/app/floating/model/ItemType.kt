/*
 * Lists item kinds with fixed integer values; the values 3 and 6 are not assigned.
 */
package app.floating.model

enum class ItemType(val value: Int) {
    TYPE_EMPTY(0),
    TYPE_BUTTON(1),
    TYPE_BUTTON_DELETE(2),

    TYPE_HISTORY(4),
    TYPE_TRY_VIP(5),

    TYPE_HOW_TO_USE(7),
    TYPE_MULTI_SKU(8),
    TYPE_LONG_PRESS(9),
    TYPE_MULTI_SELECT(10),
    ;

    companion object {}
}
