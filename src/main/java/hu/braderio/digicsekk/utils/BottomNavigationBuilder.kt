/*
 * Keeps one navigation host fragment per navigation graph behind a bottom navigation view and
 * shows only the one whose graph id matches the selected item. withNavigationIds stores the graph
 * ids and runs setup. Setup reuses or creates each host under a tag built from its index, records
 * graph id to tag in graphIdToTagMap, and attaches or detaches each host. It then wires
 * reselection and deep links through extension functions and adds a back stack listener to the
 * fragment manager. That listener reads the same graphIdToTagMap, firstFragmentGraphId and
 * selectedNavController that setup filled in.
 */
package hu.braderio.digicsekk.utils

import android.content.Intent
import android.util.SparseArray

import androidx.annotation.IdRes
import androidx.fragment.app.b_2
import androidx.fragment.app.c0_2
import androidx.lifecycle.s_2
import androidx.navigation.fragment.NavHostFragment

import c1.l_2

import com.google.android.material.bottomnavigation.BottomNavigationView

import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.isOnBackStack
import hu.braderio.digicsekk.setupDeepLinks
import hu.braderio.digicsekk.setupItemReselected

import java.lang.ref.WeakReference

class BottomNavigationBuilder(
    val bottomNavigationView: WeakReference<BottomNavigationView>,
    @IdRes val containerId: Int,
    val fragmentManager: c0_2,
    val intent: Intent
) {

    private var navGraphIds = listOf<Int>()
    val graphIdToTagMap = SparseArray<String>()
    var firstFragmentGraphId: Int = 0
    val selectedNavController = s_2<l_2>()

    /**
     * Nothing is set up until this is called, and each further call runs setup again and adds one
     * more back stack listener.
     */
    fun withNavigationIds(ids: List<Int>): BottomNavigationBuilder {
        navGraphIds = ids
        setup()
        return this
    }

    private fun setup() {
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = getFragmentTag(index)
            val navHostFragment = obtainNavHostFragment(fragmentTag, navGraphId)

            // graphId is read back through the host fragment rather than taken from navGraphIds,
            // and it is the value the menu selection is compared against.
            val graphId = navHostFragment.a().g().u
            if (index == 0) {
                firstFragmentGraphId = graphId
            }

            graphIdToTagMap.put(graphId, fragmentTag)
            if (getSelectedItemId() == graphId) {
                selectedNavController.value = navHostFragment.a()
                // Only the host at index 0 is passed true, so if the selection matches the third
                // graph, index 2 gives false.
                attachNavHostFragment(navHostFragment, index == 0)
            } else {
                detachNavHostFragment(navHostFragment)
            }
        }

        // Computed once here; the listener below re-reads the current selection each time.
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]

        bottomNavigationView.get()?.setupItemReselected(graphIdToTagMap, fragmentManager)
        bottomNavigationView.get()?.setupDeepLinks(navGraphIds, fragmentManager, containerId, intent)

        // Returns to the first tab once its fragment is no longer on the back stack
        val backStackListener = c0_2.m_2 {
            // With tags bottomNavigation#0 to #2 and the third tab selected, currentIsFirst is
            // false, and if bottomNavigation#0 is no longer on the back stack the selection jumps
            // to firstFragmentGraphId.
            val currentIsFirst = graphIdToTagMap[getSelectedItemId()] == firstFragmentTag
            if (!currentIsFirst && !fragmentManager.isOnBackStack(firstFragmentTag)) {
                bottomNavigationView.get()?.selectedItemId = firstFragmentGraphId
            }

            selectedNavController.value?.let { newController ->
                if (newController.f() == null) {
                    newController.navigateSafe(newController.g().u)
                }
            }
        }

        // The listener list may not exist yet, so it is created before the listener is appended.
        if (fragmentManager.m == null) {
            fragmentManager.m = ArrayList()
        }
        fragmentManager.m.add(backStackListener)
    }

    /**
     * While the weakly held view is gone, this reports -1.
     */
    private fun getSelectedItemId() = bottomNavigationView.get()?.selectedItemId ?: -1

    private fun attachNavHostFragment(
        navHostFragment: NavHostFragment,
        isPrimaryNavFragment: Boolean
    ) {
        b_2(fragmentManager)
            .apply {
                e(navHostFragment)
                if (isPrimaryNavFragment) {
                    l(navHostFragment)
                }
            }
            .g()
    }

    private fun detachNavHostFragment(navHostFragment: NavHostFragment) {
        b_2(fragmentManager)
            .apply { i(navHostFragment) }
            .g()
    }

    private fun obtainNavHostFragment(fragmentTag: String, navGraphId: Int): NavHostFragment {
        // A host already registered under the same tag is reused, so running setup again does not
        // add a second host with that tag.
        val existingFragment = fragmentManager.G(fragmentTag) as NavHostFragment?

        existingFragment?.let { return it }

        val navHostFragment = NavHostFragment.s.a(navGraphId, null)
        b_2(fragmentManager)
            .apply { j(containerId, navHostFragment, fragmentTag, 1) }
            .g()
        return navHostFragment
    }

    /**
     * Tags depend only on list position: index 0 gives bottomNavigation#0, so reordering the ids
     * changes which graph an existing tagged host is reused for.
     */
    private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
}
