/*
 * Theme choice, each entry with the integer code that ThemeModeFlow matches stored values against.
 */
package app.themes.skin

enum class ThemeMode(val value: Int){

    SYSTEM(1),
    LIGHT(2),
    DARK(3);

    companion object
}
