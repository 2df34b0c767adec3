/*
 * Event pairing a PaymentMethod with a flag for keeping it as permanent.
 */
package hu.braderio.digicsekk.event

import hu.braderio.digicsekk.models.PaymentMethod

data class OnPaymentSelected(val storeAsPermanent: Boolean, val method: PaymentMethod)
