package app.core

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.now.appcontext.AppContextHolder
import app.util.findFragmentActivity

class LoadingDialogTask(private val stringResId: Int) : Runnable {
    override fun run() {
        val act = AppContextHolder.currentActivity()
        val fa = when (act) {
            null -> null
            is FragmentActivity -> act
            else -> act.findFragmentActivity()
        }
        // Skip silently when no FragmentActivity is current or none can be found.
        if (fa == null) return
        // A finishing or destroyed activity cannot host a new dialog, so nothing is shown.
        if (fa.isFinishing || fa.isDestroyed) return

        val fm = fa.supportFragmentManager
        val tag = "LoadingDialogFragment"

        // Remove existing dialog if any
        (fm.findFragmentByTag(tag) as? LoadingDialogFragment)?.dismissAllowingStateLoss()

        // Show new dialog
        val df = LoadingDialogFragment()
        df.arguments = Bundle().apply { putInt("arg_string_res", stringResId) }
        // State loss is allowed, so a request that comes after the state is saved shows the
        // dialog once the activity starts again.
        fm.beginTransaction().add(df, tag).commitAllowingStateLoss()
    }
}
