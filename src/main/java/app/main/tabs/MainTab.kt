/*
 * Indexes start at 0 in bar order and also build each tab's fragment tag.
 */
package app.main.tabs

/** The home's tabs, by the index that MainTabViewModel keeps. */
enum class MainTab(val index: Int) {
    Home(0),
    AIGenerate(1),
    Downloads(2),
}
