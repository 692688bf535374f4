/*
 * Both flows read straight from the repository, so its blocking first read also runs on first
 * access through this wrapper. Type normalization returns the input unchanged.
 */
package app.theme2

import app.graphics.Color2
import app.tooltip.ColorFactory
import kotlinx.coroutines.flow.StateFlow

// 包装ThemeRepository，归一化配色时使用固定颜色
class ThemeSettingsWrapper(
    private val repository: ThemeRepository,
) : ThemeSettings {
    override val themeTypeFlow: StateFlow<Int>
        get() = repository.themeTypeFlow
    override val entityFlow: StateFlow<ColorSchemeEntity>
        get() = repository.entityFlow
    
    override fun normalizeType(type: Int): Int {
        return type
    }
    
    override fun normalizeEntity(entity: ColorSchemeEntity): ColorSchemeEntity {
        val primaryColor = ColorFactory.toArgb(Color2.fixedPrimary)
        val secondaryColor = ColorFactory.toArgb(Color2.fixedSecondary)
        // id, mode and enabled are copied from the input, and a new entity is built on every call,
        // even when its colours already match the fixed ones.
        return ColorSchemeEntity(entity.id, primaryColor, entity.mode, secondaryColor, entity.enabled)
    }
}
