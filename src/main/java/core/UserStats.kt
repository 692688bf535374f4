/*
 * Gives a read-only view of the start statistics and one preference, plus a flag that the start
 * code sets.
 */
package core

import app.core.Prefs
import app.core.StartupStats
import com.android.now.appcontext.AppContextHolder

/** What the start knows about the user: first record, number of starts, new or returning. */
object UserStats {
    /** When the user was first recorded (ms), 0 before the first start recorded it. */
    fun previousRecordTime(): Long =
        Prefs.getLong(AppContextHolder.getContext(), "user_first_record_time", 0L)

    /** How many times the app was started, this start included. */
    fun openCount(): Int = StartupStats.getStartUpTimes()

    fun isNewUser(): Boolean = StartupStats.isNewUser()

    /** Set at start when the previous start is more than 30 days ago. */
    @Volatile
    var isReturningUser: Boolean = false
}
