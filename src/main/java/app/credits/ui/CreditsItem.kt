package app.credits.ui

/**
 * One credit pack of the purchase page: its product id, the credit amount as shown ("1,000", ""
 * when the id carries none) and as a number, and its price ("" until the product has loaded).
 */
data class CreditsItem(
    val productId: String,
    val creditsCount: String,
    val price: String,
    val isLoaded: Boolean,
    val credits: Int?,
) {
    /** A pack can be chosen and bought only once its product has loaded. */
    val enabled: Boolean
        get() = isLoaded
}
