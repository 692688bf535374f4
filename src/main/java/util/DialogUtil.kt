package util

/** [DialogUtils] under the name some callers import. */
typealias DialogUtil = DialogUtils

/** Shows the dialog unless it is already showing or its activity is finishing or gone. */
fun safeShow(dialog: android.app.Dialog) = DialogUtils.showSafely(dialog)
