/*
 * Runs one of three initializations chosen by index. 0 returns the billing singleton and 1
 * compiles a pattern. Any other index sets the main UI state to false and returns Unit.
 */
package purchase

import app.billing.BillingDataSource
import app.main.MainUiState
import java.util.regex.Pattern

class PurchaseInitLambda(
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                BillingDataSource.getInstance()
            }

            1 -> {
                // Matches text such as premium_30day and captures the digits.
                Pattern.compile("premium_(\\d+)day")
            }

            else -> {
                MainUiState.state.setValue(false)
                Unit
            }

        }
    }
}
