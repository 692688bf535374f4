/*
 * Payload holding nullable event and property lists, which @Keep preserves from code shrinking.
 */
package com.zalsabex.android.base.dynamic

import androidx.annotation.Keep

@Keep
data class Data(val eventList: List<EventItem>?, val propertyList: List<ParamItem>?)
