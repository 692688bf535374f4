/*
 * Checks three parts of MediaPathResolver: how it maps media type, user name, file name and folder
 * layout to a relative save path, which MediaStore collection URI it picks for that path, and how
 * it takes the document id out of a content URI. Paths are relative to a standard public
 * directory, and most fall under Downloads plus the app's folder.
 */
package app.storage4

import android.os.Environment
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.CacheDirUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPathResolverTest {

    /**
     * The base for the app's own folders; the folder name comes from CacheDirUtils.
     */
    private val root = Environment.DIRECTORY_DOWNLOADS + "/" + CacheDirUtils.appFolderName

    @Test
    fun chosenFolderLayoutNamesTheSubfolder() {
        // media_type names the subfolder after the media type, and username names it after the
        // user.
        assertEquals("$root/video", MediaPathResolver.getSavePath("video", "some.user", "a.mp4", "media_type"))
        assertEquals("$root/some.user", MediaPathResolver.getSavePath("image", "some.user", "a.jpg", "username"))
        // An empty user name goes to the default folder.
        assertEquals("$root/default", MediaPathResolver.getSavePath("image", "", "a.jpg", "username"))
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // username_date adds today's date, formatted yyyyMMdd, under the user's folder.
        assertEquals("$root/some.user/$today", MediaPathResolver.getSavePath("image", "some.user", "a.jpg", "username_date"))
    }

    @Test
    fun systemAlbumAndHeicGoToCameraButAudioStaysInDownloads() {
        val camera = Environment.DIRECTORY_DCIM + "/Camera"
        assertEquals(camera, MediaPathResolver.getSavePath("image", null, "a.jpg", "system_album"))
        // A HEIC file goes to the camera folder even under media_type.
        assertEquals(camera, MediaPathResolver.getSavePath("image", null, "IMG.HEIC", "media_type"))
        // Under system_album, audio still stays in the app's Downloads folder.
        assertEquals("$root/audio", MediaPathResolver.getSavePath("audio", null, "a.m4a", "system_album"))
    }

    @Test
    fun collectionUriFollowsThePath() {
        // pathType is a shared setting that getPathAndUri reads: the camera path maps to the
        // Images collection, and a Downloads path maps to the Downloads collection.
        MediaPathResolver.pathType = "system_album"
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaPathResolver.getPathAndUri("image", null, "a.jpg").second)
        MediaPathResolver.pathType = "media_type"
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, MediaPathResolver.getPathAndUri("image", null, "a.jpg").second)
    }

    @Test
    fun documentIdIsThePartAfterTheVolume() {
        assertEquals("DCIM/a.jpg", MediaPathResolver.getDocumentId("content://x/document/primary:DCIM/a.jpg"))
        // With no colon, or with null, the result is an empty string.
        assertEquals("", MediaPathResolver.getDocumentId("content://x/document/nocolon"))
        assertEquals("", MediaPathResolver.getDocumentId(null))
    }
}
