package hu.braderio.digicsekk.ui.transactions.detail

import android.content.Context

import hu.braderio.digicsekk.exception.ServerResponseException
import hu.braderio.digicsekk.extensions.getError
import hu.braderio.digicsekk.extensions.writeBase64ToDiskAsync
import hu.braderio.digicsekk.models.Transaction
import hu.braderio.digicsekk.models.response.InvoiceContentResponse

import java.io.File

import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.internal.util.ExceptionHelper

import retrofit2.Response

class DownloadInvoiceMapper(
    private val transaction: Transaction,
    private val viewModel: TransactionDetailViewModel,
    private val context: Context
) : Function<Response<InvoiceContentResponse>, MaybeSource<out File>> {
    override fun apply(response: Response<InvoiceContentResponse>): MaybeSource<out File>? {
        if (response.isSuccessful) {
            // A null b or a null content both give a null result instead of a file.
            return response.body()?.let {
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
                    content.writeBase64ToDiskAsync(context, "icsekk_invoice_${transaction.id}.pdf")?.singleElement()
                } else null
            }
        } else {
            val msg = response.errorBody()?.getError()?.errorMessage ?: "OPERATION_FAILED"
            // Non-success responses are thrown as ServerResponseException with the server message
            // or OPERATION_FAILED.
            throw ExceptionHelper.wrapOrThrow(ServerResponseException(msg))
        }
    }
}
