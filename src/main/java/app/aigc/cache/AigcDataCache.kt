package app.aigc.cache

/** The AI data cache, under the name the preload and prefetch jobs call it by. */
typealias AigcDataCache = AigcTemplateCache
