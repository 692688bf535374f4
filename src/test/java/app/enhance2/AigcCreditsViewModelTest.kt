/*
 * Checks how AigcCreditsViewModel.resolveCreditCost prices a photo enhance from the model config
 * held in the shared AigcTemplateCache. Each test writes a price list through prices and then
 * calls the resolver. The After hook sets the cache back to null, so no test sees another test's
 * list.
 */
package app.enhance2

import app.aigc.cache.AigcTemplateCache
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData

class AigcCreditsViewModelTest {

    /** The AI core's price list, as preloadModelConfig keeps it. */
    private fun prices(upscale: String) {
        // Gson fills the DTO from JSON nested as service_model_infos, then ai_model_infos, so the
        // given entry is the only model listed.
        AigcTemplateCache.modelConfig = Gson().fromJson(
            """{"service_model_infos":[{"ai_name":"MivoVia","ai_model_infos":[$upscale]}]}""", AigcServiceModelInfoData::class.java)
    }

    @After
    fun clear() {
        AigcTemplateCache.modelConfig = null
    }

    @Test
    fun aPhotoEnhanceCostsThePriceOfA2kResult() {
        // Three prices are on offer: 1080p at 2, 2k at 8 and the default of 3. The 2k price of 8
        // is the one expected.
        prices("""{"model_type":"atsup","default_credits":3,"credits_group":[{"resolution":"1080p","credits":2},{"resolution":"2k","credits":8}]}""")
        assertEquals(8, AigcCreditsViewModel.resolveCreditCost())
    }

    @Test
    fun withoutA2kPriceTheModelsDefaultApplies() {
        // The only resolution entry is an uppercase 2K worth zero credits, and the expected result
        // is the model's default_credits of 3.
        prices("""{"model_type":"atsup","default_credits":3,"credits_group":[{"resolution":"2K","credits":0}]}""")
        assertEquals(3, AigcCreditsViewModel.resolveCreditCost())
    }

    @Test
    fun withNoPriceListAnEnhanceCostsFive() {
        // The expected 5 is not this entry's default_credits of 3, so an entry of another
        // model_type is not consulted at all.
        prices("""{"model_type":"other","default_credits":3}""")
        assertEquals(5, AigcCreditsViewModel.resolveCreditCost())
    }
}
