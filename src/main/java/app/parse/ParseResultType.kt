package app.parse

/**
 * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
 */
enum class ParseResultType {
    /**
     * 走首页登录提示流程
     */
    INS_HOME_LOGIN,

    /**
     * 直播
     */
    INS_LIVE,

    /**
     * ins 上传详情
     */
    INS_UP_DETAIL,

    /**
     * ins 图文
     */
    INS_DOWNLOADABLE,

    /**
     * 姐妹app的链接触发
     */
    FAMILY_APP,

    /**
     * url类型，但是不支持
     */
    URL_NOT_SUPPORT,

    /**
     * 不是url类型
     */
    NOT_URL,
    EMPTY,
}
