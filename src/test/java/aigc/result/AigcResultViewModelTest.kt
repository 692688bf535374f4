/*
 * Checks how the result view model picks the file to share for a task and what its delete removes.
 * Each test inserts a record through the view model's own taskDao and may write files named
 * aigc_<id>.<ext> under filesDir/aigc_result. It then calls loadTask and either asks
 * resolveShareFile or runs DeleteTaskCoroutine. The end of a delete is awaited as the first value
 * of eventFlow, whose collection starts before the delete. Each test body runs on Dispatchers.IO
 * inside runBlocking.
 */
package aigc.result

import app.aigc.task.AigcVideoTaskRecord
import com.android.now.appcontext.AppContextHolder
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcResultViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a record whose type decides photo or video: 1 makes isVideo true and 0 makes it
     * false, as the first two tests assert. localPath and genVideoUrl default to null, so a record
     * has neither its own file nor a link unless one is given.
     */
    private fun record(id: String, type: Int, localPath: String? = null, videoUrl: String? = null) = AigcVideoTaskRecord(
        taskId = id, groupId = null, variations = 1, duration = 5, createTime = 1L, aspectRatio = "9:16", resolution = "720p",
        taskType = type, genVideoUrl = videoUrl, modelType = "m", templateType = "t", localPath = localPath, prompt = "p", status = 2,
        title = "t", from = "test", premiumPackCount = 0, commonParams = null, startImgLocalPath = null,
    )

    /**
     * Writes one character so that exists() is true, creating the aigc_result folder first if
     * needed.
     */
    private fun resultFile(name: String) = File(File(app.filesDir, "aigc_result").apply { mkdirs() }, name).apply { writeText("x") }

    @Before
    fun setUp() = AppContextHolder.init(app)

    @Test
    fun aGeneratedVideoIsSharedFromItsSavedFileAndDeletedWithIt() = runBlocking(Dispatchers.IO) {
        val vm = AigcResultViewModel()
        vm.taskDao.insertTask(record("42", 1))
        val file = resultFile("aigc_42.mp4")
        vm.loadTask("42")
        assertTrue(vm.isVideo())
        assertEquals(file, vm.resolveShareFile())
        // UNDISPATCHED starts collecting eventFlow right here, before the delete, so the event
        // can't be emitted unseen. yield then lets other work run before the delete starts.
        val closed = async(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.first() }
        yield()
        // The delete is awaited only through the event below, not by this call.
        DeleteTaskCoroutine(vm)()
        closed.await()
        // Once the event has arrived, both the saved file and the database row must be gone.
        assertFalse(file.exists())
        assertNull(vm.taskDao.getTaskById("42"))
    }

    @Test
    fun theTasksOwnLocalPathWinsOverTheResultFolder() = runBlocking(Dispatchers.IO) {
        val vm = AigcResultViewModel()
        // own.jpg lies outside aigc_result while aigc_7.jpg lies inside it, so getting own back
        // shows that localPath is preferred.
        val own = File(app.cacheDir, "own.jpg").apply { writeText("x") }
        resultFile("aigc_7.jpg")
        vm.taskDao.insertTask(record("7", 0, localPath = own.path))
        vm.loadTask("7")
        assertFalse(vm.isVideo())
        assertEquals(own, vm.resolveShareFile())
    }

    @Test
    fun aResultWithNoFileAndNoLinkHasNothingToShare() = runBlocking(Dispatchers.IO) {
        val vm = AigcResultViewModel()
        vm.taskDao.insertTask(record("8", 0))
        vm.loadTask("8")
        // A photo record with no localPath, no genVideoUrl and no aigc_8 file gives null.
        assertNull(vm.resolveShareFile())
    }

    @Test
    fun deletingAPhotoResultAlsoRemovesAVideoLeftUnderItsId() = runBlocking(Dispatchers.IO) {
        val vm = AigcResultViewModel()
        // The record is a photo, yet an aigc_9.mp4 sits next to its .jpg. The delete must remove
        // both files under the id.
        vm.taskDao.insertTask(record("9", 0))
        val photo = resultFile("aigc_9.jpg")
        val video = resultFile("aigc_9.mp4")
        vm.loadTask("9")
        val closed = async(start = CoroutineStart.UNDISPATCHED) { vm.eventFlow.first() }
        yield()
        DeleteTaskCoroutine(vm)()
        closed.await()
        assertFalse(photo.exists())
        assertFalse(video.exists())
    }
}
