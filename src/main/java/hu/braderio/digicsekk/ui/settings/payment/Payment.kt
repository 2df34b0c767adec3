package hu.braderio.digicsekk.ui.settings.payment

import android.content.Context

import hu.braderio.digicsekk.utils.Util

/** Opens a payment URL in a Chrome custom tab, or as a deep link
 * @url accept deep link or external link
 */
class Payment(
  private val context: Context,
  private val browserFallbackEnabled: Boolean,
  private val url: String
) {

  fun startPayment() {
    // Any scheme beginning with "http" (http and https) opens in a Chrome tab; every other string
    // is handed over as a deep link.
    if (url.startsWith("http"))
      Util.openUrlInChromeTab(context, url, browserFallbackEnabled)
    else
      Util.openDeepLink(context, url)
  }
}
