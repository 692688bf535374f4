/*
 * Holds an account's id, picture URL and display name with selection and deleted flags; fromBean
 * maps a nullable UserProfile to it, or gives a default account when the profile is null.
 */
package selnevia.instagram.video.downloader.photo.downloads.sort

import androidx.annotation.Keep

import app.download2.UserProfile

import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.app.App

@Keep
data class AccountBean(
    val userId: String,
    val userProfileUrl: String?,
    val userName: String?,
    var isSelected: Boolean = false,
    var isDeleted: Boolean = false
) {

    companion object {
        // Prefers the full name and falls back to the user name when it is missing or empty
        fun fromBean(accountBean: UserProfile?) = if (accountBean != null) AccountBean(
            userId = accountBean.userId,
            userProfileUrl = accountBean.profilePicUrl,
            userName = accountBean.fullName.let {
                // Comparing to true makes a null full name count as empty, so both fall back to
                // the user name.
                if (it?.isNotEmpty() == true) it else accountBean.userName
            },
            isSelected = false,
            isDeleted = accountBean.isDeleted
        ) else createDefault()

        fun createDefault(): AccountBean = AccountBean(
            userId = "",
            userProfileUrl = null,
            userName = App.appContext?.applicationContext?.getString(R.string.default_value) ?: "Default"
        )

    }
}
