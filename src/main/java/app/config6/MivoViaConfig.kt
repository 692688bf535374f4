package app.config6

/**
 * What the AI service's requests say about the app: [appName] goes out as the "Synerix-Origin"
 * header, next to "app_platform: Android".
 */
class MivoViaConfig(@JvmField val appName: String)
