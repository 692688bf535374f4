/*
 * Checks that the window display status survives a restart of its DataStore-backed store. Each
 * test builds a WindowConfigStore over a preferences file in a temporary folder. The first test
 * shows the status once, saves it, copies the file and opens it in a second store, as the next
 * process would. The second test reads from a file that was never written.
 */
package app.windowcontrol

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.android.now.windowcontrol.model.WindowShowConfig
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.rules.TemporaryFolder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WindowConfigStoreTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call makes a new DataStore and store over the named file. A store over a copied file
     * acts as a fresh start that reads what the earlier one wrote.
     */
    private fun store(name: String) = WindowConfigStore(PreferenceDataStoreFactory.create { File(folder.root, name) }, Gson())

    @Test
    fun savedStatusIsLoadedOnNextStart() = runBlocking {
        val first = store("window.preferences_pb")
        // Given a config, the load gives a status for the overlay key.
        val status = first.loadStatus(WindowKeys.OVERLAY, WindowShowConfig())!!
        // One show, which the counters checked after the reload must reflect.
        status.onShow()
        first.saveData(status)
        // With a null config, the load returns the very object already held in memory, not a new
        // read.
        assertSame(status, first.loadStatus(WindowKeys.OVERLAY, null))

        // The next process opens the same saved file.
        File(folder.root, "window.preferences_pb").copyTo(File(folder.root, "next.preferences_pb"))
        // The copy is needed because DataStore does not allow two active instances over one file
        // in the same process.
        val next = store("next.preferences_pb").loadStatus(WindowKeys.OVERLAY, WindowShowConfig())!!
        assertEquals(1, next.showTimes)
        assertEquals(1, next.currentDayTime)
        // The lifecycle count reads 0 after the reload, while the total and today's counts come
        // back from the file as 1.
        assertEquals(0, next.currentLifecycleTime)
    }

    @Test
    fun nothingSavedGivesFreshStatus() = runBlocking {
        // Even with no file and no config, the load gives a non-null status with default values.
        val status = store("empty.preferences_pb").loadStatus(WindowKeys.OVERLAY, null)!!
        assertEquals("floating_remind_dialog", status.windowType)
        assertEquals(true, status.neverShowed())
    }
}
