/*
 * Shows the advertiser dialog anchored at the given view, not at the view that was clicked.
 */
package ads.nativead

import android.view.View
import com.brilano.sdk.nativead.api.ATAdvertiserInfoOperate

/** Opens the SDK's advertiser information for a native ad's advertiser line. */
class AdvertiserClickListener(
    private val operate: ATAdvertiserInfoOperate,
    private val anchor: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        operate.showAdvertiserInfoDialog(anchor, true)
    }
}
