/*
 * Names the places that can open a purchase, each paired with a fixed lowercase string value.
 */
package app.paywall.model

/**
 * 购买触发点
 */
enum class PurchaseTrigger(val value: String) {
    //原地弹出
    IN_SITU_DOWNLOAD("in_situ_download"),

    //奖励弹窗
    REWARD_DIALOG("reward_dialog"),

    //登录弹窗
    LOGIN_VIP_DIALOG("login_vip_dialog"),

    PURCHASE_DIALOG("purchase_dialog"),
}
