package com.zalsabex.android.base.util

/** How long a tracked step took, in seconds, and the time (ms) it was recorded at. */
data class NodeTime(val tookTimeS: Long, val time: Long)
