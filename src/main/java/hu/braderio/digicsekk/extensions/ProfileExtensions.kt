@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import hu.braderio.digicsekk.adapter.IBindableAdapter
import hu.braderio.digicsekk.databinding.ViewCustomerAddressBinding
import hu.braderio.digicsekk.models.Customer
import hu.braderio.digicsekk.models.Resource
import hu.braderio.digicsekk.models.Row
import hu.braderio.digicsekk.models.Status
import hu.braderio.digicsekk.utils.Util

// Members of the profile screens and the binding adapters of their layouts.

/** Hands the loaded rows to the list's adapter; rows stay as they are while loading or failed. */
fun RecyclerView.setLiveData(liveData: LiveData<Resource<List<Row>>>?) {
    val resource = liveData?.value ?: return
    if (resource.status == Status.SUCCESS) {
        @Suppress("UNCHECKED_CAST")
        (adapter as? IBindableAdapter<Row>)?.submitList(resource.data?.toMutableList())
    }
}

/** Shown only while the resource is in error. */
fun View.showOnError(liveData: LiveData<out Resource<*>>?) {
    visibility(liveData?.value?.status == Status.ERROR)
}

/** Shows an HTML text whose links are styled as links. */
fun TextView.setTextAsHtmlLinkStyle(html: String?) {
    text = Util.formHtml(html)
}

/** The phone number of a picked contact, with only its digits and a leading plus kept. */
fun getPhoneNumber(uri: Uri, context: Context): String? =
    context.contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.filter { it.isDigit() || it == '+' } else null
        }

/** Lists the stored addresses as rows; tapping one hands it to [onPicked]. */
fun LinearLayout.setupCustomerAddressList(addresses: List<Customer>, onPicked: (Customer) -> Unit) {
    removeAllViews()
    addresses.forEach { customer ->
        val row = ViewCustomerAddressBinding.inflate(LayoutInflater.from(context), this, true)
        row.customer = customer
        row.executePendingBindings()
        row.root.setOnSingleClickListener { onPicked(customer) }
    }
}
