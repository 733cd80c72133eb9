/*
 * Supplies a fixed three-page pager and creates a new fragment for each page position when it is
 * asked for.
 */
package app.zennerex

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.milavo.android.ui.scenes.jalsano.HowToPlayOneFragment
import com.milavo.android.ui.scenes.jalsano.HowToPlayThreeFragment
import com.milavo.android.ui.scenes.jalsano.HowToPlayTwoFragment

class HowToPlayPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3 // Three fragments

    /**
     * Any position outside 0 to 2 throws IllegalArgumentException, so this mapping must change
     * together with getItemCount when a page is added.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HowToPlayOneFragment()
            1 -> HowToPlayTwoFragment()
            2 -> HowToPlayThreeFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
