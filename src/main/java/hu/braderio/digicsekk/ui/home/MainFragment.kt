/*
 * Drives the screen that holds the navigation drawer. It wires the toolbar and drawer to the
 * activity's nav host, turns MainViewModel events into dialogs, navigation or drawer locking, and
 * exits the app on a double back press. onViewCreated sets up navigation, shows pending terms,
 * registers observers and then asks the view model for alerts, the ad alert and a push token
 * update. onResume starts token refresh and the service check, and onStop stops the refresh. The
 * nullable dialog fields block duplicate dialogs and are cleared by their dismiss listeners.
 */
package hu.braderio.digicsekk.ui.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import hu.braderio.digicsekk.BuildConfig
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.api.RefreshTokenService
import hu.braderio.digicsekk.databinding.FragmentMainBinding
import hu.braderio.digicsekk.extensions.navigateSafe
import hu.braderio.digicsekk.models.AdAlertMessage
import hu.braderio.digicsekk.models.AlertMessage
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.UpdateType
import hu.braderio.digicsekk.ui.dialog.AcceptableTermsDialog
import hu.braderio.digicsekk.ui.dialog.AdMessageAction
import hu.braderio.digicsekk.ui.dialog.AdMessageDialog
import hu.braderio.digicsekk.ui.dialog.Callable
import hu.braderio.digicsekk.ui.dialog.DefaultDialog
import hu.braderio.digicsekk.utils.LocaleHelper
import hu.braderio.digicsekk.utils.Util
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : Fragment() {

	private val args: MainFragmentArgs by navArgs()
	private lateinit var bindings: FragmentMainBinding
	lateinit var appBarConfiguration: AppBarConfiguration
	/**
	 * Set by the first back press and cleared by a post 2000 ms later; a second press inside that
	 * window finishes the activity.
	 */
	var doubleBackToExitPressedOnce = false
	private val viewModel: MainViewModel by viewModel()
	/**
	 * Each of these three fields is non-null only while its dialog is alive, so a repeated event
	 * does not stack a second copy.
	 */
	private var invalidTokenDialog: DefaultDialog? = null
	private var updaterDialog: DefaultDialog? = null
	private var adAlertDialog: AdMessageDialog? = null

	/**
	 * Clears stored credentials, then pops this fragment with navigateUp. The invalid-token
	 * dialog's dismiss listener also calls this.
	 */
	private fun logout() {
		viewModel.clearCredentials()

		findNavController().navigateUp()
	}

	private fun setupNavigation() {
		val baseActivity = activity as AppCompatActivity

		baseActivity.setSupportActionBar(bindings.toolbar)

		val navController = Navigation.findNavController(baseActivity, R.id.drawerNavFragment)

		// On these destinations the toolbar shows the drawer icon rather than an up arrow.
		val topLevelIds = setOf(
			R.id.splashFragment,
			R.id.loginFragment,
			R.id.mainFragment,
			R.id.homeFragment
		)
		appBarConfiguration = AppBarConfiguration.Builder(topLevelIds)
			.setDrawerLayout(bindings.drawerLayout)
			.setFallbackOnNavigateUpListener {
				false
			}
			.build()
		bindings.toolbar.setupWithNavController(navController, appBarConfiguration)
		bindings.navView.setupWithNavController(navController)
		// Close the drawer before handling the selected menu item
		bindings.navView.setNavigationItemSelectedListener { item ->
			bindings.drawerLayout.closeDrawers()
			// This listener replaces the one installed by setupWithNavController, so every drawer
			// click goes through onOptionsItemSelected. Its Boolean result decides whether the
			// item is marked as selected.
			onOptionsItemSelected(item)
		}
	}

	/**
	 * Returns true for logout and qrScanner whatever happens inside them. Other items first try
	 * the nav destination with the same id, then super, and return false only when neither handles
	 * them.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val baseActivity = activity as AppCompatActivity

		val navController = baseActivity.findNavController(R.id.drawerNavFragment)

		when (item.itemId) {
			R.id.logout -> {
				logout()
			}
			R.id.qrScanner -> {
				bindings.drawerLayout.closeDrawers()

				// Without camera permission, it requests it with code 12333 and the navigation
				// moves to onRequestPermissionsResult. With permission, it navigates in a post 300
				// ms after closeDrawers.
				if (ContextCompat.checkSelfPermission(
						requireContext(),
						Manifest.permission.CAMERA
					) != PackageManager.PERMISSION_GRANTED
				) {
					requestPermissions(
						arrayOf(Manifest.permission.CAMERA),
						12333
					)
				} else {
					bindings.drawerLayout.postDelayed({
						navController.navigateSafe(R.id.action_homeFragment_to_qrReaderFragment)
					}, 300L)
				}
			}
			else -> {
				val isHandled =
					item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(
						item
					)

				if (!isHandled) return false
			}
		}

		return true
	}

	@Suppress("DEPRECATION")
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		// Only code 12333 is handled here. Navigation happens only when the first result is
		// granted, so a denial or an empty array does nothing.
		if (requestCode == 12333) {
			if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
				val baseActivity = activity as AppCompatActivity

				val navController = baseActivity.findNavController(R.id.drawerNavFragment)

				navController.navigateSafe(R.id.action_homeFragment_to_qrReaderFragment)
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	/**
	 * A null type, or any type other than UPDATABLE or FORCE, shows nothing.
	 */
	private fun handleVersionUpdate(updateType: UpdateType?) {
		updateType?.let {
			when (updateType) {
				UpdateType.UPDATABLE -> {
					showUpdateDialog(false)
				}
				UpdateType.FORCE -> {
					showUpdateDialog(true)
				}
				else -> {
				}
			}
		}
	}

	private fun showAcceptUpdatedTerms() {
		val terms = args.terms

		if (terms != null) {
			// Required terms are always kept. Optional terms are kept only when their stored
			// display time for the user is already past, so a time set 1000 ms ahead skips the
			// term this time.
			val acceptableTerms = terms.filter {
				it.required || (!it.required && viewModel.store.getTermDisplayTime(
					viewModel.userService.credentials.user,
					it
				) < System.currentTimeMillis())
			}.toList()

			if (acceptableTerms.isNotEmpty()) {
				val dialog = AcceptableTermsDialog(
					requireContext(),
					acceptableTerms,
					viewModel.service.credentials.user,
					viewModel.store,
					viewModel.acceptResponseLiveData
				)
				// The terms the user picks go to acceptTerms. The dialog also gets
				// acceptResponseLiveData so it can follow the response.
				dialog.clickListener = object : Callable {
					override fun call(result: List<Term>) {
						viewModel.acceptTerms(result)
					}
				}
				dialog.show()
			}
		}
	}

	private fun showAdMessage(message: AdAlertMessage) {
		// Shows at most one ad dialog. Both actions report the message id, with true when the URL
		// was opened and false when it was closed without opening.
		if (adAlertDialog == null) {
			adAlertDialog = AdMessageDialog(requireContext(), message).apply {
				actionListener = object : AdMessageAction {
					override fun onOpenUrl(url: String) {
						Util.openUrlInChromeTab(requireContext(), url, false)

						viewModel.updateAdAlertState(message.id, true)
					}

					override fun onCloseWithoutOpenUrl() {
						viewModel.updateAdAlertState(message.id, false)
					}
				}
			}
			// Clearing the field lets a later ad message open a new dialog.
			adAlertDialog?.setOnDismissListener {
				adAlertDialog = null
			}

			adAlertDialog?.show()
		}
	}

	private fun showAlert(alert: AlertMessage) {
		// Unlike the other dialogs, there is no guard here, so each alert opens its own dialog.
		val dialog = DefaultDialog(requireContext())
		dialog
			.addTitle(requireContext().getString(R.string.alert_title))
			.addDescription(alert.message)
			.addTextButton(
				requireContext().getString(R.string.ok_text)
			) {
				dialog.dismiss()
			}
			.show()
	}

	private fun showInvalidToken() {
		if (invalidTokenDialog == null) {
			// The dialog is non-cancelable, so only the OK button closes it, and every dismissal
			// logs out.
			invalidTokenDialog = DefaultDialog(requireContext())
				.addTitle(getString(R.string.warning_text))
				.addDescription(getString(R.string.error_session_has_expired_text))
				.addTextButton(getString(R.string.ok_text)) {
					invalidTokenDialog?.dismiss()
				}
				.apply {
					setCancelable(false)
					setOnDismissListener {
						invalidTokenDialog = null

						logout()
					}
				}
			invalidTokenDialog?.show()
		}
	}

	private fun showServiceUnAvailable() {
		val dialog = DefaultDialog(requireContext())
		dialog
			.addTitle(requireContext().getString(R.string.warning_text))
			.addDescription(getString(R.string.service_missing_text))
			.addTextButton(
				requireContext().getString(R.string.ok_text)
			) {
				dialog.dismiss()
			}.show()
	}

	/**
	 * A forced update makes the dialog non-cancelable with only the Update button. Otherwise it
	 * also gets Close. Both listeners clear the field so a later version check can show the dialog
	 * again.
	 */
	private fun showUpdateDialog(force: Boolean) {
		if (updaterDialog == null) {
			updaterDialog = DefaultDialog(requireContext())
				.addTitle(getString(R.string.version_update_title))
				.addDescription(getString(R.string.version_update_description))
				.apply {
					setCancelable(!force)
					setOnCancelListener {
						updaterDialog = null
					}
					setOnDismissListener {
						updaterDialog = null
					}
				}

			if (!force) {
				updaterDialog?.addTextButton(getString(R.string.close_text)) {
					updaterDialog?.dismiss()
				}
			}

			updaterDialog?.addTextButton(getString(R.string.update_text)) {
				Util.openPlayStore(requireContext())

				updaterDialog?.dismiss()
			}?.show()
		}
	}

	/**
	 * Registered in onAttach with this fragment as lifecycle owner, so it is active only while the
	 * fragment is at least started.
	 */
	private val backPressedCallback =
		object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				if (doubleBackToExitPressedOnce) {
					requireActivity().finish()
					return
				}

				doubleBackToExitPressedOnce = true
				Snackbar.make(
					bindings.root,
					getString(R.string.back_message_text),
					Snackbar.LENGTH_SHORT
				).show()

				// Example: a press at 0 ms shows the snackbar, a press at 1500 ms finishes, but a
				// press at 2500 ms only shows the snackbar again.
				bindings.root.postDelayed({
					doubleBackToExitPressedOnce = false
				}, 2000)
			}
		}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		// Every other use of bindings depends on this assignment, so it must run before
		// onViewCreated and the observers.
		bindings = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)

		return bindings.root
	}

	override fun onResume() {
		super.onResume()

		// Paired with stopTokenRefresh in onStop. checkService can raise serviceNotAvailableEvent.
		viewModel.startTokenRefresh()
		viewModel.checkService()
		bindings.toolbar.title = ""
	}

	override fun onStop() {
		viewModel.stopTokenRefresh()

		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupNavigation()
		showAcceptUpdatedTerms()

		bindings.navVersionText.text = getString(R.string.version_number_text, BuildConfig.VERSION_NAME)

		viewModel.alertMessage.observe(viewLifecycleOwner, Observer {
			it?.let {
				showAlert(alert = it)
			}
		})
		viewModel.adAlertMessage.observe(viewLifecycleOwner, Observer {
			it?.let {
				showAdMessage(it)
			}
		})
		// The emitted value is ignored; each emission starts the service again.
		viewModel.startRefreshTokenService.observe(viewLifecycleOwner, Observer {
			RefreshTokenService.startRefresh(requireContext())
		})
		// Only SUCCESS results reach handleVersionUpdate; other statuses are ignored.
		viewModel.versionUpdateLiveEvent.observe(viewLifecycleOwner, Observer {
			when (it.status) {
				Status.SUCCESS -> {
					handleVersionUpdate(it.data)
				}
				else -> {
				}
			}
		})
		viewModel.invalidTokenEvent.observe(viewLifecycleOwner, Observer {
			showInvalidToken()
		})
		// True keeps the drawer locked closed, and false unlocks it.
		viewModel.lockDrawerEvent.observe(viewLifecycleOwner, Observer { isLocked ->
			bindings.drawerLayout.setDrawerLockMode(if (isLocked) LOCK_MODE_LOCKED_CLOSED else LOCK_MODE_UNLOCKED)
		})
		viewModel.serviceNotAvailableEvent.observe(viewLifecycleOwner, Observer {
			showServiceUnAvailable()
		})

		// These requests are sent after the observers above are registered.
		viewModel.getAlerts()
		viewModel.getAdAlert()
		viewModel.updatePushToken()

		// When the language has changed, it applies the user's langCode and recreates the
		// activity, which rebuilds this fragment. A null user or langCode skips both steps.
		if (viewModel.isLanguageHasChanged()) {
			viewModel.service.credentials.user?.langCode?.let {
				LocaleHelper.setLocale(requireActivity().baseContext, it)
				requireActivity().recreate()
			}
		}
	}
}
