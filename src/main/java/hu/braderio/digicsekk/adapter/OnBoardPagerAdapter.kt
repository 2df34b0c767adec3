/*
 * Supplies the four onboarding pages to a pager, creating a new fragment per position; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed.
 */
package hu.braderio.digicsekk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import hu.braderio.digicsekk.ui.onboard.OBFirstFragment
import hu.braderio.digicsekk.ui.onboard.OBFourthFragment
import hu.braderio.digicsekk.ui.onboard.OBSecondFragment
import hu.braderio.digicsekk.ui.onboard.OBThirdFragment

class OnBoardPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 4

    override fun getItem(position: Int): Fragment {
        // Position 0 and any value outside 1 to 3 give the first page.
        return when (position) {
            1 -> OBSecondFragment.newInstance()
            2 -> OBThirdFragment.newInstance()
            3 -> OBFourthFragment.newInstance()
            else -> OBFirstFragment.newInstance()
        }
    }
}
