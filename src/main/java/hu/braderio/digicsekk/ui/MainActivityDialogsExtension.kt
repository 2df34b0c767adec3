/*
 * Extension functions on MainActivity that build and show the app's modal dialogs: session and
 * service warnings, info prompts, ad and alert messages, terms acceptance, rating and feedback,
 * payment results and app updates. Most of them chain add calls on an InfoDialog and pass it to
 * Dialogs.show with a string tag, sometimes with a dismiss listener. User choices go to the view
 * model, to navigate, or to Events as posted events. The terms dialog is the exception: it is
 * shown directly and stored in the activity's acceptUpdatedTermsDialog field, which its dismiss
 * listener clears. Payment dialogs use tags that include the transaction id, and they check
 * Dialogs.isVisible before logging.
 */
package hu.braderio.digicsekk.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import androidx.annotation.StringRes
import events.notifyUserNotFound
import hu.braderio.digicsekk.R
import hu.braderio.digicsekk.event.CheckRatingIsNeededEvent
import hu.braderio.digicsekk.event.ChangeTabEvent
import hu.braderio.digicsekk.event.Events
import hu.braderio.digicsekk.exceptions.UserNotFoundException
import hu.braderio.digicsekk.models.AdAlertMessage
import hu.braderio.digicsekk.models.AlertMessage
import hu.braderio.digicsekk.models.PaymentResult
import hu.braderio.digicsekk.models.PendingPaymentResult
import hu.braderio.digicsekk.models.Term
import hu.braderio.digicsekk.models.TransactionType
import hu.braderio.digicsekk.models.User
import hu.braderio.digicsekk.ui.dialog.AcceptableTermsDialog
import hu.braderio.digicsekk.ui.dialog.AdMessageAction
import hu.braderio.digicsekk.ui.dialog.AdMessageDialog
import hu.braderio.digicsekk.ui.dialog.Callable
import hu.braderio.digicsekk.ui.dialog.Dialogs
import hu.braderio.digicsekk.ui.dialog.InfoDialog
import hu.braderio.digicsekk.ui.dialog.InfoDialogType
import hu.braderio.digicsekk.ui.dialog.OnRatingActionListener
import hu.braderio.digicsekk.ui.dialog.OnReportActionListener
import hu.braderio.digicsekk.ui.dialog.RatingDialog
import hu.braderio.digicsekk.ui.dialog.ReportDialog
import hu.braderio.digicsekk.ui.views.MessageView
import hu.braderio.digicsekk.ui.views.MessageViewType
import hu.braderio.digicsekk.ui.views.ResultView
import hu.braderio.digicsekk.ui.views.ResultViewSize
import hu.braderio.digicsekk.utils.Util

/**
 * Shown when the session is no longer valid. Its dismiss listener logs the user out, so closing
 * this dialog always ends the session.
 */
fun MainActivity.showInvalidToken() {
  val title = getString(R.string.warning_text)
  val body = getString(R.string.error_session_has_expired_text)
  val ok = getString(R.string.ok_text)

  val dialog = InfoDialog(this, InfoDialogType.WARNING)
      .addTitle(title)
      .addDescription(body)
      .addButton(ok)

  // Back presses and outside taps cannot cancel it, so the user has to press the OK button.
  dialog.setCancelable(false)

  Dialogs.show(dialog, "InvalidTokenDialog", onInvalidTokenDialogDismissed())
}

/**
 * The listener calls logout() whenever the dialog is dismissed, no matter how it was closed.
 */
private fun MainActivity.onInvalidTokenDialogDismissed(): DialogInterface.OnDismissListener {
  return DialogInterface.OnDismissListener {
    logout()
  }
}

/**
 * The yes button navigates to the "BRADERIO" destination. The no button has no action attached.
 */
fun MainActivity.showBraderioNotification() {
  val title = getString(R.string.info_text)
  val body = getString(R.string.notification_braderio_text)
  val ok = getString(R.string.yes_text)
  val no = getString(R.string.no_text)

  val dialog = InfoDialog(this, InfoDialogType.NONE)
      .addTitle(title)
      .addDescription(body)
      .addButton(ok) { navigate("BRADERIO") }
      .addTextButton(no)

  // The popup-open event is logged on every call, before the dialog is shown, and without the
  // visibility check that the payment dialogs use.
  viewModel.logInfoPopupOpen("view_turn_on_braderio")
  Dialogs.show(dialog, "BraderioInfoDialog")

}

