/*
 * Builds one of three deferred actions over a single untyped target, picked by switching_field: a
 * CloudApiSigner keyed by a SignedPostInterceptor's secret, saving a last-close time from a
 * boolean state, or clearing a LoadingViewModel's loading flag together with the shared browser
 * state. The target must match the chosen branch's cast, or invoke throws ClassCastException.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import app.dialog2.LoadingViewModel
import app.main.MainUiState
import cloudapi.CloudApiSignConfig
import cloudapi.CloudApiSigner
import push.saveLastCloseTime
import network.SignedPostInterceptor

/** Supplies one of several merged results, chosen by [switching_field]. */
class ActionSupplier(val target: Any?, val switching_field: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.switching_field) {

            1 -> {
                // The secretKey is read when invoke runs, and each call builds a new signer from
                // it.
                val cloudApiSignInterceptor = this.target as SignedPostInterceptor
                val secretKey: String = cloudApiSignInterceptor.secretKey
                CloudApiSigner(CloudApiSignConfig(secretKey))
            }
            2 -> {
                val isLoading = this.target as MutableState<Boolean>
                // Passes the state's value as it is when invoke runs, not when this supplier was
                // built.
                saveLastCloseTime(isLoading.value)
                Unit
            }

            else -> {
                (this.target as LoadingViewModel)._isLoading.value = false

                // The shared browserState is set to false too, like this model's isLoading.
                MainUiState.browserState.value = false
                Unit
            }
        }
    }
}
