/*
 * Waits for the recommend sync, then loads hot templates from the modules, and preloads them only
 * if that load returns null.
 */
package app.aigc.cache

object StartHotTemplatesPreloadAction {

    /**
     * 预加载热门模板数据
     * 已能从模板模块取得数据时不再重新预加载
     */
    suspend operator fun invoke() {
        // 等待推荐同步流程完成
        AigcTemplateCache.awaitRecommendSync()
        AigcTemplateCache.loadHotTemplatesFromModule() ?: AigcTemplateCache.preloadHotTemplates()
    }
}
