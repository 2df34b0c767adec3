/*
 * Hosts the onboarding pages in a ViewPager fed by OnBoardPagerAdapter, with a dot indicator
 * tracking the current page. While this fragment is attached, the action bar is hidden, back
 * presses are swallowed and a LockDrawerEvent(true) is posted. The continue button becomes visible
 * when the last page is selected; it posts LockDrawerEvent(false) and navigates up.
 */
package hu.braderio.digicsekk.ui.onboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.adapter.OnBoardPagerAdapter
import hu.braderio.digicsekk.databinding.FragmentOnBoardBinding
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.event.LockDrawerEvent
import hu.braderio.digicsekk.extensions.setOnSingleClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardFragment : Fragment(), ViewPager.OnPageChangeListener {

    private lateinit var adapter: OnBoardPagerAdapter
    private lateinit var binding: FragmentOnBoardBinding

    private val viewModel by viewModel<OnBoardViewModel>()

    // swallows back presses while the onboarding is shown
    private var backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenOpen(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<FragmentOnBoardBinding>(
        inflater,
        R.layout.fragment_on_board, container, false
    ).apply {
        // The binding is kept in a field because onDestroyView and onPageSelected run outside this
        // apply block and need the same view references.
        binding = this
        // childFragmentManager makes the page fragments children of this fragment, so each one
        // attaching triggers onAttachFragment below.
        adapter = OnBoardPagerAdapter(childFragmentManager)

        // view
        contents.adapter = adapter
        contentsDotIndicator.setViewPager(contents)

        // listeners
        contents.addOnPageChangeListener(this@OnBoardFragment)
        contentsContinueBt.setOnSingleClickListener {
            // This unlocks the drawer before leaving, undoing the lock posted in onAttachFragment.
            Events.postEvent(LockDrawerEvent(false))
            findNavController().navigateUp()
        }

    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the listener registration from onCreateView, so the pager holds no reference
        // to this fragment after its view is gone.
        binding.contents.removeOnPageChangeListener(this@OnBoardFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // This runs once per attached child page, so the callback registration and the lock event
        // repeat for every page the adapter attaches. Passing this fragment as owner ties the
        // callback to its lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@OnBoardFragment,
            backPressedCallback
        )
        Events.postEvent(LockDrawerEvent(true))
    }

    override fun onDetach() {
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        super.onDetach()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // With 4 pages, count - 1 is 3, so only selecting position 3 shows the button. INVISIBLE
        // keeps the button's space in the layout on the other pages.
        binding.contentsContinueBt.visibility =
            if (adapter.count - 1 == position) View.VISIBLE else View.INVISIBLE
    }
}
