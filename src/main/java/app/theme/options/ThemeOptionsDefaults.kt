/*
 * Builds, on first access, the fixed list of color themes shown on the options screen. Each entry
 * pairs a ColorSchemeEntity with light and dark preview image resources. ThemeViewModelHolder
 * passes the entity of entry 0 to ThemeRepository, so the order of this list decides which scheme
 * is handed over there.
 */
package app.theme.options

import app.graphics.Color2
import app.theme2.ColorSchemeEntity
import app.tooltip.ColorFactory
import instagram.video.downloader.story.saver.ig.R

object ThemeOptionsDefaults {

    /**
     * This is a mutable ArrayList shared by every reader, so adding, removing or reordering
     * entries at runtime changes the defaults everywhere, including the index 0 entity given to
     * ThemeRepository.
     */
    val themeOptions: ArrayList<ThemeOptions>

    /**
     * Runs once, when the object is first touched. Any exception thrown here surfaces as an
     * ExceptionInInitializerError, and the object stays unusable afterwards.
     */
    init {
        // Holds fourteen slots that all hold the same mipmap resource, so every preview resolves
        // to the same image. The indexes used below run from 0 to 13, and an index of 14 or more
        // would throw during init.
        val drawables = R.mipmap.ic_back_arrow.let {
            arrayOf(
                it, it, it, it, it, it, it, it, it, it, it, it, it, it
            )
        }.asList()

        // Seven options are added in this order. Light previews take slots 0, 9, 8, 10, 11, 12 and
        // 13, and dark previews take slots 1, 3, 2, 4, 5, 6 and 7, so each of the fourteen slots
        // is used exactly once.
        themeOptions = ArrayList<ThemeOptions>().apply {
            // Only the first option sets alsoApplyToDialogBackground to false. It is also the only
            // one whose primary and primaryDark are the same color, and whose backgrounds are
            // plain white and black; every other option has a separate darker primary and a tinted
            // background for each mode.
            addAll(
                arrayOf(
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFF478DFF)),
                            background = ColorFactory.toArgb(Color2.White),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFF478DFF)),
                            backgroundDark = ColorFactory.toArgb(Color2.Black),
                            alsoApplyToDialogBackground = false
                        ),
                        lightPreviewImageRes =  drawables[0],
                        darkPreviewImageRes =  drawables[1]
                    ),
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFFA347FF)),
                            background = ColorFactory.toArgb(ColorFactory.color(0xFFF7F0FF)),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFF9441E7)),
                            backgroundDark = ColorFactory.toArgb(ColorFactory.color(0xFF20132D)),
                            alsoApplyToDialogBackground = true
                        ),
                        lightPreviewImageRes =  drawables[9],
                        darkPreviewImageRes =  drawables[3]
                    ),
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFFFF4747)),
                            background = ColorFactory.toArgb(ColorFactory.color(0xFFFFF0F0)),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFFE63535)),
                            backgroundDark = ColorFactory.toArgb(ColorFactory.color(0xFF210D0D)),
                            alsoApplyToDialogBackground = true
                        ),
                        lightPreviewImageRes =  drawables[8],
                        darkPreviewImageRes =  drawables[2]
                    ),
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFF2E4BCE)),
                            background = ColorFactory.toArgb(ColorFactory.color(0xFFEDF0FF)),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFF384BBA)),
                            backgroundDark = ColorFactory.toArgb(ColorFactory.color(0xFF0F1326)),
                            alsoApplyToDialogBackground = true
                        ),
                        lightPreviewImageRes = drawables[10],
                        darkPreviewImageRes = drawables[4]
                    ),
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFF51C75B)),
                            background = ColorFactory.toArgb(ColorFactory.color(0xFFF5FFF6)),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFF47AD4F)),
                            backgroundDark = ColorFactory.toArgb(ColorFactory.color(0xFF0E210F)),
                            alsoApplyToDialogBackground = true
                        ),
                        lightPreviewImageRes = drawables[11],
                        darkPreviewImageRes = drawables[5]
                    ),
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFFFA9E27)),
                            background = ColorFactory.toArgb(ColorFactory.color(0xFFFFF8F0)),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFFDE8F27)),
                            backgroundDark = ColorFactory.toArgb(ColorFactory.color(0xFF261A0B)),
                            alsoApplyToDialogBackground = true
                        ),
                        lightPreviewImageRes = drawables[12],
                        darkPreviewImageRes = drawables[6]
                    ),
                    ThemeOptions(
                        entity = ColorSchemeEntity(
                            primary = ColorFactory.toArgb(ColorFactory.color(0xFF3BCCC0)),
                            background = ColorFactory.toArgb(ColorFactory.color(0xFFEDFCFB)),
                            primaryDark = ColorFactory.toArgb(ColorFactory.color(0xFF2FB1A6)),
                            backgroundDark = ColorFactory.toArgb(ColorFactory.color(0xFF091F1E)),
                            alsoApplyToDialogBackground = true
                        ),
                        lightPreviewImageRes = drawables[13],
                        darkPreviewImageRes = drawables[7]
                    )
                )
            )
        }
    }
}
