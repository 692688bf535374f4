/*
 * Holds the task id that Gson reads from the taskid key of a submit reply.
 */
package com.synerix.android.aigc.photoenhance.response

import com.google.gson.annotations.SerializedName

data class EnhanceTaskIdData(
    @SerializedName("taskid")
    val taskId: String,
)
