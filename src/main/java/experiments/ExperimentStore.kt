/*
 * Reads the experiment list from remote config on every access; nothing is cached.
 */
package experiments

import app.core.RemoteConfig
import org.json.JSONArray

/**
 * The A/B experiments this user takes part in: each entry a JSON object with "exp_key" and
 * "variant_id", from the remote "exp_user_track_info" list.
 */
object ExperimentStore {
    /**
     * Any parse failure gives an empty list instead of an exception.
     */
    val trackInfos: List<String>
        get() = runCatching {
            val array = JSONArray(RemoteConfig.getString("exp_user_track_info", "[]"))
            // Each element comes back as its JSON text, so every object is a string that callers
            // parse themselves.
            List(array.length()) { array.get(it).toString() }
        }.getOrDefault(emptyList())
}
