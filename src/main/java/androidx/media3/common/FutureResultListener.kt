/*
 * One object serves two callbacks over a shared target: invoke passes it with a player listener to
 * z2_2.k0, and onComplete treats it as a ProviderHolder.
 */
package androidx.media3.common

import androidx.media3.common.util.a0_2
import js.DefaultListener
import js.ProviderHolder
import os.DeferredValue
import os.ResultHolder
import app.callback.ListenerHost

class FutureResultListener(
    @JvmField val target: Any?
) : a0_2.a_2<Any?>, DeferredValue.ResultCallback {
    override fun invoke(listener: Any?) {
        z2_2.k0(target as z2_2.g_2?, listener as Player.Listener?)
    }

    override fun onComplete(request: ResultHolder) {
        val holder = target as ProviderHolder
        val provider = request.get() as ListenerHost?
        holder.response.set(provider)
        // The provider is stored in the holder before its listener is set, so a null result is
        // stored and then the !! throws.
        provider!!.setListener(DefaultListener())
    }
}
