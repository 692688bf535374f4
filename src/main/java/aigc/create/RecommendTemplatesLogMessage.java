/*
 * Builds a diagnostic line about the template cache on entering loadTemplatesIfEmpty. It reports
 * whether recommend data exists, the template counts of its recommend and trending modules, and
 * the record count of AigcTemplateCache's cached module.
 */
package aigc.create;

import app.aigc.cache.AigcTemplateCache;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData;
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord;
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcRecommendTemplatesData;

import java.util.List;

public final class RecommendTemplatesLogMessage implements Function0 {
    public final AigcRecommendTemplatesData $recommendData;

    public RecommendTemplatesLogMessage(AigcRecommendTemplatesData aigcRecommendTemplatesData) {
        this.$recommendData = aigcRecommendTemplatesData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AigcRecommendTemplatesData aigcRecommendTemplatesData = this.$recommendData;
        // For the recommend data itself only presence is logged, as true or false.
        boolean z = aigcRecommendTemplatesData != null;
        Integer num = null;
        AigcModuleRecord recommendModule;
        List<AigcDisplayTemplate> list;
        Integer valueOf;
        // Each count walks data, then module, then template list. A null at any step leaves the
        // count null, which prints as "null" rather than 0, so a missing list can be told apart
        // from an empty one.
        if (aigcRecommendTemplatesData != null && (recommendModule = aigcRecommendTemplatesData.getRecommendModule()) != null
                && (list = recommendModule.getDisplayTemplates()) != null) {
            valueOf = Integer.valueOf(list.size());
        } else {
            valueOf = null;
        }
        AigcModuleRecord trendingModule;
        List<AigcDisplayTemplate> list2;
        Integer valueOf2;
        if (aigcRecommendTemplatesData != null && (trendingModule = aigcRecommendTemplatesData.getTrendingModule()) != null
                && (list2 = trendingModule.getDisplayTemplates()) != null) {
            valueOf2 = Integer.valueOf(list2.size());
        } else {
            valueOf2 = null;
        }
        // The result of getClass is unused; the record count comes from the static cachedModule
        // field.
        AigcTemplateCache.instance.getClass();
        AigcModuleData aigcModuleData = AigcTemplateCache.cachedModule;
        if (aigcModuleData != null) {
            List<AigcModuleRecord> records = aigcModuleData.getRecords();
            if (records != null) {
                num = Integer.valueOf(records.size());
            }
        }
        // Example: data with 5 recommend templates, no trending module and 2 cached records gives
        // "recommendData=true, recommendModule.templates=5, trendingModule.templates=null,
        // moduleData.records=2".
        return "[Create] loadTemplatesIfEmpty enter, cache state: recommendData=" + z + ", recommendModule.templates=" + valueOf + ", trendingModule.templates=" + valueOf2 + ", moduleData.records=" + num;
    }
}
