/*
 * A fun interface, so a Kotlin lambda can serve as one.
 */
package ads.manager

/** Told once an ad SDK has finished initialising. */
fun interface Callback2 {
    fun invoke()
}
