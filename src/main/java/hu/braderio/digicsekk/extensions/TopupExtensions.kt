@file:JvmName("ExtensionsKt")
@file:JvmMultifileClass

package hu.braderio.digicsekk.extensions

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

/** A string resource read through the binding's root context. */
fun ViewDataBinding.getString(@StringRes id: Int): String = root.context.getString(id)
