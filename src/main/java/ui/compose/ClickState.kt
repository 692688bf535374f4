/*
 * Holds a debounce interval and a mutable last click time.
 */
package ui.compose

// 定义一个类来包含去抖动状态
internal class ClickState(val debounceMillis: Long?) {
    var lastClickTime: Long = 0
}
