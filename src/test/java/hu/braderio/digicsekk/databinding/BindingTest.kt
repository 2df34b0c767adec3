package hu.braderio.digicsekk.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.ui.profile.ProfileViewModel
import hu.braderio.digicsekk.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile layout's generated binding, inflated through the data binding runtime, follows its view model's LiveData. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer(0).apply { start() }
        System.setProperty(Constants.Endpoint.baseUrlProperty, server.baseUrl())
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(Constants.Endpoint.baseUrlProperty)
    }

    @Test
    fun liveDataValuesReachTheLayoutOnceALifecycleOwnerIsSet() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ProfileFragmentBinding>(
            LayoutInflater.from(context), R.layout.profile_fragment, null, false
        )
        val vm = GlobalContext.get().get<ProfileViewModel> { parametersOf(FooterParams(R.string.footer_change_my_mind, R.string.footer_back_step)) }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        binding.vm = vm
        binding.lifecycleOwner = owner
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.profileProgressPb.visibility)

        // the reload button's generated click listener asks the view model, which sets loading at once
        binding.profileReloadButtonBt.performClick()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.profileProgressPb.visibility)

        // signed out, the server refuses: the answer reaches the views through a posted rebind
        val until = System.currentTimeMillis() + 10_000
        while (vm.userLiveData.value?.status == Status.LOADING && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.ERROR, vm.userLiveData.value?.status)
        assertEquals(View.GONE, binding.profileProgressPb.visibility)
        assertEquals(View.VISIBLE, binding.profileEmptyTextTv.visibility)
    }
}
