/*
 * Immutable set of payment flags and integer amount limits, with separate invoice and basket
 * maximums for posta and braderio.
 */
package hu.braderio.digicsekk.models

data class PaymentSettings(
        /**
         * Számlaválasztás lehetősége.
         */
        val maySelectInvoice: Boolean,
        val getInvoiceDataInApp: Boolean,
        val sendInvoiceData: Boolean,
        val sendFixInvoiceData: Boolean,
        val postaMaxInvoiceAmount: Int,
        val postaMaxBasketAmount: Int,
        val braderioMaxInvoiceAmount: Int,
        val braderioMaxBasketAmount: Int
)
