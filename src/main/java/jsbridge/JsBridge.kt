package jsbridge

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The object the web page screen adds to its pages as `InsJsBridge`. It keeps the screen and the
 * page fragment the pages belong to; the app's pages call no method of it.
 */
class JsBridge(val activity: Activity, val fragment: Fragment)
