/*
 * Lets callbacks read a guide dialog's origin and overlay callback, and close the dialog, without
 * depending on its class.
 */
package app.fendaren

/**
 * A floating-download guide dialog as its callbacks see it: where it was opened from, what runs
 * once the overlay permission is granted, and how it closes.
 */
interface MultiSourceHolder {
    val from: String
    val callback: (() -> Unit)?
    fun dismiss()
}
