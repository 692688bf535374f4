/*
 * Holds a file operation's path, dest and optional newName, which maps to JSON key newname.
 */
package com.synerix.android.cloudbox.file

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class FileOperateConfig (
    val path: String?,
    val dest: String?,
    @JsonField("newname")
    val newName: String? = null,
) {
    companion object {

    }
}
