/*
 * A named event with an optional list of key-value parameters, preserved by @Keep.
 */
package com.zalsabex.android.base.dynamic

import androidx.annotation.Keep

@Keep
data class EventItem(val name: String, val params: List<ParamItem>?)
