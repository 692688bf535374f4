/*
 * Pairs a string key with a value of any non-null type.
 */
package com.synerix.android.dynamicevent.model

data class ParamItem(
    val key: String,
    val value: Any
)