/**
 * Follows the same pattern as the Braderio prompt, with the "LUA" destination and its own log
 * event name.
 */
fun MainActivity.showLuaNotification() {
  val title = getString(R.string.info_text)
  val body = getString(R.string.notification_lua_text)
  val ok = getString(R.string.yes_text)
  val no = getString(R.string.no_text)

  val dialog = InfoDialog(this, InfoDialogType.NONE)
      .addTitle(title)
      .addDescription(body)
      .addButton(ok) { navigate("LUA") }
      .addTextButton(no)

  viewModel.logInfoPopupOpen("view_save_lua")
  Dialogs.show(dialog, "LuaInfoDialog")
}

fun MainActivity.showServiceUnAvailable() {
  val title = getString(R.string.warning_text)
  val body = getString(R.string.service_missing_text)

  val ok = getString(R.string.ok_text)

  val dialog = InfoDialog(this, InfoDialogType.WARNING)
      .addTitle(title)
      .addDescription(body)
      .addButton(ok)

  Dialogs.show(dialog, "ServiceUnavailableDialog")
}

/**
 * Shows a warning for any string resource the caller passes. All of these messages share the tag
 * "ShowMessageDialog", whatever their text.
 */
fun MainActivity.showMessage(@StringRes msgRes: Int) {
  val title = getString(R.string.warning_text)
  val body = getString(msgRes)

  val ok = getString(R.string.ok_text)

  val dialog = InfoDialog(this, InfoDialogType.WARNING)
      .addTitle(title)
      .addDescription(body)
      .addButton(ok)

  Dialogs.show(dialog, "ShowMessageDialog")
}

/**
 * Records in the view model, under the ad's id, whether the user opened the ad's URL or closed the
 * dialog without opening it.
 */
fun MainActivity.showAdMessage(message: AdAlertMessage) {
  val dialog = AdMessageDialog(this, message)
  dialog.setActionListener(object : AdMessageAction {
    override fun onCloseWithoutOpenUrl() {
      viewModel.updateAdAlertState(message.id, false)
    }

    override fun onOpenUrl(url: String) {
      // The URL is opened first, and the opened state is recorded only after that call returns.
      Util.openUrlInChromeTab(this@showAdMessage, url, false)
      viewModel.updateAdAlertState(message.id, true)
    }
  })
  Dialogs.show(dialog, "ShowAdAlertDialog")
}

/**
 * The alert's message text is shown as the description under a fixed title, with a single OK
 * button.
 */
fun MainActivity.showAlert(alert: AlertMessage) {
  val title = getString(R.string.alert_title)

  val ok = getString(R.string.ok_text)

  val dialog = InfoDialog(this, InfoDialogType.NONE)
      .addTitle(title)
      .addDescription(alert.message)
      .addButton(ok)

  Dialogs.show(dialog, "ShowAlertDialog")
}

/**
 * The dialog needs the current user. If the credentials have none, the app is notified through the
 * user-not-found event and nothing is shown.
 */
fun MainActivity.showAcceptUpdatedTerms(terms: List<Term>) {
  val user = try {
    viewModel.service.credentials.user
  } catch (e: UserNotFoundException) {
    Events.notifyUserNotFound()
    return
  }
  // An empty list shows nothing. A non-null field means a terms dialog is already open, so later
  // calls are ignored until its dismissal clears the field.
  if (terms.isNotEmpty() && acceptUpdatedTermsDialog == null) {
    acceptUpdatedTermsDialog = AcceptableTermsDialog(this, terms, user).apply {
      setClickListener(object : Callable {
        override fun acceptTerms(terms: List<Term>) {
          viewModel.acceptTerms(terms)
        }

        // The term, user and dueDate are passed unchanged to the view model to suppress that
        // term's notification for that user.
        override fun disableTermForUserUntil(term: Term, user: User, dueDate: Long) = viewModel
            .disableTermNotificationForUserUntil(term, user, dueDate)
      })

      // The field is reset only in this dismiss listener, so it must be attached for a later call
      // to show the dialog again. This dialog is shown with show() directly, not through Dialogs.
      setOnDismissListener(onAcceptUpdatedTermsDialogDismissed())
      show()
    }
  }
}

