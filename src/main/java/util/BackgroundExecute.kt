package util

import android.app.Dialog

/** Shows the dialog unless it is already showing or its activity is finishing or gone. */
fun backgroundExecute(dialog: Dialog) = DialogUtils.showSafely(dialog)
