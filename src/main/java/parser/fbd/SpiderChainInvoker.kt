/*
 * Builds the ordered SpiderConfig list that FbdSpiderParser runs, from its SpiderSettings.
 * Candidates supporting "all" get their script from localConfigs. Every major config is kept, and
 * non-major ones are either all appended or sampled by weight without replacement. Each call
 * rebuilds the list and redraws the random picks.
 */
package parser.fbd

import com.synerix.android.ump.jsspider.SpiderConfig
import kotlin.random.Random
import logging.AppLogger
import spider.chain.SpiderChainEmptyLog
import spider.chain.TotalWeightLog

public class SpiderChainInvoker(public val parser: FbdSpiderParser) : () -> List<SpiderConfig> {
    override fun invoke(): List<SpiderConfig> {
        val settings = parser.spiderSettings
        val nodes = settings.chainConfig

        if (nodes != null) {
            val count = nodes.getChooseNum("all")
            val candidates = nodes.candidates
            val localConfigs = settings.localConfigs
            val rows = localConfigs.values.toList()

            if (candidates.isEmpty()) {
                AppLogger.logger.tag("SpiderJsExecutor:::")
                AppLogger.logger.warn(SpiderChainEmptyLog(candidates, rows))
                return emptyList()
            }

            // A choose count of zero or less becomes 1, so at least one non-major config is drawn
            // when any exists.
            val chooseNum = count.takeIf { it > 0 } ?: 1
            val configs = ArrayList<SpiderConfig>()

            for (candidate in candidates) {
                if (candidate.isSupport("all")) {
                    configs.add(candidate)
                }
            }

            val list = configs.toMutableList()

            for (config in list) {
                // This mutates the candidate objects themselves; a config with no local entry of
                // the same name gets an empty script.
                config.js = localConfigs[config.name]?.js ?: ""
            }

            val majorPossible = ArrayList<SpiderConfig>()
            val backup = ArrayList<SpiderConfig>()

            for (item in list) {
                if (item.isMajor) {
                    majorPossible.add(item)
                } else {
                    backup.add(item)
                }
            }

            // Majors always lead the result in candidate order, whatever chooseNum is.
            val highPriority = majorPossible.toMutableList()

            // chooseNum is compared with the whole filtered list, majors included. For example, 2
            // majors and 3 others with chooseNum 5 returns all five without any draw.
            if (chooseNum >= list.size) {
                highPriority.addAll(backup)
                return highPriority
            }

            val randomPool = backup.toMutableList()

            // Weighted random pick among the remaining non-major configs
            for (i in 0 until chooseNum) {
                var selectedItem: SpiderConfig? = null

                if (randomPool.isNotEmpty()) {
                    var totalWeight = 0

                    for (c in randomPool) {
                        // A null entry counts as weight 1.
                        totalWeight += (c?.weight ?: 1)
                    }

                    AppLogger.logger.tag("SpiderJsExecutor:::")
                    AppLogger.logger.debug(TotalWeightLog(totalWeight))

                    // Draws r in [0, totalWeight). With weights 3 and 1, an r of 0 to 2 picks the
                    // first and an r of 3 picks the second. A total below 1 is clamped so nextInt
                    // gets a positive bound.
                    val selectionRange = Random.nextInt(if (totalWeight < 1) 1 else totalWeight)
                    var accumulatedWeight = 0

                    for (entry in randomPool) {
                        accumulatedWeight += (entry?.weight ?: 1)

                        if (selectionRange < accumulatedWeight) {
                            selectedItem = entry
                            break
                        }
                    }

                    // Reached when no running sum passes r, for example when every weight is 0.
                    if (selectedItem == null) {
                        selectedItem = randomPool.first()
                    }
                } else {
                    selectedItem = null
                }

                selectedItem?.let {
                    highPriority.add(it)
                    // Removing the pick prevents repeats. For example, 2 majors, 3 others and
                    // chooseNum 2 give 4 entries. Rounds that find the pool empty add nothing.
                    randomPool.remove(it)
                }
            }

            AppLogger.logger.tag("SpiderJsExecutor:::")
            AppLogger.logger.debug { "spider chain: $highPriority" }

            return highPriority.toList()
        }
        return emptyList()
    }
}
