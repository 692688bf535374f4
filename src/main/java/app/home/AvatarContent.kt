/*
 * Shows a user's profile picture, loaded asynchronously by Coil from the profile's URL and cropped
 * to fill the column's width. The same default drawable appears while the image loads and when
 * loading fails.
 */
package app.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import com.synerix.android.ump.ins.data.InsUserProfile
import instagram.video.downloader.story.saver.ig.R

@Composable
fun ColumnScope.AvatarContent(profile: InsUserProfile) {
    AsyncImage(
        model = profile.profilePicUrl,
        contentDescription = "User Avatar",
        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        modifier = Modifier.fillMaxWidth(),
        placeholder = painterResource(id = R.drawable.ic_profile_default),
        error = painterResource(id = R.drawable.ic_profile_default)
    )
}
