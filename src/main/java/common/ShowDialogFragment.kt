package common

import android.content.Context
import app.dialogs.BaseDialogFragment
import app.download.AppUtil

/** Shows this dialog from [context]'s activity; false when there is no usable activity. */
fun BaseDialogFragment.showDialogFragment(context: Context?): Boolean = AppUtil.showDialogFragment(this, context)