private fun MainActivity.onAcceptUpdatedTermsDialogDismissed(): DialogInterface.OnDismissListener {
  return DialogInterface.OnDismissListener {
    acceptUpdatedTermsDialog = null
  }
}

/**
 * "Later" does nothing, "never" disables rating prompts, "now" opens the app store, and "report"
 * opens the feedback dialog on top.
 */
fun MainActivity.showRatingDialog() {
  val dialog = RatingDialog(this)
  dialog.setRatingActionListener(object : OnRatingActionListener {
    override fun onRateLaterClicked() {
    }

    override fun onRateNeverClicked() {
      viewModel.disableRating()
    }

    override fun onRateNowClicked() {
      viewModel.openAppStore()
    }

    override fun onReportClicked() {
      showReportDialog()
    }
  })
  Dialogs.show(dialog, "RatingDialog")
}

fun MainActivity.showReportDialog() {
  val dialog = ReportDialog(this)
  dialog.setActionListener(object : OnReportActionListener {
    // The listener is given the dialog itself, so it dismisses the dialog right after handing the
    // feedback to the view model.
    override fun onSendFeedback(dialog: ReportDialog, feedback: String) {
      viewModel.sendFeedback(feedback)
      dialog.dismiss()
    }
  })
  Dialogs.show(dialog, "ReportDialog")
}

/**
 * Builds the success dialog. Its body depends on the transaction type and, for QR_POST payments,
 * on whether the loyalty card number was valid.
 */
@SuppressLint("StringFormatInvalid")
fun MainActivity.showPaymentSuccess(
    pending: PendingPaymentResult,
    paymentResult: PaymentResult
) {
  // The tag carries the pay transaction id, so each payment gets its own tag; the
  // visibility check below and Dialogs.show both use it.
  val dialogTag = "successPaymentDialog_${pending.getPayTransactionId()}"

  val titleText = getString(R.string.transaction_payment_success_title)
  val dialog = InfoDialog(this)
      .addTitle(titleText)
  dialog.setCancelable(false)
  // The rating check event is posted on every call, before the visibility check, even when this
  // transaction's dialog is already showing.
  Events.postEvent(CheckRatingIsNeededEvent())

  val buttonTextId: String
  val onClickButton: () -> Unit

  // The nullable postLoyaltyCardNumberValid picks one of three branches. True shows points,
  // balance and a discounts link. False shows points, an error and a LUA link. Null shows a
  // description and two links to the loyalty card page.
  if (paymentResult.transactionType == TransactionType.QR_POST) {
    val subTitle = getString(R.string.transaction_payment_success_subtitle)
    dialog.addSubTitle(subTitle)
    when (paymentResult.postLoyaltyCardNumberValid) {
      true -> {
        // The point value is passed as a format argument to getString, which fills the
        // placeholder; for example, loyaltyPoint 120 fills it with "120". The SuppressLint
        // annotation on this function covers these format calls.
        val points = ResultView(this).apply {
          setSize(ResultViewSize.SMALL)
          setTitle(String.format(
              getString(R.string.transaction_payment_success_collected_points,
                  paymentResult.loyaltyPoint.toString())))
        }

        val sumOfPoints = ResultView(this).apply {
          setSize(ResultViewSize.SMALL)
          setTitle(String.format(
              getString(R.string.transaction_payment_success_sum_of_collected_points,
                  paymentResult.loyaltyBalance.toString())))
        }

        // Only the first custom view gets the 5dp dimension argument; the second uses the default
        // of addCustom.
        dialog
            .addCustom(points, resources.getDimensionPixelSize(R.dimen.dimen_5dp))
            .addCustom(sumOfPoints)
            .addTextButton(
                getString(R.string.transaction_payment_success_show_discounts),
                { navigate("LUA_DISCOUNTS") }
            )
        buttonTextId = getString(R.string.ok_text)
      }
      false -> {
        val points = ResultView(this).apply {
          setSize(ResultViewSize.SMALL)
          setTitle(String.format(
              getString(R.string.transaction_payment_success_collected_points,
                  paymentResult.loyaltyPoint.toString())))
        }

        val error = MessageView(this).apply {
          setMessage(
              getString(R.string.transaction_payment_success_missing_lua_validation),
              MessageViewType.ERROR
          )
        }

        dialog
            .addCustom(points)
            .addCustom(error)
            .addTextButton(getString(R.string.transaction_payment_success_authenticate_lua),
                { navigate("LUA") })
        buttonTextId = getString(R.string.ok_text)
      }
      null -> {
        val bodyText = getString(R.string.transaction_payment_success_description)
        dialog
            .addDescription(bodyText)
            .addTextLuaButton(
                getString(R.string.transaction_payment_success_more_info_about_lua),
                {
                  Util.openUrlInChromeTab(
                      this,
                      "https://www.posta.hu/husegkartya",
                      false
                  )
                }
            )
            .addTextLuaButton(
                getString(R.string.transaction_payment_success_more_info_amout_my_loyality_card),
                {
                  Util.openUrlInChromeTab(
                      this,
                      "https://www.posta.hu/husegkartya",
                      false
                  )
                }
            )
        // Only the null-validity case uses the dedicated success OK text; the other two branches
        // use the plain OK text.
        buttonTextId = getString(R.string.transaction_payment_success_ok)
      }
    }
    // Every QR_POST branch ends by switching to the waiting bills tab, just like the invoice
    // branch below.
    onClickButton = { Events.postEvent(ChangeTabEvent(R.id.nav_waiting_bills)) }
  } else {
    val bodyText = getString(R.string.transaction_payment_invoice_success_description)

    dialog.addDescription(bodyText)

    buttonTextId = getString(R.string.transaction_payment_success_ok)
    onClickButton = { Events.postEvent(ChangeTabEvent(R.id.nav_waiting_bills)) }
  }

  dialog.addButton(buttonTextId, onClickButton)


  // The tag contains the transaction id; for example, id 42 gives "successPaymentDialog_42". The
  // open event is logged only when no dialog with that tag is visible, so repeated calls for one
  // payment log once.
  if (!Dialogs.isVisible(dialogTag)) {
    viewModel.logPaymentNotificationOpen(pending)
  }

  Dialogs.show(
      dialog,
      dialogTag,
      onSuccessPaymentDialogDismissed()
  )
}

