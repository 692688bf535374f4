/*
 * Runs the media picker view model against a fake MediaStore images provider registered under the
 * "media" authority, which always returns the same four rows. The test keeps gridItems collected
 * on a main-immediate scope. It then polls with settle, which pumps the main looper until a
 * condition gives a value. The expected album order is Camera first, then albums by photo count,
 * then "Other" for the photo with no bucket name, then all photos. A photo stored sideways is
 * expected back with its width and height swapped.
 */
package aigc.picker.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcMediaPickerViewModelTest {

    /** The device's photos, as MediaStore lists them (id, path, bucket, width, height, orientation). */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection and sort order are ignored, so the view model gets these rows in
         * this order whatever it asks for.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(Media._ID, Media.DATA, Media.BUCKET_DISPLAY_NAME, Media.WIDTH, Media.HEIGHT, Media.ORIENTATION)).apply {
                // Orientation 90 at 400×300 is expected back as 300 wide and 400 high.
                addRow(arrayOf(1L, "/sdcard/Trips/1.jpg", "Trips", 400, 300, 90))
                addRow(arrayOf(2L, "/sdcard/DCIM/Camera/2.jpg", "Camera", 400, 300, 0))
                addRow(arrayOf(3L, "/sdcard/Trips/3.jpg", "Trips", 400, 300, 0))
                // This row has an empty bucket name, and the test expects it under "Other".
                addRow(arrayOf(4L, "/sdcard/x/4.jpg", "", 400, 300, 0))
            }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Main.immediate runs on the Robolectric main looper that settle pumps. The scope is cancelled
     * after each test, which ends the collection.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // Registering under the "media" authority makes the view model's MediaStore queries return
        // the Gallery rows.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Each of up to 200 rounds pumps the main looper, checks until, and sleeps 10 ms. That gives
     * background loading about two seconds of wall time. The first non-null value is returned, and
     * the test fails if none comes.
     */
    private fun <T> settle(until: () -> T?): T {
        repeat(200) { ShadowLooper.idleMainLooper(); until()?.let { return it }; Thread.sleep(10) }
        error("the picker never loaded")
    }

    @Test
    fun theAlbumTabListsCameraFirstThenAlbumsBySizeThenAllPhotosAndShowsThePickedOne() {
        val vm = AigcMediaPickerViewModel(RuntimeEnvironment.getApplication())
        // A collector stays on gridItems so that its value keeps updating while the test polls it.
        scope.launch { vm.gridItems.collect {} }
        val albums = settle { vm.albumsFlow.value.takeIf { it.size == 4 } }
        assertEquals(listOf("Camera", "Trips", "Other", "All photos"), albums.map { it.albumName })
        vm.selectTab(AigcMediaPickerViewModel.PickerTab.Album)
        // In the order asserted above, index 1 is Trips (Camera is 0). Trips holds photos 1 and 3
        // in provider order.
        vm.selectAlbum(1)
        val trips = settle { vm.gridItems.value.takeIf { it.size == 2 } }
        assertEquals(listOf(1L, 3L), trips.map { it.id })
        // the photo taken sideways (orientation 90) is shown upright
        assertEquals(300 to 400, trips[0].width to trips[0].height)
    }
}
