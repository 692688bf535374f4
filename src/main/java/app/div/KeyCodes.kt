/*
 * Holds key identifiers as Long values that KeyCodeMapper.toKey produces from Android KeyEvent key
 * codes. KeyEventWrapper.key goes through the same mapper, so a wrapped event can be compared
 * directly with these fields. Property initializers and the init blocks between them run once, top
 * to bottom, when the object is first accessed. Every mapper and KeyCodeGroup call in a block
 * therefore has run before the fields declared after it get their values.
 */
package app.div

import android.view.KeyEvent
import app.meldetro.KeyCodeMapper

object KeyCodes {
    // 其余按键码只在初始化时创建，不保留为字段
    init {
        KeyCodeMapper.toKey(0)
        KeyCodeMapper.toKey(1)
        KeyCodeMapper.toKey(2)
        KeyCodeMapper.toKey(3)
    }

    /** 返回键 */
    val Back: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_BACK)

    init {
        // Each define call takes five codes. Whatever it returns is discarded, so only its effects
        // during initialization count.
        KeyCodeGroup.define(259, 260, 261, 262, 263)
        KeyCodeGroup.define(280, 281, 282, 283, 5)
        KeyCodeMapper.toKey(6)
    }

    // D-Pad and Directional keys
    /** D-Pad上键 */
    val DirectionUp: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_DPAD_UP)
    /** D-Pad下键 */
    val DirectionDown: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_DPAD_DOWN)
    /** D-Pad左键 */
    val DirectionLeft: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_DPAD_LEFT)
    /** D-Pad右键 */
    val DirectionRight: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_DPAD_RIGHT)
    /** D-Pad中间按钮 */
    val DirectionCenter: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_DPAD_CENTER)

    init {
        // This block runs after DirectionCenter is assigned and before Tab is, so anything that
        // define or toKey sets up here is in place before the remaining fields are computed.
        KeyCodeGroup.define(268, 269, 270, 271, 24)
        KeyCodeGroup.define(25, 26, 27, 28, 7)
        KeyCodeGroup.define(8, 9, 10, 11, 12)
        KeyCodeGroup.define(13, 14, 15, 16, 81)
        KeyCodeGroup.define(69, 17, 70, 18, 29)
        KeyCodeGroup.define(30, 31, 32, 33, 34)
        KeyCodeGroup.define(35, 36, 37, 38, 39)
        KeyCodeGroup.define(40, 41, 42, 43, 44)
        KeyCodeGroup.define(45, 46, 47, 48, 49)
        KeyCodeGroup.define(50, 51, 52, 53, 54)
        KeyCodeGroup.define(55, 56, 57, 58, 59)
        KeyCodeMapper.toKey(60)
    }

    /** Tab键 */
    val Tab: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_TAB)
    /** 空格键 */
    val Spacebar: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_SPACE)

    init {
        KeyCodeMapper.toKey(63)
        KeyCodeMapper.toKey(64)
        KeyCodeMapper.toKey(65)
    }

    /** 确认键 */
    val Enter: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_ENTER)

    init {
        KeyCodeMapper.toKey(67)
        KeyCodeMapper.toKey(112)
    }

    /** Esc键 */
    val Escape: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_ESCAPE)

    init {
        KeyCodeGroup.define(113, 114, 115, 116, 117)
        KeyCodeMapper.toKey(118)
        KeyCodeMapper.toKey(119)
        KeyCodeMapper.toKey(120)
        KeyCodeMapper.toKey(121)
    }

    /** 光标移到行首键 */
    val MoveHome: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_MOVE_HOME)
    /** 光标移到行尾键 */
    val MoveEnd: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_MOVE_END)

    init {
        KeyCodeGroup.define(124, 277, 278, 279, 68)
        KeyCodeGroup.define(71, 72, 76, 73, 74)
        KeyCodeGroup.define(75, 77, 78, 79, 80)
        KeyCodeMapper.toKey(82)
        KeyCodeMapper.toKey(83)
        KeyCodeMapper.toKey(84)
    }

    /** PageUp键 */
    val PageUp: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_PAGE_UP)
    /** PageDown键 */
    val PageDown: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_PAGE_DOWN)

    init {
        KeyCodeGroup.define(94, 95, 96, 97, 98)
        KeyCodeGroup.define(99, 100, 101, 102, 103)
        KeyCodeGroup.define(104, 105, 106, 107, 108)
        KeyCodeGroup.define(109, 110, 188, 189, 190)
        KeyCodeGroup.define(191, 192, 193, 194, 195)
        KeyCodeGroup.define(196, 197, 198, 199, 200)
        KeyCodeGroup.define(201, 202, 203, 125, 131)
        KeyCodeGroup.define(132, 133, 134, 135, 136)
        KeyCodeGroup.define(137, 138, 139, 140, 141)
        KeyCodeGroup.define(142, 143, 144, 145, 146)
        KeyCodeGroup.define(147, 148, 149, 150, 151)
        KeyCodeGroup.define(152, 153, 154, 155, 156)
        KeyCodeMapper.toKey(157)
        KeyCodeMapper.toKey(158)
        KeyCodeMapper.toKey(159)
    }

    /** 数字键盘回车键 */
    val NumpadEnter: Long = KeyCodeMapper.toKey(KeyEvent.KEYCODE_NUMPAD_ENTER)

    init {
        KeyCodeGroup.define(161, 162, 163, 126, 127)
        KeyCodeGroup.define(85, 86, 130, 87, 88)
        KeyCodeGroup.define(89, 90, 128, 222, 129)
        KeyCodeGroup.define(226, 272, 273, 274, 275)
        KeyCodeGroup.define(91, 164, 165, 166, 167)
        KeyCodeGroup.define(168, 169, 170, 171, 172)
        KeyCodeGroup.define(173, 174, 175, 176, 177)
        KeyCodeGroup.define(178, 179, 180, 181, 182)
        KeyCodeGroup.define(183, 184, 185, 186, 187)
        KeyCodeGroup.define(204, 205, 206, 207, 208)
        KeyCodeGroup.define(209, 210, 211, 212, 213)
        KeyCodeGroup.define(214, 215, 216, 217, 218)
        KeyCodeGroup.define(219, 220, 221, 223, 224)
        KeyCodeGroup.define(276, 225, 229, 230, 231)
        KeyCodeGroup.define(232, 233, 234, 235, 236)
        KeyCodeGroup.define(237, 238, 239, 240, 241)
        KeyCodeGroup.define(242, 243, 244, 245, 246)
        KeyCodeGroup.define(247, 248, 249, 250, 251)
        KeyCodeGroup.define(252, 253, 254, 255, 256)
        KeyCodeGroup.define(257, 258, 264, 265, 266)
        KeyCodeGroup.define(267, 284, 285, 286, 287)
        KeyCodeMapper.toKey(288)
    }

    /**
     * 比较两个KeyCodes的值是否相等
     * @param a 第一个值
     * @param b 第二个值
     * @return 两个值是否相等
     */
    fun equals(a: Long, b: Long): Boolean {
        // Compares the two mapped values as plain primitives. This two-argument function does not
        // override Any.equals, so a one-argument KeyCodes.equals(x) call still uses the object's
        // default identity equality.
        return a == b
    }
}
