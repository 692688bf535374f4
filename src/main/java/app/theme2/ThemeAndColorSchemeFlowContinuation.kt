/*
 * Combines a color scheme and a theme type into a pair with the type first.
 */
package app.theme2

class ThemeAndColorSchemeFlowContinuation(){
 suspend operator fun invoke(
        cs: ColorSchemeEntity,
        ts: Int,
    ): Pair<Int, ColorSchemeEntity> = Pair(
        ts, cs
    )
}
