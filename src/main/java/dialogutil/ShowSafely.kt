package dialogutil

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import util.DialogUtils

/** Shows the dialog unless it is already showing or its activity is finishing or gone. */
fun Dialog.showSafely() = DialogUtils.showSafely(this)

/** Shows the dialog fragment on activity unless the activity is finishing or its state is saved. */
fun DialogFragment.showSafely(activity: FragmentActivity) = DialogUtils.showSafely(this, activity)
