/*
 * A pair of non-null strings, used for both event params and properties.
 */
package com.zalsabex.android.base.dynamic

import androidx.annotation.Keep

@Keep
data class ParamItem(
    val key: String,
    val value: String
)
