/*
 * Exposes two shared singletons: a KeyHelper and an Extras.Key constructed with Unit.
 */
package app.imageloader

object ServiceKeys {
    @JvmField
    val helper: KeyHelper = KeyHelper()

    @JvmField
    val decoderKey: Extras.Key<Unit> = Extras.Key(Unit)
}
