package app.ui.popup

/**
 * 弹窗表示接口，用于控制弹窗显示/隐藏,可能携带参数
 */
interface ShowWithParams<T: ShowWithParams<T>> {
    /**
     * 弹窗是否显示
     */
    val show: Boolean

    /**
     * 得到一个复制本实例，将显示状态强制设置为isShow的实例
     */
    fun copyShow(isShow: Boolean): T
}
