/*
 * Pairs an optional event list with an optional property list; either may be null.
 */
package com.synerix.android.dynamicevent.model

data class Data(
    val eventList: List<EventItem>?,
    val propertyList: List<ParamItem>?
)
