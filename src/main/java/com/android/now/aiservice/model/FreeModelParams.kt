/*
 * Mutable settings for a free-model job: a free flag, an estimated time and string-valued extra
 * parameters.
 */
package com.android.now.aiservice.model

import java.util.HashMap

data class FreeModelParams(
    var free: Boolean = false,
    var estimatedTime: Long?,
    var extraParams: HashMap<String, String>?
)
