/*
 * Passes the context and the source screen name straight to GarriMexSupport.showConversation,
 * which opens the chat.
 */
package app.dialog

import android.content.Context
import net.garrimex.init.GarriMexSupport

/** Opens the help desk's support chat from a screen of the app. */
object GarriMexLauncher {
    /** [from] names the screen the user came from ("browser", "member_center", ...). */
    fun show(context: Context, from: String) {
        GarriMexSupport.showConversation(context, from)
    }
}
