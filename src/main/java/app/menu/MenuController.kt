/*
 * Holds a menu host, a state starting at MenuState.DEFAULT and five optional callbacks; static
 * helpers add an action-bar item, or add or remove it as a callback is set or cleared.
 */
package app.menu

import android.view.Menu
import android.view.MenuItem
import menuhost.MenuHost
import menustate.MenuState

class MenuController(val host: MenuHost) {
    var menuState: MenuState = MenuState.DEFAULT



    var onShow : (() -> Unit)? = null
    var onHide : (() -> Unit)? = null
    var onRefresh : (() -> Unit)? = null
    var onDelete : (() -> Unit)? = null
    var onShare: (()-> Unit)? = null

    companion object {
        @JvmStatic
        fun addMenuItem(menu: Menu, item: HowToDownloadAction) {
            menu.add(Menu.NONE, item.id, item.order, item.titleResource).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }

        // Adds the item when an action is set and removes it once the action is cleared
        @JvmStatic
        fun syncMenuItem(menu: Menu, item: HowToDownloadAction, action: (() -> Unit)?) {
            // Checking findItem first means a set action never adds a duplicate item, and a null
            // action with no item falls to else, leaving the menu unchanged.
            when {
                action != null && menu.findItem(item.id) == null -> addMenuItem(menu, item)
                action == null && menu.findItem(item.id) != null -> menu.removeItem(item.id)
                else -> Unit
            }
        }
    }
}
