/*
 * Declares the suspending source of the ids that credit calls are keyed by.
 */
package app.enhance

/** Supplies the ids under which the user's AI credits are kept on the server. */
interface CreditUserIdSupplier {
    suspend fun getUserIds(): List<String>
}
