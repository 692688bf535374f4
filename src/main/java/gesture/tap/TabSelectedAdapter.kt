/*
 * Gives all three TabLayout callbacks empty bodies; a subclass overrides just the ones it needs,
 * and the nullable tabs are never read here.
 */
package gesture.tap

import com.google.android.material.tabs.TabLayout

/** A tab listener whose callbacks do nothing, so a listener overrides only what it needs. */
abstract class TabSelectedAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
