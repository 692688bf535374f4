/*
 * A one-shot latch: the first time loaded becomes true, consumed is set before onFinished runs, so
 * a later set, even one from inside the callback, never finishes again.
 */
package welfare.ui

/**
 * The skin-share task of the welfare sheet. The skin card sets what finishing does; the share
 * dialog marks the share done through [loaded], which finishes the task once.
 */
class SkinShareTask {
    var onFinished: (() -> Unit)? = null

    var consumed = false

    var loaded = false
        set(value) {
            field = value
            if (value && !consumed) {
                consumed = true
                onFinished?.invoke()
            }
        }
}
