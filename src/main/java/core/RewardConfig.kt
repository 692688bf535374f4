/*
 * Reads a reward rule fresh from remote config on each get. Nothing is cached.
 */
package core

import app.core.RemoteConfig
import org.json.JSONObject

/**
 * The rewards that watching an ad gives, per feature, from remote config: the value under a
 * reward key is either a count ("3") or a JSON object with "count". Without a value, one.
 */
object RewardConfig {
    class Rule(val key: String, val count: Int)

    fun get(key: String): Rule {
        val raw = RemoteConfig.getString(key, "").trim()
        /**
         * A plain number wins: "3" gives 3. Otherwise JSON is tried: {"count":5} gives 5 and {}
         * gives 1. An empty or unreadable value gives 1.
         */
        val count = raw.toIntOrNull()
            ?: runCatching { JSONObject(raw).optInt("count", 1) }.getOrNull()
            ?: 1
        return Rule(key, count)
    }
}
