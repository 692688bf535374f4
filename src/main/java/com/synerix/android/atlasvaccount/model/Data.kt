package com.synerix.android.atlasvaccount.model

import androidx.annotation.Keep
import yp.b_2

@Keep
data class Data(
    @b_2("app_uid")
    val appUid: String
)
