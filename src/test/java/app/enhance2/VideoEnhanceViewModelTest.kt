/*
 * Drives VideoEnhanceViewModel's style list through one pick. It collects videoFilters and
 * effectReady in a main scope, then sets selectedEffectId and appliedEffects directly, as the
 * click and the filter job would. After each idle of the main looper it reads the derived flags.
 * The scope is cancelled at the end so the collectors stop.
 */
package app.enhance2

import app.presets.RecordRepoHolder
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoEnhanceViewModelTest {

    @Test
    fun aPickedStyleIsMarkedLoadingWhileItsFilterIsMadeThenReady() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val vm = VideoEnhanceViewModel("content://media/external/video/1")
        val scope = MainScope()
        vm.videoFilters.launchIn(scope)
        vm.effectReady.launchIn(scope)
        // Idling runs the collectors, so videoFilters holds one entry per item of
        // RecordRepoHolder.videoEffects before the size check.
        ShadowLooper.idleMainLooper()
        // Styles are identified by their downloadUrl, which is used both as the selected id and as
        // the applied-effects key.
        val style = RecordRepoHolder.videoEffects[2]
        assertEquals(RecordRepoHolder.videoEffects.size, vm.videoFilters.value.size)
        // As the style's click and its filter job do: select it, mark it applying, then done.
        vm.selectedEffectId.value = style.downloadUrl
        // The style is both selected and applying, so it should be the only entry flagged selected
        // and loading, and effectReady stays false.
        vm.appliedEffects.value = setOf(style.downloadUrl)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(style.downloadUrl), vm.videoFilters.value.filter { it.selected && it.loading }.map { it.downloadUrl })
        assertFalse(vm.effectReady.value)
        // Emptying appliedEffects stands for the filter being finished: effectReady turns true and
        // exactly one style stays selected.
        vm.appliedEffects.value = emptySet()
        ShadowLooper.idleMainLooper()
        assertTrue(vm.effectReady.value)
        assertEquals(1, vm.videoFilters.value.count { it.selected })
        scope.cancel()
    }
}
