@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import hu.braderio.digicsekk.ui.views.MessageView
import hu.braderio.digicsekk.ui.views.MessageViewType

// Binding adapters that only the generated bindings call

/** Shows the bound message as an info message; a null message leaves the view as it is. */
fun MessageView.setupWithMessage(message: String?) = setMessage(message, MessageViewType.INFO)
