/*
 * Wraps the paywall as a Function3 over padding, Composer and change flags. It folds the change
 * state of innerPadding into a dirty mask, then either calls PaywallScreen with paywallState,
 * onPurchase, onClose and a modifier built from innerPadding.d(), or skips the group.
 */
package app.purchase.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.purchase.screens.AdFreeViewModel

/**
 * Lays out [PaywallScreen] at full width, padded at the top by the given [PaddingValues].
 */
class PaywallScaffoldContent(
    val paywallState: AdFreeViewModel,
    val onPurchase: (String) -> Unit,
    val onClose: () -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When neither bit 2 nor bit 4 of changed is set, composer.changed(innerPadding) decides:
        // 4 is added when it reports a change, 2 when it does not.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        }
        // Example: changed = 0 with innerPadding unchanged gives dirty = 2, and 2 and 19 = 2, not
        // 18, so the second argument is true; changed = 16 gives dirty = 18 and the argument
        // becomes false.
        if (composer.C(dirty and 1, dirty and 19 != 18)) {
            PaywallScreen(
                modifier = PaddingKt.j(
                    i0.k2_2.b(SizeKt.c(Modifier.Companion, 1f)),
                    0f,
                    innerPadding.d(),
                    0f,
                    0f,
                    13
                ),
                state = paywallState,
                onPurchase = onPurchase,
                onClose = onClose,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
