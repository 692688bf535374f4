/*
 * Checks the create view model when the user cannot pay. The model config prices model m1 at 50
 * credits for 720p, and the view model exposes the template's prompt and that cost. create then
 * emits exactly one credits-purchase event and does not start generating. The config lives in a
 * shared cache, so it is reset to null at the end, keeping it away from other tests.
 */
package aigc.create

import app.aigc.AigcTemplateType
import app.aigc.cache.AigcTemplateCache
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcCreateViewModelTest {

    /** The template as the create page gets it (Gson JSON in its extra), and the AI core's model config response. */
    private val templatesJson = """[{"uniqueId":"t1","templateDetailData":{"id":1,"isVip":false,"platform":"","supportsRemix":false,
        "templateType":"","uniqueId":"t1","normalArchive":{"modelType":"m1","prompt":"a cat dancing"},"videoArchive":{"quality":720}}}]"""
    private val modelConfigJson = """{"service_model_infos":[{"ai_name":"MivoVia","ai_model_infos":[{"model_type":"m1",
        "default_credits":10,"credits_group":[{"resolution":"720p","credits":50}]}]}]}"""

    @Test
    fun withTooFewCreditsGenerateOpensTheCreditsPageAndSubmitsNothing() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // The template's videoArchive quality of 720 matches the credits_group entry "720p", so
        // the cost is 50 rather than the default_credits of 10.
        AigcTemplateCache.modelConfig = Gson().fromJson(modelConfigJson, AigcServiceModelInfoData::class.java)
        val templates: List<AigcDisplayTemplate> = Gson().fromJson(templatesJson, object : TypeToken<List<AigcDisplayTemplate>>() {}.type)
        val vm = CreateViewModelFactory(templates, 0, "/sdcard/Pictures/a.jpg", AigcTemplateType.ImageToVideo, "create")
            .create(AigcCreateViewModel::class.java)
        assertEquals("a cat dancing", vm.prompt.value)
        // With this template, currentPrompt returns the resolution label, 720p.
        assertEquals("720p", vm.currentPrompt())
        assertEquals(50, vm.creditCost.value)
        val opened = mutableListOf<Unit>()
        // Unconfined runs the collector straight away on this thread, so an event emitted by
        // create is already in opened by the next line.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { vm.openCreditsPurchase.collect { opened += it } }
        // This is the precondition the test relies on: the user's credits are below the 50 the
        // task costs, so create has to take the purchase path.
        assertTrue(AigcUserAssetsSync.creditsState.value < 50)
        vm.create()
        assertEquals(1, opened.size)
        // Nothing was submitted, so the generating flag stays false after the purchase page is
        // requested.
        assertFalse(vm.isGenerating.value)
        scope.cancel()
        AigcTemplateCache.modelConfig = null
    }
}
