/*
 * Declares the app's Koin dependency graph: shared services are registered once as singletons, and
 * every screen's ViewModel is registered as a factory that Koin builds on request. Koin fills each
 * bare get() argument by looking up a definition of that constructor parameter's type in this
 * module. Some ViewModels also take runtime values that callers pass with parametersOf. The
 * androidContext() calls need a Context given to Koin at startup before anything here is resolved.
 */
package hu.braderio.digicsekk.modules

import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.api.GeneralService
import hu.braderio.digicsekk.api.ICredentials
import hu.braderio.digicsekk.api.TopupsService
import hu.braderio.digicsekk.api.TransactionService
import hu.braderio.digicsekk.api.UserService
import hu.braderio.digicsekk.api.Credentials
import hu.braderio.digicsekk.models.FooterParams
import hu.braderio.digicsekk.models.TransactionStatus
import hu.braderio.digicsekk.modules.rate.IRateModule
import hu.braderio.digicsekk.modules.rate.RateModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.debug.DebugViewModel
import hu.braderio.digicsekk.ui.help.HelpViewModel
import hu.braderio.digicsekk.ui.home.HomeViewModel
import hu.braderio.digicsekk.ui.home.MainViewModel
import hu.braderio.digicsekk.ui.login.LoginViewModel
import hu.braderio.digicsekk.ui.mobile.MobileTopupViewModel
import hu.braderio.digicsekk.ui.onboard.OnBoardViewModel
import hu.braderio.digicsekk.ui.password.ForgotPasswordViewModel
import hu.braderio.digicsekk.ui.profile.ProfileViewModel
import hu.braderio.digicsekk.ui.profile.billings.BillingsViewModel
import hu.braderio.digicsekk.ui.profile.loyaltyCard.LoyaltyCardViewModel
import hu.braderio.digicsekk.ui.profile.mobileVerification.MobileVerificationViewModel
import hu.braderio.digicsekk.ui.profile.modify.phoneNumber.AddPhoneNumberViewModel
import hu.braderio.digicsekk.ui.profile.password.ModifyPasswordViewModel
import hu.braderio.digicsekk.ui.profile.paymentEmail.PaymentEmailsViewModel
import hu.braderio.digicsekk.ui.qr.QrReaderViewModel
import hu.braderio.digicsekk.ui.registration.RegistrationViewModel
import hu.braderio.digicsekk.ui.settings.SettingsViewModel
import hu.braderio.digicsekk.ui.settings.braderio.BraderioLoginViewModel
import hu.braderio.digicsekk.ui.settings.payment.PaymentSelectionViewModel
import hu.braderio.digicsekk.ui.splash.SplashViewModel
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailViewModel
import hu.braderio.digicsekk.ui.transactions.export.TransactionsExportViewModel
import hu.braderio.digicsekk.ui.transactions.list.TransactionsViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ViewModelsModule {
    /**
     * The module does nothing until it is passed to Koin at startup, and a get() with no matching
     * definition fails only when that object is first created.
     */
    val viewModelsModule = module {
        // singletons
        single { PrefManager.instance.apply { init(androidContext()) } }
        // The Credentials object is registered under the ICredentials type, so constructor
        // parameters must ask for ICredentials; a parameter typed as Credentials would find no
        // definition here.
        single<ICredentials> { Credentials(androidContext(), get()) }
        // Singles are created on first request and shared for the life of the Koin container, so
        // every ViewModel here that takes these services gets the same instances.
        single { AccountService(get(), get()) }
        single { TransactionService(get()) }
        single { UserService(get(), get()) }
        single { TopupsService(get()) }
        single { GeneralService(get()) }
        single<IRateModule> { RateModule(androidContext()) }

        // factories
        viewModel { SplashViewModel(get(), get(), get()) }
        // Destructured parameters match parametersOf arguments by position, so a caller writes
        // parametersOf(footerParams) to supply params.
        viewModel { (params: FooterParams) -> LoginViewModel(get(), get(), get(), get(), params) }
        viewModel { (params: FooterParams) -> RegistrationViewModel(get(), get(), params, get()) }
        viewModel { (params: FooterParams, email: String) -> ForgotPasswordViewModel(get(), params, email, get()) }
        viewModel { QrReaderViewModel(get(), get()) }
        // viewModel definitions create one instance per ViewModel store owner and reuse it across
        // configuration changes, so a second status passed from the same owner does not replace
        // the first.
        viewModel { (status: TransactionStatus) -> TransactionsViewModel(status, get(), get(), get(), get()) }
        viewModel { TransactionDetailViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { MainViewModel(get(), get(), get(), get(), get()) }
        viewModel { HomeViewModel(get(), get(), get()) }
        viewModel { SettingsViewModel(get(), get(), get(), get()) }
        viewModel { (params: FooterParams) -> BraderioLoginViewModel(get(), get(), params, get()) }
        viewModel { (params: FooterParams) -> ProfileViewModel(get(), get(), params, get()) }
        viewModel { (params: FooterParams) -> MobileTopupViewModel(get(), params, get()) }
        viewModel { (params: FooterParams) -> AddPhoneNumberViewModel(get(), params, get()) }
        viewModel { (params: FooterParams) -> MobileVerificationViewModel(get(), params, get()) }
        viewModel { (params: FooterParams) -> ModifyPasswordViewModel(get(), params, get()) }
        viewModel { (params: FooterParams) -> LoyaltyCardViewModel(get(), params, get()) }
        viewModel { HelpViewModel(get(), get(), get()) }
        viewModel { OnBoardViewModel(get()) }
        // This ViewModel takes no constructor arguments, so nothing is resolved from the
        // container.
        viewModel { DebugViewModel() }
        // The Boolean comes first here, for example parametersOf(true, footerParams); passing them
        // the other way round breaks the positional match.
        viewModel { (expanded: Boolean, params: FooterParams) -> BillingsViewModel(get(), get(), expanded, params) }
        // The amount must be passed as a Long, such as parametersOf(1500L, footerParams), to match
        // the declared Long parameter.
        viewModel { (dueAmount: Long, params: FooterParams) -> PaymentSelectionViewModel(dueAmount, get(), get(), get(), get(), params) }
        viewModel { (params: FooterParams) -> TransactionsExportViewModel(get(), params) }
        viewModel { (params: FooterParams) -> PaymentEmailsViewModel(get(), params, get()) }
    }
}
