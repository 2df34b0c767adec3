/*
 * Shows a non-cancelable dialog that lists the given terms, each with its HTML text and checkbox,
 * and reports the user's choices. Views are found by tag: a TextView tagged with the term type
 * name, and a CheckBox tagged with that name plus "_CB". A button click copies each checkbox into
 * its term, stores a later display time for declined optional terms, and passes the list to
 * clickListener only when every required term is accepted. After that the dialog follows
 * responseLiveData and closes itself on success.
 */
package hu.braderio.digicsekk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.databinding.DialogAcceptableTermsBinding
import hu.braderio.digicsekk.extensions.setClickableHtml
import hu.braderio.digicsekk.extensions.setOnSingleClickListener
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TermType
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.store.PrefManager

class AcceptableTermsDialog(context: Context,
                            val terms: List<Term>,
                            user: User?,
                            store: PrefManager,
                            responseLiveData: LiveData<Resource<Any>>
) : Dialog(context) {

    private val mBinding = DataBindingUtil.inflate<DialogAcceptableTermsBinding>(LayoutInflater.from(context), R.layout.dialog_acceptable_terms, null, false)
    /**
     * Receives the terms with their accepted flags filled in. If this is null, a valid click still
     * updates the terms and the store, but nothing is reported.
     */
    var clickListener: Callable? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        // Back press and outside touches cannot close it, so it stays open until a SUCCESS arrives
        // or the caller dismisses it.
        setCancelable(false)

        terms.forEach { term ->
            val tv = mBinding.root.findViewWithTag<TextView>(term.termType.name)
            // Terms whose type has no tagged TextView in the layout are skipped, so neither their
            // text nor their checkbox is made visible.
            if (tv != null) {
                val text = when (term.termType) {
                    TermType.ASZF -> {
                        mBinding.acceptablePrivatePolicyCb.visibility = View.VISIBLE
                        context.getString(R.string.reg_terms_and_conditions_text, term.htmlUrl)
                    }
                    TermType.AT -> {
                        mBinding.acceptableTermsConditionsCb.visibility = View.VISIBLE
                        context.getString(R.string.reg_private_policy_text, term.htmlUrl)
                    }
                    TermType.DM -> {
                        mBinding.acceptableDirectMarketingCb.visibility = View.VISIBLE
                        context.getString(R.string.reg_simple_dm_text, term.htmlUrl)
                    }
                }

                tv.setClickableHtml(text)
                tv.visibility = View.VISIBLE
            }
        }

        // The context must be a LifecycleOwner, such as an activity, or this cast throws. The
        // observer lives as long as that owner, not as long as the dialog.
        responseLiveData.observe(context as LifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    mBinding.acceptableErrorTv.visibility = View.VISIBLE
                    mBinding.acceptableButtonBt.visibility = View.VISIBLE
                    mBinding.acceptableProgressPb.visibility = View.INVISIBLE
                }
                Status.LOADING -> {
                    mBinding.acceptableButtonBt.visibility = View.INVISIBLE
                    mBinding.acceptableProgressPb.visibility = View.VISIBLE
                    mBinding.acceptableErrorTv.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    mBinding.acceptableButtonBt.visibility = View.VISIBLE
                    mBinding.acceptableProgressPb.visibility = View.INVISIBLE
                    mBinding.acceptableErrorTv.visibility = View.GONE

                    dismiss()
                }
            }
        })

        mBinding.acceptableButtonBt.setOnSingleClickListener {
            var allAccepted: Boolean = true
            terms.forEach { term ->
                term.accepted = isTermAccepted(term.termType)
                if (term.required && !term.accepted) {
                    allAccepted = false
                }

                // Declined optional terms are offered again after half a year
                if (user != null && !term.required && !term.accepted) {
                    // Adds 1000*3600*24*365/2 = 15,768,000,000 ms, about 182.5 days, to now. This
                    // runs on every click, even when a missing required term keeps the dialog
                    // open.
                    store.setTermDisplayTime(user, term, System.currentTimeMillis() + (1000L * 3600 * 24 * 365 / 2))
                }
            }
            if (allAccepted) {
                // The same term objects are passed on, now carrying the accepted flags set above.
                clickListener?.call(terms)
            } else {
                mBinding.acceptableErrorTv.visibility = View.VISIBLE
            }
        }
    }

    private fun isTermAccepted(termType: TermType): Boolean {
        // Requires a CheckBox tagged with the type name plus "_CB", for example "DM_CB", for each
        // term type passed in.
        return (mBinding.root.findViewWithTag("${termType.name}_CB") as CheckBox).isChecked
    }

    override fun show() {
        // An empty list leaves nothing to accept, so the dialog never appears.
        if (terms.isNotEmpty()) {
            super.show()
        }
    }
}
