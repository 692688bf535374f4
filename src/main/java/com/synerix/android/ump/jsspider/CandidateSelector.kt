/*
 * Picks which spider scripts to run for a parse type. The candidates come from parserConfig, and
 * each gets its script copied in by name from loadedScripts. Supported major candidates are always
 * kept, and the rest are sampled by weight without replacement. parserConfig must be set first, or
 * the result is empty.
 */
package com.synerix.android.ump.jsspider

import kotlin.random.Random
import logging.AppLog

/**
 * 候选选择器：负责按 weight 抽样，并返回最终执行候选列表。
 */
class CandidateSelector {
    var parserConfig: ParserChainConfig? = null
    val loadedScripts = LinkedHashMap<String, SpiderConfig>()

    fun selectCandidates(supportType: String): List<SpiderConfig> {
        val config = parserConfig ?: return emptyList()
        val chooseNum = config.getChooseNum(supportType)
        val candidates = config.candidates
        val scripts = loadedScripts.values.toList()
        if (candidates.isEmpty()) {
            AppLog.tag("SpiderJsExecutor:::")
            AppLog.e { "candidates is empty, remote: $candidates, local: $scripts" }
            return emptyList()
        }
        val validChooseNum = if (chooseNum > 0) chooseNum else 1
        // Overwrites js in place on the config's own objects, so a name missing from loadedScripts
        // leaves that candidate with an empty script.
        val supportedCandidates = candidates.filter { it.isSupport(supportType) }.toMutableList().onEach { candidate ->
            candidate.js = loadedScripts[candidate.name]?.js.orEmpty()
        }

        val majorCandidates = supportedCandidates.filter { it.isMajor }
        val remainingCandidates = supportedCandidates.filterNot { it.isMajor }
        val requiredCount = validChooseNum
        // When chooseNum covers every supported candidate, all of them are returned without
        // sampling, majors first.
        if (requiredCount >= supportedCandidates.size) {
            return majorCandidates + remainingCandidates
        }
        val weightedPool = remainingCandidates.toMutableList()
        val selected = mutableListOf<SpiderConfig>()
        // Majors don't count toward chooseNum: for example, one major plus chooseNum 2 over five
        // candidates returns three.
        repeat(requiredCount) {
            val target = if (weightedPool.isNotEmpty()) {
                val totalWeight = weightedPool.sumOf { it.weight }
                AppLog.tag("SpiderJsExecutor:::")
                AppLog.d { "totalWeight: $totalWeight" }
                // Draws from [0, totalWeight). With weights 1 and 3, a draw of 0 picks the first
                // and 1 to 3 picks the second; coerceAtLeast keeps the bound positive.
                val random = Random.nextInt(totalWeight.coerceAtLeast(1))
                var cumulative = 0
                var chosen: SpiderConfig? = null
                for (candidate in weightedPool) {
                    cumulative += candidate.weight
                    if (random < cumulative) {
                        chosen = candidate
                        break
                    }
                }
                // Falls back to the last entry when no running total passes the draw, as with zero
                // or negative weights.
                chosen ?: weightedPool.last()
            } else {
                null
            }
            if (target != null) {
                selected += target
                // Removing the pick stops the same candidate from being drawn twice.
                weightedPool.remove(target)
            }
        }
        val finalCandidates = majorCandidates + selected
        AppLog.tag("SpiderJsExecutor:::")
        AppLog.d { "finalCandidates: $finalCandidates" }
        return finalCandidates
    }

    fun hasSupportedCandidate(supportType: String): Boolean {
        val config = parserConfig ?: return false
        return config.candidates.any { it.isSupport(supportType) }
    }
}
