/*
 * Keeps the scraper settings and a daily free-parse quota for the whole app. One lazily created
 * CandidateSelector is shared by every call. initConfig fills it from JSON with a list of spider
 * configs and a parser chain config. The story and reel/post methods then ask it for candidates
 * and log the chosen names. The quota is saved in preferences as a "day,times" string, and a
 * reward flag held in memory grants one extra parse until consumeTimes clears it.
 */
package selnevia.instagram.video.downloader.photo.parse.reptile

import com.android.now.appcontext.AppContextHolder
import com.synerix.android.ump.jsspider.CandidateSelector
import com.synerix.android.ump.jsspider.ParserChainConfig
import com.synerix.android.ump.jsspider.SpiderConfig
import com.synerix.android.ump.jsspider.SpiderConfigListToken
import com.google.gson.Gson
import app.instance.FeatureFlags
import selnevia.instagram.video.downloader.photo.app.App
import logging.ParseLog
import app.core.PrefsHelper2
import java.util.Calendar

object ReptileConfig {
    private const val DEBUG_JS_SPIDER = false

    const val REPTILE_SSSINSTAGRAM = "sssinstagram"
    const val REPTILE_ZAGTECHNOLOGY = "zagtechnology"
    const val REPTILE_FREEVIDEO = "freevideo"
    const val REPTILE_SSYOUTUBE = "ssyoutube"
    const val REPTILE_FASTDL = "fastdl"
    const val REPTILE_MSAFE = "msafe"
    const val REPTILE_SAVEFREE = "savefree"
    const val REPTILE_PUBLER = "publer"

    const val REPTILE_PREFIX = "spider_"

    /**
     * The selector is built on first access and initConfig changes it in place, so later lookups
     * see whatever was loaded last.
     */
    private val spiderSettingsDelegate = lazy { CandidateSelector() }

    private const val REWARD_TIMES_KEY = "reward_times_key"
    /**
     * This flag is held only in memory, so it is false again after the process restarts.
     */
    private var parseByRewardOnce = false
    /**
     * This is the quota used when no record exists for today. initConfig overwrites it.
     */
    private var freeTimesDay = 2

    fun getSpiderSettings(): CandidateSelector {
        return spiderSettingsDelegate.value
    }

    private fun saveFreeTimes(day: Int, times: Int) {
        // For example, "45,1" means day 45 of the year with one free parse left.
        PrefsHelper2.putString2(AppContextHolder.appContext(), REWARD_TIMES_KEY, "$day,$times")
    }

    fun canParseByDownloadCounts(): Boolean {
        val netCounts = PrefsHelper2.getInt3(App.instance!!, "recommend_download_times").toLong()
        // Parsing is allowed while the saved download count is below the remote limit, for example
        // 3 < 5 gives true.
        return netCounts < FeatureFlags.current().getLong("enable_story_parse_download_counts")
    }

    fun canParseByRewardOnce(): Boolean {
        return parseByRewardOnce
    }

    fun setCanParseByRewardOnce(parseByRewardOnce: Boolean) {
        this.parseByRewardOnce = parseByRewardOnce
    }

    fun consumeTimes() {
        setCanParseByRewardOnce(false)
        val currDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // On a fresh day with a quota of 2 this saves "day,1". If the quota is already at 0 it
        // saves -1, which the reader clamps back to 0.
        saveFreeTimes(currDay, getRemainFreeTimes() - 1)
    }

    fun getReelPostReptileList(): List<SpiderConfig> {
        return getSpiderSettings()
            .selectCandidates("reelpost")
            .also {
                ParseLog.logger.log { ReptileConfig.getReelPostChainLog(it) }
            }
    }

    fun getRemainFreeTimes(): Int {
        val savedDayNTimes =
            PrefsHelper2.getString2(AppContextHolder.appContext(), REWARD_TIMES_KEY)
        val currDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        var restTimes = freeTimesDay
        // With no record, a record for another day, or a malformed string (which runCatching
        // swallows), the full daily quota is returned.
        if (!savedDayNTimes.isNullOrEmpty()) {
            runCatching {
                val arrays = savedDayNTimes.split(",")
                val savedDay = arrays[0].toInt()
                val savedTimes = arrays[1].toInt()
                if (savedDay == currDay) {
                    restTimes = savedTimes
                }
            }
        }
        return if (restTimes < 0) 0 else restTimes
    }

    fun getStoryReptileList(): List<SpiderConfig> {
        return getSpiderSettings()
            .selectCandidates("story")
            .also {
                ParseLog.logger.log { ReptileConfig.getStoryChainLog(it) }
            }
    }

    fun initConfig(spiderConfigStr: String, parserChainConfigStr: String, freeTimesOneDay: Int) {
        ParseLog.logger.log { ReptileConfig.getInitConfigLog(spiderConfigStr) }
        freeTimesDay = freeTimesOneDay
        val selector = getSpiderSettings()
        // An empty string leaves the previously loaded scripts untouched. An empty parsed list
        // also keeps them. A non-empty list replaces all of them, keyed by name, so for duplicate
        // names the last one wins.
        if (spiderConfigStr.isNotEmpty()) {
            val reptileList: List<SpiderConfig> =
                Gson().fromJson<List<SpiderConfig>>(
                    spiderConfigStr,
                    SpiderConfigListToken().type,
                )
            selector.loadedScripts.run {
                if (reptileList.isNotEmpty()) {
                    clear()
                    reptileList.forEach {
                        put(it.name, it)
                    }
                }
            }
        }
        // The parser chain is replaced only when a non-empty string is given.
        if (parserChainConfigStr.isNotEmpty()) {
            val parserChainConfig =
                Gson().fromJson(parserChainConfigStr, ParserChainConfig::class.java)
            selector.parserConfig = parserChainConfig
        }
    }

    fun isReelPostOpenReptile(): Boolean {
        return getSpiderSettings().hasSupportedCandidate("reelpost")
    }

    fun isStoryOpenReptile(): Boolean {
        return getSpiderSettings().hasSupportedCandidate("story")
    }

    private fun initDebugSpiderConfig() {}

    /**
     * The names are joined with the default ", " separator.
     */
    private fun getStoryChainLog(it: List<SpiderConfig>) =
        "getStoryReptileList: spiderChain: ${it.joinToString { it.getStorySpiderName() }}"

    private fun SpiderConfig.getStorySpiderName(): CharSequence = name

    private fun getReelPostChainLog(it: List<SpiderConfig>) =
        "getReelPostReptileList: spiderChain: ${it.joinToString { it.getReelPostSpiderName() }}"

    private fun SpiderConfig.getReelPostSpiderName(): CharSequence = this.name

    fun getInitConfigLog(spiderConfigStr: String) = "initConfig: configStr: $spiderConfigStr"
}
