/*
 * Serves a ViewPager2 from a caller-supplied fragment list, using each fragment's hashCode as both
 * item ID and view type so containsItem can find it; fragments must be assigned before any call.
 */
package app.zenroto.logging

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ZenroToPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    lateinit var fragments: ArrayList<Fragment>

    override fun getItemId(i: Int): Long {
        return fragments.getOrNull(i)?.hashCode()?.toLong() ?: 0L
    }

    override fun containsItem(l: Long): Boolean {
        return fragments.firstOrNull { it.hashCode().toLong() == l } != null
    }

    override fun getItemViewType(i: Int): Int {
        return fragments.getOrNull(i)?.hashCode() ?: 0
    }

    override fun getItemCount(): Int = fragments.count()

    override fun createFragment(i: Int): Fragment = fragments[i]

}
