package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import yp.b_2

/**
 * Kept from shrinking; each item carries its own error code and path.
 */
@Keep
data class CloudFileOperateInfoItem(
    @b_2("errno") val errorCode: Int,
    val path: String
)
