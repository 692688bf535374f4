/*
 * Function object that builds a new PurchaseScopeHolder per call, used as a lazy initializer.
 */
package app.utils

object DateFormatFactory : () -> PurchaseScopeHolder {
    override fun invoke() = PurchaseScopeHolder()
}
