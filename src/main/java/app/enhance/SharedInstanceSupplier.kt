/*
 * Creates one object per call, chosen by the kind passed at construction. Kind 0 gives an
 * ApiClient configured with a lowercase country code. Kind 1 gives an InstallReferrerMgr built on
 * the app context and the realtime event logger. Kind 2 gives AppTypography, and every other kind
 * gives a PlayerHolder.
 */
package app.enhance

import app.bootstrap.InitLambda
import app.callbacks.NetworkCallbacks
import app.installreferrer.InstallReferrerMgr
import app.theme.AppTypography
import app.network.ApiClient
import app.playcontrol.PlayerHolder
import app.realtime.RealtimeEventStore
import com.android.now.appcontext.AppContextHolder
import java.util.Locale

// Initializers for lazily created shared instances, selected by [kind].
internal class SharedInstanceSupplier(private val kind: Int) : () -> Any {
    /**
     * Each invoke constructs a fresh object, so the supplier itself keeps no state between calls.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Locale country, defaulted to "us" when blank, lowercased.
            val country = Locale.getDefault().country
            // The empty check runs before lowercasing, so a locale with country "GB" gives "gb"
            // and an empty country gives "us".
            val code = country.ifEmpty { "us" }.lowercase(Locale.ROOT)
            ApiClient(
                "https://backend.example",
                d80.v1_2(1), NetworkCallbacks(1), InitLambda(code, 1),
            )
        }
        1 -> InstallReferrerMgr(
            AppContextHolder.get(),
            RealtimeEventStore.logger,
        )
        2 -> AppTypography(0)
        else -> PlayerHolder()
    }
}
