package app.windowconfig

import com.android.now.windowcontrol.model.WindowShowKey
import predefined.PredefinedType

/** Window-control keys of the home's own dialogs. */
object WindowConfigs {
    /** The how-to-download guide the home shows on resume when the clipboard holds no link. */
    val guide: WindowShowKey = PredefinedType("guide_dialog")
}
