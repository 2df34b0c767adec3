/*
 * Wires a BottomNavigationView to several navigation graphs, with one NavHostFragment per graph in
 * a single container and only the selected one attached. setupWithNavController creates or reuses
 * the hosts by index-based tags and records graph id to tag. It then installs the selection
 * listener, the reselection listener and deep-link handling, in that order. The listeners'
 * closures share the tag map and the current tag, and the returned LiveData follows each switch.
 * The initial set-up commits synchronously, while tab switches commit asynchronously.
 */
package hu.braderio.digicsekk

import android.content.Intent
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every graph of [navGraphIds] its own NavHostFragment in [containerId], so each bottom tab
 * keeps its own back stack. The menu item ids must equal the graph ids. The returned LiveData holds
 * the NavController of the selected tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    // Keyed by the graph id read from each host's controller; the listeners look up menu item ids
    // here, which is why menu ids must match graph ids.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // The key is the loaded graph's own id, which need not equal the resource id given in
        // navGraphIds.
        val graphId = navHostFragment.navController.graph.id

        graphIdToTagMap[graphId] = fragmentTag

        if (this.selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            // Only the selected host stays attached. It is made the primary navigation fragment,
            // which receives system back, only when it is the first graph.
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // State shared with the listener below; it is null when the selected item matches no graph.
    var selectedItemTag = graphIdToTagMap[this.selectedItemId]

    setOnItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) {
            false
        } else {
            // A menu item that has no graph is refused.
            val newlySelectedItemTag = graphIdToTagMap[item.itemId] ?: return@setOnItemSelectedListener false
            if (selectedItemTag != newlySelectedItemTag) {
                val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .apply {
                        // Every other host is detached in the same transaction, so only the newly
                        // selected one remains attached.
                        graphIdToTagMap.forEach { _, fragmentTagIter ->
                            if (fragmentTagIter != newlySelectedItemTag) {
                                // The !! holds because obtainNavHostFragment gave each tag in the
                                // map a fragment.
                                detach(fragmentManager.findFragmentByTag(fragmentTagIter)!!)
                            }
                        }
                    }
                    .setReorderingAllowed(true)
                    .commit()
                // Tapping the same tab again now fails the comparison above and returns false.
                selectedItemTag = newlySelectedItemTag
                selectedNavController.value = selectedFragment.navController
                true
            } else {
                false
            }
        }
    }

    setupItemReselected(graphIdToTagMap, fragmentManager)
    // Runs after the listener is set, so setting selectedItemId for a deep link goes through the
    // listener and swaps the attached host.
    setupDeepLinks(navGraphIds, fragmentManager, containerId, intent)
    return selectedNavController
}

/**
 * Hands the intent to each tab's graph and selects the tab whose graph handles its deep link.
 */
fun BottomNavigationView.setupDeepLinks(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
) {
    navGraphIds.forEachIndexed { index, navGraphId ->
        val navHostFragment = obtainNavHostFragment(fragmentManager, getFragmentTag(index), navGraphId, containerId)
        if (navHostFragment.navController.handleDeepLink(intent) &&
            selectedItemId != navHostFragment.navController.graph.id
        ) {
            this.selectedItemId = navHostFragment.navController.graph.id
        }
    }
}

/**
 * Tapping the selected tab again returns its graph to the start destination.
 */
fun BottomNavigationView.setupItemReselected(
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager
) {
    setOnItemReselectedListener { item ->
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment?
        val navController = selectedFragment?.navController ?: return@setOnItemReselectedListener
        // Passing false as inclusive keeps the start destination itself on the stack.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    // commitNow applies the change before returning, so the next step sees the fragment already
    // detached.
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply {
            if (isPrimaryNavFragment) {
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        .commitNow()
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // Hosts restored by the FragmentManager, for example after recreation, are found by tag and
    // reused, so no duplicate is added.
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    existingFragment?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

/**
 * Index 2 gives the tag bottomNavigation#2.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
