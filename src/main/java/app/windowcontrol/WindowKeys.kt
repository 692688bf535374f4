package app.windowcontrol

import com.android.now.windowcontrol.model.WindowShowKey
import predefined.PredefinedType

/** Window-control keys of the app's own pop-ups. */
object WindowKeys {
    /** The reminder that offers the floating download button over other apps. */
    val OVERLAY: WindowShowKey = PredefinedType("floating_remind_dialog")
}
