/*
 * Supplies the help screen's data: a fixed menu of rows, the language tag for help pages, term
 * document lookups and analytics logging. loadMenuItems builds the rows in display order and posts
 * them as a success resource. loadTerm posts a loading state, then fetches all terms from
 * AccountService. It posts the term matching the requested type, or an error. Subscriptions are
 * collected in one CompositeDisposable, which is cleared when the view model is cleared.
 */
package hu.braderio.digicsekk.ui.help

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.analytics.IAnalyticsLogger
import hu.braderio.digicsekk.api.AccountService
import hu.braderio.digicsekk.models.LangCode
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.RowBuilder
import hu.braderio.digicsekk.models.RowType
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.modules.analytics.IAnalyticsModule
import hu.braderio.digicsekk.store.PrefManager
import hu.braderio.digicsekk.ui.transactions.detail.TransactionDetailIds
import com.hadilq.liveevent.LiveEvent
import io.reactivex.disposables.CompositeDisposable

class HelpViewModel(private val service: AccountService, private val storage: PrefManager, private val analytics: IAnalyticsModule) : ViewModel(), IAnalyticsLogger {
    /**
     * Private mutable backing field; the screen only sees the read-only menuLiveData.
     */
    private val _menuLiveData: MutableLiveData<Resource<List<Row>>> = MutableLiveData()
    val menuLiveData: LiveData<Resource<List<Row>>> get() = _menuLiveData
    val termLiveData: LiveEvent<Resource<Term>> = LiveEvent()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Always posts the same six rows: one header, then five clickable entries whose ids are
     * HelpIds names, in on-screen order. Each call builds a fresh list, so repeated calls replace
     * the posted value rather than append to it.
     */
    fun loadMenuItems() {
        val helpList = ArrayList<Row>()
        // The header takes its id from TransactionDetailIds, not HelpIds, so the fragment's click
        // handler has no branch for it.
        helpList.add(RowBuilder()
            .setId(TransactionDetailIds.HEADER_ROW.name)
            .withRowTitle(R.string.menu_help_item)
            .withRowType(RowType.HEADER)
            .build())

        helpList.add(RowBuilder()
            .setId(HelpIds.FAQ.name)
            .withRowTitle(R.string.help_faq_title)
            .withRowValueIcon(R.drawable.ic_right_red_arrow)
            .withRowType(RowType.CLICKABLE)
            .build())

        helpList.add(RowBuilder()
            .setId(HelpIds.BILLS.name)
            .withRowTitle(R.string.help_bills_title)
            .withRowValueIcon(R.drawable.ic_right_red_arrow)
            .withRowType(RowType.CLICKABLE)
            .build())

        helpList.add(RowBuilder()
            .setId(HelpIds.ASZF.name)
            .withRowTitle(R.string.help_aszf_title)
            .withRowValueIcon(R.drawable.ic_right_red_arrow)
            .withRowType(RowType.CLICKABLE)
            .build())

        helpList.add(RowBuilder()
            .setId(HelpIds.TM.name)
            .withRowTitle(R.string.help_tm_title)
            .withRowValueIcon(R.drawable.ic_right_red_arrow)
            .withRowType(RowType.CLICKABLE)
            .build())

        // As the last row, this one is built without a divider.
        helpList.add(RowBuilder()
            .setId(HelpIds.ON_BOARD.name)
            .withRowTitle(R.string.help_on_board_title)
            .withRowValueIcon(R.drawable.ic_right_red_arrow)
            .withRowType(RowType.CLICKABLE)
            .withDividerNeeded(false)
            .build())

        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        _menuLiveData.postValue(Resource.success(helpList))
    }

    fun loadTerm(type: TermType) {
        // Loading is posted before the request starts, so observers see it first.
        termLiveData.postValue(Resource.loading())
        val disposable = service.getTerms().subscribe({ response ->
            if (response.isSuccessful) {
                // All terms come back in one response. firstOrNull picks the first term of the
                // requested type; if none matches, the success resource carries null data.
                termLiveData.postValue(Resource.success(response.body()!!.terms.firstOrNull { it.termType == type }))
            } else {
                // A non-successful HTTP response and a thrown error both end in the same
                // OPERATION_FAILED error.
                termLiveData.postValue(Resource.error("OPERATION_FAILED"))
            }
        }, {
            termLiveData.postValue(Resource.error("OPERATION_FAILED"))
        })
        // Kept so that onCleared can dispose the request if the screen goes away before the
        // response arrives.
        compositeDisposable.add(disposable)
    }

    /**
     * Logs under one fixed event name with the item in the bundle, unlike logMenuSelected, which
     * uses the item itself as the event name.
     */
    fun logHelpMenuSelected(menu: String) {
        val bundle = Bundle()
        bundle.putString("item_id", menu)
        analytics.logEvent("help_menu_selected", bundle)
    }

    fun getLanguageTag(): String {
        // For example, when the stored language is LangCode.EN this returns "-en"; every other
        // language gets an empty tag and so the default page.
        return if (storage.language == LangCode.EN) "-en" else ""
    }

    fun logMenuSelected(event: String) {
        analytics.logEvent(event)
    }

    /**
     * Each call records both a screen view and a separate open_help_screen event; the fragment
     * calls it from onViewCreated.
     */
    override fun logScreenOpen(activity: Activity) {
        analytics.logScreen(activity, "Help Screen", "HelpFragment.kt")
        analytics.logEvent("open_help_screen")
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription, so no term result is posted after the view
        // model is gone.
        compositeDisposable.clear()
    }
}
