/*
 * Formats a pair as first:second for the canonical header lines.
 */
package cloudapi

internal class ColonPairJoiner : Function1<Pair<String, String>, String> {
    override fun invoke(pair: Pair<String, String>): String {
        return "${pair.first}:${pair.second}"
    }
}
