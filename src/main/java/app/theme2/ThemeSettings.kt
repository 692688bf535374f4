/*
 * Contract for a theme source: state flows for the theme type and colour scheme, plus hooks that
 * adjust a type or an entity.
 */
package app.theme2

import kotlinx.coroutines.flow.StateFlow

// 统一的主题设置接口
interface ThemeSettings {
    val themeTypeFlow: StateFlow<Int>
    val entityFlow: StateFlow<ColorSchemeEntity>
    
    fun normalizeType(type: Int): Int
    fun normalizeEntity(entity: ColorSchemeEntity): ColorSchemeEntity
}
