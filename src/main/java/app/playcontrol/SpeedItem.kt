/*
 * One speed choice: label, icon, multiplier and a mutable selection flag; equality is by identity.
 */
package app.playcontrol

import androidx.annotation.DrawableRes

class SpeedItem(
    val text: String,
    @DrawableRes val iconRes: Int,
    val speed: Float
) {

    /** 是否被选中标记 */
    var selected: Boolean = false

    override fun toString(): String {
        return "SpeedItem(text='$text', speed=$speed, isSelected=$selected)"
    }
}
