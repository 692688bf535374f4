/*
 * A lazy-list item that reads the observed credit count and hands it to BalanceCard, so a change
 * to creditsState recomposes this item.
 */
package app.credits.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.theme.AppColorScheme
import app.theme.AppTypography

@Composable
internal fun LazyItemScope.CreditsPurchaseItem(
    style: AppColorScheme,
    typography: AppTypography,
    creditsState: State<Int>
) {
    BalanceCard(creditsState.value, style, typography)
}