/**
 * Logs the pay action whenever the success dialog is dismissed.
 */
private fun MainActivity.onSuccessPaymentDialogDismissed() =
    DialogInterface.OnDismissListener {
      viewModel.logPayAction()
    }

/**
 * Uses the same per-transaction tag and logging guard as the success dialog, but posts no rating
 * event and sets no dismiss listener.
 */
fun MainActivity.showPaymentFail(pending: PendingPaymentResult) {


  val dialogTag = "paymentFailedDialog_${pending.getPayTransactionId()}"

  val title = getString(R.string.transaction_payment_fail_title)
  val bodyText = getString(R.string.transaction_payment_fail_description)

  val buttonText = getString(R.string.ok_text)

  val dialog = InfoDialog(this, InfoDialogType.WARNING)
      .addTitle(title)
      .addDescription(bodyText)
      .addButton(buttonText)

  if (!Dialogs.isVisible(dialogTag)) {
    viewModel.logPaymentNotificationOpen(pending)
  }

  Dialogs.show(dialog, dialogTag)
}

fun MainActivity.showUpdateDialog(forceUpdate: Boolean) {
  val title = getString(R.string.version_update_title)
  val body = getString(R.string.version_update_description)
  val update = getString(R.string.update_text)

  val dialog = InfoDialog(this, InfoDialogType.NONE)
      .addTitle(title)
      .addDescription(body)
      .addButton(update) { Util.openPlayStore(this) }

  // A forced update can only be left through the update button
  dialog.setCancelable(!forceUpdate)
  // The close button exists only for optional updates, so a forced update offers the update button
  // alone.
  if (!forceUpdate) {
    dialog.addTextButton(getString(R.string.close_text))
  }

  Dialogs.show(dialog, "UpdateDialog")
}

/**
 * Confirmation shown after the user has given a rating, with a single OK button.
 */
fun MainActivity.successRatePopup() {
  val title = getString(R.string.rate_title)
  val body = getString(R.string.rate_appreciate_feedback_text)

  val ok = getString(R.string.ok_text)

  val dialog = InfoDialog(this, InfoDialogType.SUCCESS)
      .addTitle(title)
      .addDescription(body)
      .addButton(ok)

  Dialogs.show(dialog, "SuccessRateDialog")
}
