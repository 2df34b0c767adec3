package hu.braderio.digicsekk.ui.transactions.detail

import android.content.Context

import hu.braderio.digicsekk.exception.ServerResponseException
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.extensions.writeBase64ToDiskAsync
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.response.InvoiceContentResponse

import java.io.File

import l.a.f_2
import l.a.q.e_2
import l.a.r.h.d

import s.b0

class DownloadInvoiceMapper(
    private val transaction: Transaction,
    private val viewModel: TransactionDetailViewModel,
    private val context: Context
) : e_2<b0<InvoiceContentResponse>, f_2<out File>> {
    override fun apply(response: b0<InvoiceContentResponse>): f_2<out File>? {
        if (response.c()) {
            // A null b or a null content both give a null result instead of a file.
            return response.b?.let {
                var content = it.content
                if (content != null) {
                    // Strip the data URI prefix, leaving only the base64 payload
                    if (content.startsWith("data:application/pdf;base64,")) {
                        // Drops the 28-character prefix, so "data:application/pdf;base64,XYZ"
                        // becomes "XYZ"; content without it is written unchanged.
                        content = content.substring("data:application/pdf;base64,".length)
                    }
                    // The file name depends only on transaction.id, so each download for one
                    // transaction uses the same name.
                    content.writeBase64ToDiskAsync(context, "icsekk_invoice_${transaction.id}.pdf")?.g()
                } else null
            }
        } else {
            val msg = response.c?.getError()?.errorMessage ?: "OPERATION_FAILED"
            // Non-success responses are thrown as ServerResponseException with the server message
            // or OPERATION_FAILED.
            throw d.a(ServerResponseException(msg))
        }
    }
}
