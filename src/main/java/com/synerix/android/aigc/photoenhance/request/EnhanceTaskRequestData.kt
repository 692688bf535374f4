/*
 * Carries one task id, which Gson writes under the key taskid.
 */
package com.synerix.android.aigc.photoenhance.request

import com.google.gson.annotations.SerializedName

data class EnhanceTaskRequestData(@SerializedName("taskid") val taskId: String)
