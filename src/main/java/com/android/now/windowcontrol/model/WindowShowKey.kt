/*
 * Gives each popup window a stable identifier string, which is used to look up its
 * WindowShowConfig. The companion object Keys holds seven predefined constants, one per window,
 * and each is built from a fixed snake_case string.
 */
package com.android.now.windowcontrol.model

import predefined.PredefinedType

/**
 * 弹出窗口的统一标识
 */
interface WindowShowKey {
    /**
     * WindowShowConfig.Default stores its entries under this value.
     */
    val key: String

    /**
     * Because the companion is named Keys, Kotlin can reach its constants directly as
     * WindowShowKey.subscriptionLaunch. They are PredefinedType values.
     */
    companion object Keys {
        /**
         * 启动时订阅弹窗
         */
        val subscriptionLaunch = PredefinedType("subscription_launch")

        /**
         * 下载后订阅弹窗
         */
        val subscriptionAfterDownload = PredefinedType("subscription_after_download")

        /**
         * 节日订阅弹窗限制
         */
        val subscriptionFestivalLimit = PredefinedType("subscription_festival_limit")

        /**
         * 开启通知弹窗
         */
        val postNotifications = PredefinedType("post_notifications")

        /**
         * 挽留用户弹窗
         */
        val subscriptionRetainUser = PredefinedType("subscription_retain_user")

        /**
         * 五星评分弹窗
         */
        val scoreDialogFiveStar = PredefinedType("score_dialog_five_star")

        /**
         * 普通评分弹窗
         */
        val scoreDialogNormal = PredefinedType("score_dialog_normal")
    }
}
