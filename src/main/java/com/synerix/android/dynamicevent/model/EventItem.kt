/*
 * Names one event and carries its optional list of key-value params.
 */
package com.synerix.android.dynamicevent.model

data class EventItem(
    val name: String,
    val params: List<ParamItem>?
)
