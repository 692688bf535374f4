/*
 * Bridges ATSDK start-up to a Callback2: success invokes the stored callback, and failure does
 * nothing.
 */
package app.ads.topon

import ads.manager.Callback2
import com.brilano.sdk.core.api.ATSDKInitListener

class TopOnInitCallback : ATSDKInitListener {
    val file: Callback2?

    constructor(file: Callback2?) {
        this.file = file
    }

    override fun onSuccess() {
        // The callback must be non-null by now, because the !! throws otherwise.
        file!!.invoke()
    }

    override fun onFail(errorMsg: String?) {
    }
}
