package app.social2

/**
 * 社交平台枚举。
 * 上报时使用 [toLowerName] 转成小写名称（如 "instagram"、"tiktok"）。
 */
enum class SocialPlatform {
    INSTAGRAM,
    TIKTOK,
    FACEBOOK,
    X,
    PINTEREST,
    THREADS,
    WHATSAPP,
    /**
     * Reported as "unknown" through toLowerName.
     */
    UNKNOWN,
}
