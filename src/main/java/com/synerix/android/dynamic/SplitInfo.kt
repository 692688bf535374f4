/*
 * Bundles a package name with a mutable class name, optional Bundle arguments and a nullable
 * session id that defaults to -1 rather than null.
 */
package com.synerix.android.dynamic

import android.os.Bundle

data class SplitInfo(
    val packageName: String,
    var className: String,
    var args: Bundle? = null,
    var sessionId: Int? = -1
)
