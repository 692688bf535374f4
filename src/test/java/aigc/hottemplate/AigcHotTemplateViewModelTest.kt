/*
 * Checks two paths of the hot-template view model against process-wide state: the credit balance
 * in AigcUserAssetsSync and the template cache in AigcTemplateCache. The first test refunds
 * credits through reportError. It then watches the error state go back to idle once the main
 * looper has moved a second ahead. The second test fills the cache with one template and its model
 * config and sets the balance to 20. It then expects generate to ask for more credits instead of
 * starting. Because these singletons outlive a test, the second test puts back the balance it
 * found and clears the cache.
 */
package aigc.hottemplate

import aigc.create.GenerateState
import app.aigc.cache.AigcTemplateCache
import com.android.now.appcontext.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AigcHotTemplateViewModelTest {

    /** A cached hot template, and the AI core's model config response, as Gson reads them. */
    private val templatesJson = """[{"uniqueId":"t1","templateDetailData":{"id":1,"isVip":false,"platform":"","supportsRemix":false,
        "templateType":"","uniqueId":"t1","normalArchive":{"modelType":"m1","prompt":"a cat dancing"}}}]"""
    /**
     * Model m1 costs 10 credits by default and 50 at 720p. Template t1 above names m1, so these
     * are the two prices the second test sets the balance between.
     */
    private val modelConfigJson = """{"service_model_infos":[{"ai_name":"MivoVia","ai_model_infos":[{"model_type":"m1",
        "default_credits":10,"credits_group":[{"resolution":"720p","credits":50}]}]}]}"""

    @Test
    fun aTaskThatCouldNotStartGivesItsCreditsBackAndShowsTheErrorAMoment() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val vm = AigcHotTemplateViewModel()
        val credits = AigcUserAssetsSync.creditsState.value
        // The refund of 30 is compared with the balance read just before, so the test holds
        // whatever balance earlier tests left.
        vm.reportError(30, false, "busy")
        assertEquals(credits + 30, AigcUserAssetsSync.creditsState.value)
        assertEquals(GenerateState.ErrorState("busy"), vm.generateState.value)
        // The error state is cleared by work posted to the main looper. Running the looper one
        // second forward lets that work fire, and before this the state is still ErrorState.
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS)
        assertTrue(vm.generateState.value == GenerateState.IdleState)
    }

    @Test
    fun aCreditGenerateCostsThePriceOfTheModelsResolution() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        FirebaseApp.initializeApp(app)
        // Both cache fields are static and are filled before the view model is made, so it finds
        // template t1 and model m1. They are cleared at the end so later tests don't see them.
        AigcTemplateCache.modelConfig = Gson().fromJson(modelConfigJson, AigcServiceModelInfoData::class.java)
        AigcTemplateCache.hotTemplates = Gson().fromJson(templatesJson, object : TypeToken<List<AigcDisplayTemplate>>() {}.type)
        val vm = AigcHotTemplateViewModel()
        vm.selectImage("/sdcard/Pictures/a.jpg", "home")
        // enough for the model's default price (10), not for its 720p price (50)
        val credits = AigcUserAssetsSync.creditsState.value
        // addCredits takes a signed change. From a starting balance b, adding 20 − b leaves
        // exactly 20; for example, b = 5 adds 15.
        AigcUserAssetsSync.addCredits(20 - credits)
        // The collector starts on Unconfined before generate runs, so it is already collecting
        // when the not-enough signal is emitted.
        val asked = CoroutineScope(Dispatchers.Unconfined).async { vm.notEnoughTimes.first() }
        vm.generate("home", false, false)
        // The timeout fails the test after 5 s instead of hanging if no shortfall is ever
        // signalled.
        runBlocking { withTimeout(5_000) { asked.await() } }
        // No credits were taken: the state stays idle and the balance stays at 20.
        assertEquals(GenerateState.IdleState, vm.generateState.value)
        assertEquals(20, AigcUserAssetsSync.creditsState.value)
        // Undoes the change above, so the balance goes back to its value before the test: 20 + (b
        // − 20) = b.
        AigcUserAssetsSync.addCredits(credits - 20)
        AigcTemplateCache.hotTemplates = null
        AigcTemplateCache.modelConfig = null
    }
}
