/*
 * Extension shorthands that route a Dialog's show and dismiss calls through DialogUtils.
 */
package ad.interstitial

import android.app.Dialog
import util.DialogUtils

internal fun Dialog.showSafely() = DialogUtils.showSafely(this)

internal fun Dialog.dismissSafely() = DialogUtils.dismissSafely(this)
