/*
 * Holds one shared l1.f_2 wrapping a new PurchaseBannerContent, created once when the object
 * initializes and exposed as a JVM field.
 */
package app.purchase.ui

object RetainComposables {
    @JvmField
    val retainDialogLambda: l1.f_2 = l1.f_2(-1071528556, PurchaseBannerContent(), false)
}
