/*
 * Fixed log text, the same for every kind, with no varying part.
 */
package ad.log

/** The log line of an ad revenue that is no longer counted: its tracker already reported. */
class AdInvalidValueMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "ad value: threshold already reported, revenue not counted"
}
