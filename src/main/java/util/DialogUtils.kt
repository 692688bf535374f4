/*
 * Guards dialog show and dismiss calls. A Dialog is shown only when it is not already showing and
 * its activity is alive; a DialogFragment is shown only before the activity's state is saved. The
 * other names all delegate to these three methods.
 */
package util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows and dismisses dialogs without throwing when their activity is already finishing or gone.
 */
object DialogUtils {

    @JvmStatic
    fun showSafely(dialog: Dialog) {
        if (dialog.isShowing || !isAlive(dialog.context)) return
        // Any exception from show is swallowed, so a race with the activity closing does not
        // crash.
        runCatching { dialog.show() }
    }

    @JvmStatic
    fun dismissSafely(dialog: Dialog) {
        if (!dialog.isShowing) return
        runCatching { dialog.dismiss() }
    }

    @JvmStatic
    fun showSafely(dialog: DialogFragment, activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val fragmentManager = activity.supportFragmentManager
        // A commit after the state is saved would throw, and a fragment already added cannot be
        // shown twice; both cases return quietly.
        if (fragmentManager.isStateSaved || dialog.isAdded) return
        runCatching { dialog.show(fragmentManager, dialog.javaClass.simpleName) }
    }

    @JvmStatic
    fun show(dialog: Dialog) = showSafely(dialog)

    @JvmStatic
    fun safeShow(dialog: Dialog) = showSafely(dialog)

    @JvmStatic
    fun dismiss(dialog: Dialog) = dismissSafely(dialog)

    @JvmStatic
    fun safeDismiss(dialog: Dialog) = dismissSafely(dialog)

    @JvmStatic
    fun showDialog(dialog: DialogFragment, activity: FragmentActivity) = showSafely(dialog, activity)

    /** A context that is no activity counts as alive. */
    private fun isAlive(context: Context): Boolean {
        // Unwraps context wrappers until an Activity is found; reaching a context that wraps
        // nothing first means the dialog is treated as alive.
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return !current.isFinishing && !current.isDestroyed
            current = current.baseContext
        }
        return true
    }
}
