/*
 * A result with an integer code, an optional message and an optional Data payload.
 */
package com.zalsabex.android.base.dynamic

import androidx.annotation.Keep

@Keep
data class EventResultModel(val code: Int, val message: String?, val data: Data?)
