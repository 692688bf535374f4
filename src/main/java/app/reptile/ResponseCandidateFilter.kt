/*
 * Drops entries of a JSON "candidates" array whose positive minVersionCode exceeds 30860, then
 * returns the re-serialised JSON. Input without that array comes back unchanged.
 */
package app.reptile

import org.json.JSONArray
import org.json.JSONObject

object ResponseCandidateFilter {
    fun filterCandidates(cleanContent: String): String {
        val root = JSONObject(cleanContent)
        val candidates = root.optJSONArray("candidates") ?: return cleanContent
        val filteredCandidates = JSONArray()
        for (j in 0 until candidates.length()) {
            // Entries that are not objects are dropped.
            val candidate = candidates.optJSONObject(j) ?: continue
            if (!candidate.has("minVersionCode")) {
                filteredCandidates.put(candidate)
                continue
            }
            // A zero, negative or non-numeric value counts as no limit, so the candidate stays; a
            // value of 31000 is dropped.
            val minVersionCode = candidate.optLong("minVersionCode").takeIf { it > 0L }
            if (minVersionCode == null || minVersionCode <= 30860L) {
                filteredCandidates.put(candidate)
            }
        }
        root.put("candidates", filteredCandidates)
        return root.toString()
    }
}
