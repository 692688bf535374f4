package show

/**
 * Whether a product dialog (the push offer, the expiry reminder) is showing, and the product it
 * shows; nothing shows without a product.
 */
data class ShowFcmDialog(
    val visible: Boolean = false,
    val product: Any? = null,
)
