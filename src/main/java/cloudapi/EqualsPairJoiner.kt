/*
 * Formats a pair as first=second for the authorization token fields.
 */
package cloudapi

internal class EqualsPairJoiner : Function1<Pair<String, String>, String> {
    override fun invoke(pair: Pair<String, String>): String {
        return "${pair.first}=${pair.second}"
    }
}
