package aigc.hottemplate

import aigc.create.GenerateState
import com.android.now.appcontext.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcHotTemplateViewModelTest {

    @Test
    fun aTaskThatCouldNotStartGivesItsCreditsBackAndShowsTheErrorAMoment() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val vm = AigcHotTemplateViewModel()
        val credits = AigcUserAssetsSync.creditsState.value
        vm.reportError(30, false, "busy")
        assertEquals(credits + 30, AigcUserAssetsSync.creditsState.value)
        assertEquals(GenerateState.ErrorState("busy"), vm.generateState.value)
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS)
        assertTrue(vm.generateState.value == GenerateState.IdleState)
    }
}
