/*
 * Pairs each ParseStep with an Int value and a string resource, in step order. The list is filled
 * once, when the object is first used.
 */
package app.parse

import instagram.video.downloader.story.saver.ig.R

object ParseStepTable {
    /**
     * This is a public mutable list; the values rise from 2000 through 18449 across the parsing
     * steps.
     */
    val mStepList: ArrayList<ParseStepInfo> = ArrayList()

    init {
        mStepList.add(ParseStepInfo(ParseStep.PARSING_1, 2000, R.string.parsing_step_1))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_2, 2000, R.string.parsing_step_2))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_3, 2000, R.string.parsing_step_3))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_4, 2671, R.string.parsing_step_4))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_5, 3239, R.string.parsing_step_5))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_6, 3931, R.string.parsing_step_6))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_7, 4771, R.string.parsing_step_7))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_8, 5788, R.string.parsing_step_8))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_9, 7020, R.string.parsing_step_9))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_10, 8513, R.string.parsing_step_10))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_11, 10329, R.string.parsing_step_11))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_12, 12532, R.string.parsing_step_12))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_13, 15201, R.string.parsing_step_13))
        mStepList.add(ParseStepInfo(ParseStep.PARSING_14, 18449, R.string.parsing_step_14))
        // Int.MAX_VALUE makes the finish entry's value larger than that of any other entry.
        mStepList.add(ParseStepInfo(ParseStep.STATUS_FINISH, Int.MAX_VALUE, R.string.parsing_step_success))
    }
}
