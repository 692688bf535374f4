package app.welfare

import app.adregistry.AdRegistry
import app.advert.AdvertConfigKt
import app.advert.RemoveAdvertContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WelfareFlagEmitter : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Runs on the main thread because it changes the provider flag and the shown ad state.
        withContext(Dispatchers.Main) {
            val checker = AdvertConfigKt.getProvider().sdkProvider.value
            // Ads are removed only when the flag turns true; repeated true values do nothing here.
            if (checker.inWelfare != value) {
                checker.inWelfare = value
                if (value) {
                    AdvertConfigKt.getLogger().log(com.google.firebase.crashlytics.internal.concurrency.g_2(2))
                    MainScope().launch(block = RemoveAdvertContinuation(2, null))
                }
            }

            // Updated on every emission, even when the flag did not change.
            AdRegistry.showingState.setState(value)

        }

    }
}
