package com.synerix.android.aigc.photoenhance.response

import zt.b_2

/**
 * Holds only the task id, nested as data in EnhanceTaskSubmitResponseData.
 */
data class EnhanceTaskIdData(
    @b_2("taskid")
    val taskId: String,
)
