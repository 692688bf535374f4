package app.shuffle

import app.utils.MiscUtils
import ads.family.AdBannerInfo
import logging.AppLogger
import java.util.Collections

public object GroupShuffler {

    /**
     * Shuffles a mutable list of AdBannerInfo grouped by their priority.
     * Groups are shuffled internally.
     */
    public fun shuffleInGroups(input: ArrayList<AdBannerInfo>): ArrayList<AdBannerInfo> {
        val shuffled = ArrayList<AdBannerInfo>()

        //first order by priority descending
        if(input.size > 1){
            // Sorts the caller's list in place, highest priority first; lists of 0 or 1 items are
            // left as they are.
            input.sortWith(object : Comparator<AdBannerInfo> {
                override fun compare(o1: AdBannerInfo, o2: AdBannerInfo): Int {
                    return o2.priority.compareTo(o1.priority)
                }
            })
        }


        // Split list into groups where consecutive items have same priority
        val groups = ArrayList<ArrayList<AdBannerInfo>>()
        var currentGroup = ArrayList<AdBannerInfo>()
        var lastI: Int = -1

        // Example: priorities [1,3,3,2] sort to [3,3,2,1] and split into [3,3], [2], [1].
        for (item in input) {
            if (lastI == -1 || item.priority == lastI) { // same group
                currentGroup.add(item)
            } else { // new group
                groups.add(currentGroup)
                currentGroup = ArrayList()
                currentGroup.add(item)
            }
            lastI = item.priority
        }
        if (currentGroup.isNotEmpty()) {
            groups.add(currentGroup)
        }
        AppLogger.e { groups }

        // Shuffle each group internally and add to final list
        for (group in groups) {
            Collections.shuffle(group)
            shuffled.addAll(group)
        }
        AppLogger.e { shuffled }

        return shuffled
    }
}
