/*
 * A Room callback that overrides no hooks, so it keeps default behavior.
 */
package selnevia.instagram.video.downloader.photo.js

import androidx.room.RoomDatabase

class DatabaseCallback : RoomDatabase.Callback() {
}
