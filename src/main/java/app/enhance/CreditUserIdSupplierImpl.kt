package app.enhance

import app.billing.BillingDataSource

// Supplies the user ids used by the AI-credit manager: the ids loaded with a limit of 5
// combined with the ids from the second lookup.
internal class CreditUserIdSupplierImpl : CreditUserIdSupplier {
    override suspend fun getUserIds(): List<String> {
        val store = BillingDataSource.getInstance().getUserIdStore()
        // Passes 5, the limit named above; the result is combined with the id from loadUserId.
        val userIds = store.loadUserIds(5)
        return (userIds + store.loadUserId()).distinct()
    }
}
