/*
 * A ViewPager2 adapter that supplies three pages: results and rules built for `gameId`, and a
 * ticket check that takes no id. The count of 3 must match the branches in createFragment, which
 * throws for any other position.
 */
package p6

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.milavo.android.ui.scenes.resultsandrules.checkticket.CheckTicketFragment
import com.milavo.android.ui.scenes.resultsandrules.results.ResultsFragment
import com.milavo.android.ui.scenes.resultsandrules.rules.RulesFragment

class ResultsPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val gameId: Int
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ResultsFragment.newInstance(gameId)
            1 -> RulesFragment.newInstance(gameId)
            2 -> CheckTicketFragment.newInstance()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
