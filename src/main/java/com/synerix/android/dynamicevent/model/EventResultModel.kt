/*
 * Wraps an integer code and optional message around an optional Data payload.
 */
package com.synerix.android.dynamicevent.model

data class EventResultModel(
    val code: Int,
    val message: String?,
    val data: Data?
)
