/*
 * Three boolean switches stored under snake_case JSON keys; Kotlin callers omitting arguments get
 * true, false and true respectively.
 */
package com.synerix.android.cloudbox.setting

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class CloudSpaceSettingsEntity(
    @JsonField("auto_upload_download")
    val autoUploadDownload: Boolean = true,

    @JsonField("mobile_data_upload")
    val mobileDataUpload: Boolean = false,

    @JsonField("show_settings_dialog")
    val showSettingsDialog: Boolean = true
)
