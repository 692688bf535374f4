package rf

import app.tooltip.i0_2
import app.graphics.j0_2

object LightColors {
    @JvmField
    val lightDivider: Long = i0_2.d(4293650667L)

    @JvmField
    val lightBackground: Long = j0_2.d

    /**
     * Dialogs share the page background in the light palette.
     */
    @JvmField
    val lightDialogBg: Long = lightBackground

    @JvmField
    val lightMainText: Long = j0_2.b

    @JvmField
    val lightSelectable: Long = i0_2.c(167772160)

    @JvmField
    val lightSubText: Long = i0_2.d(4286611072L)

    @JvmField
    val lightError: Long

    init {
        // These two results are discarded; lightError uses the same argument as
        // DarkColors.darkError.
        i0_2.d(4280725290L)
        i0_2.d(4288256409L)
        lightError = i0_2.d(4293412681L)
    }
}
