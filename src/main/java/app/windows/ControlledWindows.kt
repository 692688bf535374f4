package app.windows

import com.android.now.windowcontrol.model.WindowShowKey
import predefined.PredefinedType

/** Window-control keys of the purchase offers. */
object ControlledWindows {
    /** The ad-free offer that a browser download may open. */
    @JvmField
    val AD_FREE: WindowShowKey = PredefinedType("ad_free")
}
