package com.synerix.android.aigc.photoenhance.request

import zt.b_2

/**
 * Uses the same "taskid" key as EnhanceTaskIdData, the submit response's id.
 */
data class EnhanceTaskRequestData(@b_2("taskid") val taskId: String)
