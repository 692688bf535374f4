/*
 * A Runnable that dismisses the loading dialog shown by LoadingDialogFragment from the current
 * activity. It silently does nothing when there is no activity, no FragmentActivity or no dialog.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import app.util.findFragmentActivity
import com.android.now.appcontext.AppContextHolder

val dismissLoadingRunnable = Runnable {
    val currentActivity = AppContextHolder.currentActivity
    val toActivity = if (currentActivity == null) {
        null
    } else {
        (currentActivity as? FragmentActivity) ?: currentActivity.findFragmentActivity()
    }
    val fm = toActivity?.supportFragmentManager ?: return@Runnable
    val f = fm.findFragmentByTag("LoadingDialogFragment")
    // The type check also skips a null lookup result.
    if (f is LoadingDialogFragment) {
        f.dismissAllowingStateLoss()
    }
}
